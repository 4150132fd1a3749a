// Stand-in for NavigationUI's AppBarConfiguration: the top-level destinations and the drawer.
package r0;

import java.util.Set;

public class c_2 {
    public final Set<Integer> a;
    public final k0.c_2 b;

    public c_2(Set<Integer> topLevelDestinations, k0.c_2 openable) {
        a = topLevelDestinations;
        b = openable;
    }
}
