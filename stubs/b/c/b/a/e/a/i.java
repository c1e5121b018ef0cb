/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): wraps the native ad options. */
package b.c.b.a.e.a;

import b.c.b.a.a.n.c_2;

public class i {
    public final c_2 a;

    public i(c_2 options) {
        this.a = options;
    }
}
