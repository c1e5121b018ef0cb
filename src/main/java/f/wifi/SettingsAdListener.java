/*
 * Ties the ad error logger to AppSettings; its log lines carry that name.
 */
package f.wifi;

import zenmezo.allifirouter.AppSettings;

public class SettingsAdListener extends AdFailureLogger {
    public SettingsAdListener(AppSettings activity) {
        super(activity);
    }
}
