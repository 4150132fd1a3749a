// Stand-in for AppCompat's activity: the delegate's night mode and up navigation through r().
package c;

import android.app.Activity;
import android.os.Bundle;

public class f_2 extends Activity {
    private h_2 delegate;

    public h_2 o() {
        if (delegate == null) {
            delegate = new h_2(this);
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        o().d();
        super.onCreate(savedInstanceState);
    }

    /** The action bar's home/up button lands here. */
    @Override
    public boolean onNavigateUp() {
        return r();
    }

    /** onSupportNavigateUp: goes up as the framework does. */
    public boolean r() {
        return super.onNavigateUp();
    }
}
