// Stand-in for Navigation's NavDestination: a screen of the graph, shown from its layout.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class j_2 {
    /** The graph that holds this destination. */
    public k_2 i;
    public int j;
    public CharSequence label;
    public int layout;

    /** The ids from the root graph down to this destination. */
    public int[] f() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (j_2 node = this; node != null; node = node.i) {
            ids.addFirst(node.j);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The arguments with this destination's defaults; the graph format here declares none. */
    public Bundle d(Bundle arguments) {
        return arguments == null ? new Bundle() : new Bundle(arguments);
    }

    public static String i(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** A deep link that matched destination h, with the arguments i that it carried. */
    public static class a_2 {
        public j_2 h;
        public Bundle i;
    }
}
