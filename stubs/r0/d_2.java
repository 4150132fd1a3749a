// Stand-in for NavigationUI's drawer listener: a picked item navigates to its id and closes the drawer.
package r0;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public class d_2 implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController controller;
    private final NavigationView view;

    public d_2(NavController controller, NavigationView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        ((k0.c_2) view.getParent()).b();
        // Always true, where the real listener returns false when navigation fails.
        return true;
    }
}
