/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the ad listener. */
package b.c.b.a.e.a;

import b.c.b.a.a.b_2;

public class hu1 {
    public final b_2 a;

    public hu1(b_2 listener) {
        this.a = listener;
    }
}
