// Stand-in for NavigationUI's action bar listener: the label as title, and the home/up button.
package r0;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.j_2;

public class b_2 implements NavController.OnDestinationChangedListener {
    private final Activity activity;
    private final c_2 configuration;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, j_2 destination, Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        actionBar.setTitle(destination.label);
        // No drawer icon is set, unlike the real listener on top-level destinations with a drawer.
        actionBar.setDisplayHomeAsUpEnabled(configuration.b != null || !configuration.a.contains(destination.j));
    }
}
