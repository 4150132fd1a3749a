// Stand-in for the ads SDK's interstitial load callback.
package b2;

public abstract class b_2 {
    public abstract void a(t1.j_2 loadAdError);

    public abstract void b(Object interstitialAd);
}
