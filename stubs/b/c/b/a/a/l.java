/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the video options and their builder. */
package b.c.b.a.a;

public class l {
    public static class a_2 {
    }

    public l(a_2 builder, Object unused) {
    }
}
