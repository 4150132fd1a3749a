// Stand-in for the ads SDK's interstitial ad: a plain ad, loaded at once and shown as a plain dialog.
package b2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.j_2;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, t1.e_2 request, b_2 loadCallback) {
        // Succeeds at once, ignoring the other arguments; the real SDK loads asynchronously and
        // can fail.
        loadCallback.b(new a_2());
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("A plain advertisement")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(shown -> callback.e());
        dialog.show();
    }
}
