package com.dalvato.photoframesetupapp.application;

import android.app.Application;

import com.google.android.gms.ads.AdView;

/** The app's Application: loads the AdMob banners that the screens add. */
public class MyApplication extends Application {

    /** Asks the banner view for an ad. */
    public static void loadBanner(AdView adView) {
        adView.loadAd();
    }
}
