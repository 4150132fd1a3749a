// Stand-in for the ads SDK's full-screen content callback.
package androidx.fragment.app;

public abstract class j_2 {
    /** The shown ad was dismissed. */
    public void e() {
    }
}
