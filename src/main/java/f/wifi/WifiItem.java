/*
 * Plain value holder with public fields, read by WifiListAdapter for each row.
 */
package f.wifi;

/**
 * One scanned network: its SSID and its frequency as text.
 */
public class WifiItem {
    public String ssid;
    public String frequency;

    public WifiItem(String ssid, String frequency) {
        this.ssid = ssid;
        this.frequency = frequency;
    }
}
