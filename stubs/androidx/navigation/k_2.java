// Stand-in for Navigation's NavGraph: the destinations and the start among them.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class k_2 extends j_2 {
    /** The start destination's id. */
    public int q;
    final List<j_2> nodes = new ArrayList<>();

    /** The graph format here declares no deep links, so no request matches. */
    public j_2.a_2 j(i_2 request) {
        return null;
    }

    j_2 find(int id) {
        for (j_2 node : nodes) {
            if (node.j == id) {
                return node;
            }
        }
        return null;
    }
}
