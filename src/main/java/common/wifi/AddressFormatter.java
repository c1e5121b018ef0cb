package common.wifi;

import android.text.format.Formatter;

public class AddressFormatter {
    /**
     * An address as WifiManager gives it, lowest byte first, as "a.b.c.d".
     */
    public static String formatAddress(int address) {
        return Formatter.formatIpAddress(address);
    }
}
