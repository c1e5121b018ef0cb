/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad loader. There is no ad server, so every load fails with no fill. */
package b.c.b.a.a;

import android.content.Context;

import b.c.b.a.e.a.lv1;

public class c_2 {
    public final lv1 loader;

    public c_2(Context context, lv1 loader) {
        this.loader = loader;
    }

    /** Loads an ad: no ad reaches the load listener; the ad listener hears of the failure. */
    public void a(d_2 request) {
        if (loader.adListener != null) {
            loader.adListener.a.a(b_2.ERROR_CODE_NO_FILL);
        }
    }
}
