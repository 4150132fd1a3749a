// Stand-in for AppCompat's activity delegate: the default night mode and the toolbar as action bar.
package c;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class h_2 {
    /** The default night mode: 1 light, 2 dark, anything else follows the system. */
    public static int h = -100;
    public static final Object j = new Object();
    public static final List<WeakReference<h_2>> i = new ArrayList<>();

    private final Activity activity;

    h_2(Activity activity) {
        this.activity = activity;
        synchronized (j) {
            i.add(new WeakReference<>(this));
        }
    }

    public void d() {
        if (h != 1 && h != 2) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (h == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void w(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
