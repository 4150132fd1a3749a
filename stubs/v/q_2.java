// Stand-in for the support library's TaskStackBuilder: intents after their parent activities, started as one task.
package v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;

public class q_2 {
    public final ArrayList<Intent> h = new ArrayList<>();
    private final Context context;

    public q_2(Context context) {
        this.context = context;
    }

    /** Adds the intent after the parent activities that the manifest declares for it. */
    public void d(Intent intent) {
        int at = h.size();
        for (Intent next = intent; next != null; ) {
            h.add(at, next);
            ActivityInfo info = next.resolveActivityInfo(context.getPackageManager(), 0);
            next = info == null || info.parentActivityName == null ? null
                    : new Intent().setClassName(info.packageName, info.parentActivityName);
        }
    }

    public void h() {
        h.get(0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        context.startActivities(h.toArray(new Intent[0]));
    }
}
