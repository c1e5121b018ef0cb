/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the native ad options. */
package b.c.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class i {
    public final NativeAdOptions a;

    public i(NativeAdOptions options) {
        this.a = options;
    }
}
