/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the listener for a loaded native ad. */
package b.c.b.a.e.a;

import b.c.b.a.a.n.j;

public class y1 {
    public final j.a_2 a;

    public y1(j.a_2 listener) {
        this.a = listener;
    }
}
