/*
 * Ties the ad error logger to IpConfig; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.IpConfig;

public class IpConfigAdListener extends AdFailureLogger {
    public IpConfigAdListener(IpConfig activity) {
        super(activity);
    }
}
