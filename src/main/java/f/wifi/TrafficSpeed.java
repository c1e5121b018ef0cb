package f.wifi;

/**
 * The traffic of the last second, published by DataService and shown by HomeActivity.
 */
public class TrafficSpeed {
    /** Bytes received in the last second. */
    public static Long download = 0L;
    /** Bytes sent in the last second. */
    public static Long upload = 0L;
}
