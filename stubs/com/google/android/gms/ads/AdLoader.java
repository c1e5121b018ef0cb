/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad loader. There is no ad server, so every load fails with no fill. */
package com.google.android.gms.ads;

import android.content.Context;

import b.c.b.a.e.a.lv1;

public class AdLoader {
    public final lv1 loader;

    public AdLoader(Context context, lv1 loader) {
        this.loader = loader;
    }

    /** Loads an ad: no ad reaches the load listener; the ad listener hears of the failure. */
    public void loadAd(AdRequest request) {
        if (loader.adListener != null) {
            loader.adListener.a.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
