// Stand-in for Material's NavigationView: the items of its menu as rows, the checked one marked.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import tk.gardevik.earphonesoundfix.R;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {R.attr.menu});
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(array.getResourceId(0, 0), menu);
        array.recycle();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            // With no listener set a click throws here, where Material's NavigationView does
            // nothing; checked marks appear only after refreshRows.
            row.setOnClickListener(view -> listener.onNavigationItemSelected(item));
            addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the row of the checked item. */
    public void refreshRows() {
        for (int index = 0; index < menu.size(); index++) {
            getChildAt(index).setBackgroundColor(menu.getItem(index).isChecked() ? 0xFFC8E6C9 : 0);
        }
    }
}
