// Stand-in for DrawerLayout: the child with start gravity is the drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import k0.c_2;

public class DrawerLayout extends FrameLayout implements c_2 {
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
            }
        }
        b();
    }

    @Override
    public void a() {
        // Opening and closing only switch visibility, without the slide or scrim of the real
        // DrawerLayout.
        drawer.setVisibility(VISIBLE);
    }

    @Override
    public void b() {
        drawer.setVisibility(GONE);
    }
}
