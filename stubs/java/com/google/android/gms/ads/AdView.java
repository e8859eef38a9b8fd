// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (not available here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot that never loads an ad, so its listener never hears onAdLoaded.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        // no ad network here: nothing is ever loaded
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
