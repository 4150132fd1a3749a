/*
 * Builds the welcome dialog without showing it, leaving that to the caller; its Agree button
 * writes isPopupAgree as true into the activity's prefs through apply, which saves in the
 * background.
 */
package tk.gardevik.earphonesoundfix;

import android.app.AlertDialog;
import android.app.Dialog;

/** The consent popup: shown at launch until the user agrees, which is kept in the prefs. */
public final class ConsentPopup {
    public final Dialog dialog;

    public ConsentPopup(MainActivity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Welcome")
                .setMessage("This app is free and shows ads. The privacy policy is in the menu.")
                .setPositiveButton("Agree", (popup, which) ->
                        activity.prefs.edit().putBoolean("isPopupAgree", true).apply())
                .create();
    }
}
