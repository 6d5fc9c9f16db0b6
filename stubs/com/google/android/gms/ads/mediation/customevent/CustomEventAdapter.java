/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service that no
 * reachable registry serves: the adapter type that the mediation holders keep.
 */
package com.google.android.gms.ads.mediation.customevent;

/** A mediation adapter. */
public class CustomEventAdapter {
}
