package tk.gardevik.earphonesoundfix;

import androidx.fragment.app.j_2;

// ad full screen content callback that loads a new ad once the shown one is dismissed
public final class AdDismissHandler extends j_2 {
    public final MainActivity activity;

    @Override
    public void e() {
        // The spent ad is cleared first so maybeShowAd skips showing until reload succeeds.
        activity.interstitialAd=null;
        activity.loadInterstitialAd();
    }

    public AdDismissHandler(MainActivity activity) {
        this.activity = activity;
    }
}
