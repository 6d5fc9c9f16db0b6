/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), an ad
 * service that no reachable registry serves: a plain stand-in; no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads. */
public class InterstitialAd {

    /** Told when a shown ad is closed. */
    public interface InterstitialAdListener {
        void onInterstitialDismissed(InterstitialAd ad);
    }

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
