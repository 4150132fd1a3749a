package t4;

import android.app.AlertDialog;
import android.app.Dialog;

import tk.gardevik.earphonesoundfix.MainActivity;

/** The consent popup: shown at launch until the user agrees, which is kept in the prefs. */
public final class a_2 {
    public final Dialog b;

    public a_2(MainActivity activity) {
        b = new AlertDialog.Builder(activity)
                .setTitle("Welcome")
                .setMessage("This app is free and shows ads. The privacy policy is in the menu.")
                .setPositiveButton("Agree", (dialog, which) ->
                        activity.prefs.edit().putBoolean("isPopupAgree", true).apply())
                .create();
    }
}
