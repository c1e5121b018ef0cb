/*
 * Ties the ad error logger to HomeActivity; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.HomeActivity;

public class HomeActivityAdListener extends AdFailureLogger {
    public HomeActivityAdListener(HomeActivity activity) {
        super(activity);
    }
}
