/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the listener for a loaded native ad. */
package b.c.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class y1 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public y1(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
