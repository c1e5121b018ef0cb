/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the unified native ad and the listener for a loaded one. */
package b.c.b.a.a.n;

import b.c.b.a.a.k;

public abstract class j {
    /** Hears of a loaded native ad. */
    public interface a_2 {
        void a(j ad);
    }

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Video controller. */
    public abstract k i();
}
