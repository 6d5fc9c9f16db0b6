/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), an ad
 * service that no reachable registry serves: a plain stand-in view; no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view: a container with no ad measures 0 tall, as the real one does. */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Asks for an ad; the stand-in has none to show. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
