/*
 * Ties the ad error logger to SpeedTestOptions; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.SpeedTestOptions;

public class SpeedTestAdListener extends AdFailureLogger {
    public SpeedTestAdListener(SpeedTestOptions activity) {
        super(activity);
    }
}
