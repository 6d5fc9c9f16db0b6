/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service that no
 * reachable registry serves: a plain stand-in view; no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view: a container with no ad measures 0 tall, as the real one does. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /** Asks for a banner; the stand-in has none to show. */
    public void loadAd() {
    }
}
