/* Stand-in for the Audience Network interstitial listener (an ad service, not rebuilt here). */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);
}
