/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad holding its assets as given. */
package b.c.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import b.c.b.a.a.k;
import b.c.b.a.a.n.j;

public class p1 extends j {
    /** The ad's engine. */
    public interface b_2 {
        void destroy() throws RemoteException;
    }

    /** An image asset. */
    public static class c_2 {
        public final Drawable b_4;

        public c_2(Drawable drawable) {
            this.b_4 = drawable;
        }
    }

    public final b_2 a;
    /** The icon, or null. */
    public final c_2 c;
    public final String headline, body, callToAction, advertiser, price, store;
    public final Double starRating;
    public final k videoController = new k();

    public p1(b_2 engine, c_2 icon, String headline, String body, String callToAction,
              String advertiser, String price, String store, Double starRating) {
        this.a = engine;
        this.c = icon;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public String f() {
        return price;
    }

    public Double g() {
        return starRating;
    }

    public String h() {
        return store;
    }

    public k i() {
        return videoController;
    }
}
