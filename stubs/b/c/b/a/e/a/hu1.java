/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the ad listener. */
package b.c.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class hu1 {
    public final AdListener a;

    public hu1(AdListener listener) {
        this.a = listener;
    }
}
