/*
 * Ties the ad error logger to RouterSetup; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.RouterSetup;

public class RouterSetupAdListener extends AdFailureLogger {
    public RouterSetupAdListener(RouterSetup activity) {
        super(activity);
    }
}
