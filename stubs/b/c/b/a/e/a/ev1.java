/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the client singleton; b_4, its ad-loader factory, is the same object here. */
package b.c.b.a.e.a;

import android.content.Context;

public class ev1 {
    public static final ev1 i = new ev1();

    public final ev1 b_4 = this;

    /** A new ad-loader builder. */
    public lv1 a(Context context, String adUnitId, u7 adapterCreator) {
        return new lv1();
    }
}
