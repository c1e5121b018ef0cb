/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the mediation adapter creator. */
package b.c.b.a.e.a;

public class u7 {
}
