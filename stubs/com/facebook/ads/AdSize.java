/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), an ad
 * service that no reachable registry serves: a plain stand-in that lets the app's code run.
 */
package com.facebook.ads;

/** Banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
