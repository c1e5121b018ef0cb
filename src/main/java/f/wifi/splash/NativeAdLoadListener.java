/*
 * Puts a loaded native ad into the exit dialog of the BackActivity given, whose exitDialog must
 * already exist.
 */
package f.wifi.splash;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import zenmezo.allifirouter.R;
import zenmezo.allifirouter.SplashExit13.BackActivity;

/**
 * Keeps a loaded native ad and shows it in the exit dialog's ad frame.
 */
public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public BackActivity activity;

    public NativeAdLoadListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Kept on the activity so it can be released later; the exit screen test expects the ad to
        // be destroyed when the activity is.
        activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, adView);
        FrameLayout frame = activity.exitDialog.findViewById(R.id.ad_frame);
        // Clearing first makes a second loaded ad replace the first instead of being added beside
        // it.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
