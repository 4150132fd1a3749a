// Stand-in for Navigation's Navigation and NavHostFragment: the view that hosts the NavController.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tk.gardevik.earphonesoundfix.R;

public class q_2 extends FrameLayout {
    private final NavController controller;

    public q_2(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {R.attr.navGraph});
        controller = new NavController((Activity) context, this, array.getResourceId(0, 0));
        array.recycle();
    }

    /**
     * This stub fixes the view id to nav_host_fragment, whereas Navigation.findNavController takes
     * it as an argument.
     */
    public static NavController a(Activity activity) {
        return ((q_2) activity.findViewById(R.id.nav_host_fragment)).controller;
    }
}
