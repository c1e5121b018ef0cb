/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad holding its assets as given. */
package b.c.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class p1 extends UnifiedNativeAd {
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
    /**
     * A fresh controller made with the ad and tied to no video, whereas the SDK's native ad gives
     * the controller of its loaded video content.
     */
    public final VideoController videoController = new VideoController();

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

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
