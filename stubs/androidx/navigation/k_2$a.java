// Stand-in for Navigation's NavGraph iterator: the graph's destinations in order.
package androidx.navigation;

import java.util.Iterator;

public class k_2$a implements Iterator<j_2> {
    private final Iterator<j_2> nodes;

    public k_2$a(k_2 graph) {
        nodes = graph.nodes.iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public j_2 next() {
        return nodes.next();
    }
}
