/*
 * Looks up the Wi-Fi service from the stored context on every call. getWifiInfo goes through
 * getWifiManager, so nothing is cached and each call reflects the current connection.
 */
package f.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the Wi-Fi manager and the current connection of the given context.
 */
public class WifiAddressReader {
    public Context context;

    public WifiAddressReader(Context context) {
        this.context = context;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public WifiInfo getWifiInfo() {
        return getWifiManager().getConnectionInfo();
    }
}
