/*
 * Base listener for interstitial ads whose only shown reaction is logging load errors. Each entry
 * is tagged with the simple class name of the screen the listener was built for, so each screen's
 * subclass logs under its own tag.
 */
package f.wifi;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener of a screen: logs a failed load under the screen's name.
 */
public class AdFailureLogger implements InterstitialAdListener {
    public Activity activity;

    public AdFailureLogger(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(activity.getClass().getSimpleName(), "Interstitial ad failed to load: " + adError.getErrorMessage());
    }
}
