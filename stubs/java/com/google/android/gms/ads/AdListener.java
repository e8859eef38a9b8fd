// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not available here).
package com.google.android.gms.ads;

/**
 * Callbacks of an AdView; the stand-in AdView never calls them.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
