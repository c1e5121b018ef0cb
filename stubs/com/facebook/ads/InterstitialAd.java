/*
 * Stand-in for the Audience Network interstitial (an ad service, not rebuilt here). There is no ad
 * server: every load fails with no fill, the ad never loads and show() shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;

    /**
     * The context and placement id are ignored here, unlike the SDK, which uses them to request
     * ads.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
