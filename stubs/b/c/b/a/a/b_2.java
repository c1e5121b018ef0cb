/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad listener. */
package b.c.b.a.a;

public abstract class b_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Called when an ad fails to load. */
    public void a(int errorCode) {
    }
}
