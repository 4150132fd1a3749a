package tk.gardevik.earphonesoundfix;

import androidx.fragment.app.j_2;

// ad full screen content callback that loads a new ad once the shown one is dismissed
public final class AdDismissHandler extends j_2 {
    public final MainActivity loadCallback;

    @Override
    public void e() {
        // The spent ad is cleared first so maybeShowAd skips showing until reload succeeds.
        loadCallback.interstitialAd=null;
        loadCallback.loadInterstitialAd();
    }

    public AdDismissHandler(MainActivity callback) {
        this.loadCallback = callback;
    }
}
