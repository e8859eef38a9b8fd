// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not available here).
package com.google.android.gms.ads;

/**
 * What to ask the ad network for; the stand-in AdView never asks.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
