/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad listener. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when an ad fails to load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
