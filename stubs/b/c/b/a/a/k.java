/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the video controller. Stand-in ads carry no video. */
package b.c.b.a.a;

public class k {
    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }

    public a_2 callbacks;

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
