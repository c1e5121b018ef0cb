/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the native ad options and their builder. */
package b.c.b.a.a.n;

import b.c.b.a.a.l;

public class c_2 {
    public final l videoOptions;

    public c_2(l videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        public l videoOptions;

        public a_2 a(l videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return new c_2(videoOptions);
        }
    }
}
