// Stand-in for Navigation's NavController: a graph from XML (the first destination starts), a back
// stack, and the current destination's layout in the host.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, j_2 destination, Bundle arguments);
    }

    /** Sorted, as obtainAttributes needs. */
    private static final int[] ATTRIBUTES = {android.R.attr.label, android.R.attr.id, android.R.attr.layout};

    public final Activity b;
    public final Context a_4;
    public final k_2 d = new k_2();
    private final ViewGroup host;
    private final ArrayDeque<j_2> backStack = new ArrayDeque<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    NavController(Activity activity, ViewGroup host, int graphId) throws Exception {
        b = activity;
        a_4 = activity;
        this.host = host;
        try (XmlResourceParser parser = activity.getResources().getXml(graphId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    j_2 node = parser.getDepth() == 1 ? d : new j_2();
                    TypedArray array = activity.getResources().obtainAttributes(parser, ATTRIBUTES);
                    node.label = array.getText(0);
                    node.j = array.getResourceId(1, 0);
                    node.layout = array.getResourceId(2, 0);
                    array.recycle();
                    if (node != d) {
                        node.i = d;
                        d.nodes.add(node);
                    }
                }
            }
        }
        d.q = d.nodes.get(0).j;
        navigate(d.q);
    }

    /** The listener hears the current destination at once and every change after. */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, d(), null);
    }

    public j_2 d() {
        return backStack.peekLast();
    }

    public int e() {
        return backStack.size();
    }

    /** Navigates up: pops the current destination unless it is the last. */
    public boolean h() {
        if (backStack.size() < 2) {
            return false;
        }
        backStack.removeLast();
        show();
        return true;
    }

    /** Shows a destination with only the start destination left under it. */
    public void navigate(int id) {
        // The real NavController pushes the target onto the existing back stack; this one rebuilds
        // the stack as the start destination plus the target.
        backStack.clear();
        backStack.add(d.find(d.q));
        if (id != d.q) {
            backStack.add(d.find(id));
        }
        show();
    }

    private void show() {
        host.removeAllViews();
        // Destinations here are plain layouts inflated into the host, not fragments as in the real
        // library.
        LayoutInflater.from(host.getContext()).inflate(d().layout, host, true);
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, d(), null);
        }
    }
}
