/*
 * Ties the ad error logger to AllWifiList; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.AllWifiList;

public class WifiListAdListener extends AdFailureLogger {
    public WifiListAdListener(AllWifiList activity) {
        super(activity);
    }
}
