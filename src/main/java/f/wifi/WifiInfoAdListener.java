/*
 * Ties the ad error logger to MyWifiInfo; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.MyWifiInfo;

public class WifiInfoAdListener extends AdFailureLogger {
    public WifiInfoAdListener(MyWifiInfo activity) {
        super(activity);
    }
}
