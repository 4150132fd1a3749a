// Stand-in for NavigationUI's drawer checker: checks the current destination's item.
package r0;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.j_2;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public class e_2 implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> view;

    public e_2(WeakReference<NavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController changed, j_2 destination, Bundle arguments) {
        // A cleared reference throws here, where the real listener removes itself.
        NavigationView navigationView = view.get();
        Menu menu = navigationView.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            if (menu.getItem(index).getItemId() == destination.j) {
                // Items are only ever checked, never unchecked as the real listener does.
                menu.getItem(index).setChecked(true);
            }
        }
        navigationView.refreshRows();
    }
}
