package ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Loads one full-screen ad ahead of time and shows it at the next step of a flow. The step's own
 * work runs in the callback: after the ad is closed, or at once when no ad has loaded.
 */
public class InterstitialAdHelper {

    public static InterstitialAd interstitialAd;

    public final Runnable onDone;

    public InterstitialAdHelper(Runnable onDone) {
        this.onDone = onDone;
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.setAdListener(ad -> onDone.run());
            interstitialAd.show();
        } else {
            onDone.run();
        }
    }
}
