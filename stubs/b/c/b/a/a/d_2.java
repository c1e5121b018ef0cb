/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad request and its builder. */
package b.c.b.a.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
