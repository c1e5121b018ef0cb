package f.wifi;

/**
 * The traffic of the last second, published by DataService and shown by HomeActivity.
 */
public class ScanHistory {
    /** Bytes received in the last second. */
    public static Long lastTimestamp = 0L;
    /** Bytes sent in the last second. */
    public static Long pendingStart = 0L;
}
