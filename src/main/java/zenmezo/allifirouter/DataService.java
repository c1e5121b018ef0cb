/*
 * Samples the total traffic counters every second on the main thread. onCreate takes a baseline
 * and schedules measureRunnable, which stores each difference in TrafficSpeed and reschedules
 * itself; onDestroy stops the loop.
 */
package zenmezo.allifirouter;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;

import f.wifi.TrafficSpeed;

/**
 * Measures the device's traffic once a second and publishes the bytes of the last second in
 * TrafficSpeed for HomeActivity.
 */
public class DataService extends Service {
    /** True while the service runs, so HomeActivity starts it only once. */
    public static boolean serviceRunning = false;
    /** Set by HomeActivity when it resumes. */
    public static boolean activityResumed = false;

    /**
     * Created with the service on the main thread, so the measurements run there.
     */
    public Handler handler = new Handler();
    public long lastRxBytes, lastTxBytes;

    public Runnable measureRunnable = new Runnable() {
        @Override
        public void run() {
            long rxBytes = TrafficStats.getTotalRxBytes();
            long txBytes = TrafficStats.getTotalTxBytes();
            // Example: 1000 received bytes at the baseline and 1500 a second later give download
            // 500.
            TrafficSpeed.download = rxBytes - lastRxBytes;
            TrafficSpeed.upload = txBytes - lastTxBytes;
            lastRxBytes = rxBytes;
            lastTxBytes = txBytes;
            // Re-posting itself keeps the loop going until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRunning = true;
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        handler.postDelayed(measureRunnable, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this the runnable would keep rescheduling itself after the service is gone.
        handler.removeCallbacks(measureRunnable);
        serviceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
