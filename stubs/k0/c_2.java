// Stand-in for androidx.customview's Openable: a drawer that opens and closes.
package k0;

public interface c_2 {
    void a();

    void b();
}
