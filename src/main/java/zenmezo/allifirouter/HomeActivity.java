/*
 * Home screen that shows the connected Wi-Fi name, live download and upload speeds, and buttons
 * that open the app's other screens. onCreate starts DataService if its static flag is false and
 * launches a background thread. Once a second, that thread posts updateSpeedText to the main
 * thread, which reads the static counters in TrafficSpeed. onResume registers networkReceiver,
 * whose broadcasts call updateWifiStatus, and starts a new monitor thread if the old one has
 * ended. onPause unregisters the receiver and renames the thread "stopped", which tells its loop
 * to exit. An interstitial ad is loaded on resume and posted to show six seconds later.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import f.wifi.HomeActivityAdListener;
import f.wifi.TrafficSpeed;
import f.wifi.WifiAddressReader;

import java.text.DecimalFormat;

import zenmezo.allifirouter.SplashExit13.BackActivity;

public class HomeActivity extends Activity implements View.OnClickListener {
    /**
     * Static, with the activity passed as self, so it writes that instance's views and wifiHelper.
     * If Wi-Fi is off, it shows the disabled text and hides the connected message. Otherwise a
     * connected NetworkInfo shows the SSID, and a disconnected one shows the no-connection text. A
     * failure while checking the Wi-Fi state is only printed, and control falls through to the
     * connection check.
     */
    public static void updateWifiStatus(HomeActivity self, final NetworkInfo netData) {
        self.wifiHelper = new WifiAddressReader(self.getApplicationContext());
        try {
            if (!self.wifiHelper.getWifiManager().isWifiEnabled()) {
                self.routerNameView.setText(R.string.wifiDisabled);
                self.connectedMsgView.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // netData is never null here because the receiver drops broadcasts without network info.
        if (netData.isConnected()) {
            try {
                String ssId = self.wifiHelper.getWifiInfo().getSSID();
                // Make SSID look a little better
                if (ssId.startsWith("\"") && ssId.endsWith("\"")) {
                    ssId = ssId.substring(1, ssId.length() - 1);
                }
                self.connectedMsgView.setVisibility(View.VISIBLE);
                self.routerNameView.setText(ssId);
            } catch (Exception e) {
                // Ignored
            }
        } else {
            self.routerNameView.setText(R.string.noWifiConnection);
            self.connectedMsgView.setVisibility(View.GONE);
        }
    }

    public TextView routerNameView, connectedMsgView;
    public Button routerInfoButton;
    public TextView uploadView, downloadView;
    /**
     * Its name doubles as a stop flag: the loop in startMonitorThread runs until the name equals
     * "stopped", and onPause and onResume set that name.
     */
    public Thread monitorThread;
    public WifiAddressReader wifiHelper;
    /**
     * Keeps at most two decimals, e.g. 1536 / 1024 = 1.5 prints "1.5".
     */
    public DecimalFormat speedFormat = new DecimalFormat("#.##");
    /**
     * Created with the activity on the main thread, so runnables posted from the monitor thread
     * run where views may be changed.
     */
    public Handler handler = new Handler();
    public IntentFilter intentFilter = new IntentFilter();
    public InterstitialAd interstitialAd;
    /**
     * Gates the delayed ad post in onResume; while it is false, each resume posts another delayed
     * show.
     */
    public boolean adScheduled = false;
    public Handler adHandler = new Handler();
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                }
            }

        }
    };


    @Override
    public void onResume() {

        super.onResume();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        interstitialAd.setAdListener(new HomeActivityAdListener(this));
        interstitialAd.loadAd();

        if (!adScheduled) {
            // After 6000 ms the runnable shows the ad only if it has loaded by then; a slower load
            // means no ad on this visit.
            adHandler.postDelayed(showAdRunnable, 6000);
        }

        // Registered here and unregistered in onPause, so network-state changes are handled only
        // while the screen is in the foreground.
        registerReceiver(networkReceiver, intentFilter);
        DataService.activityResumed = true;
        // Renaming to "started" keeps a thread that has not yet seen "stopped" running; a new
        // thread starts only if the old one has already ended.
        monitorThread.setName("started");
        if (!monitorThread.isAlive()) {
            startMonitorThread();
        }

    }

    @Override
    public void onPause() {
        // Undone by onResume, which registers the receiver again and keeps or restarts the thread.
        unregisterReceiver(networkReceiver);
        monitorThread.setName("stopped");
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the exit screen, BackActivity, not to the previous screen.
        Intent hs = new Intent(HomeActivity.this, BackActivity.class);
        startActivity(hs);

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.router_info_btn:
                Intent i = new Intent(HomeActivity.this,MyWifiInfo.class);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The service is started only while its static flag is false, so recreating this screen
        // does not always send another start request.
        if(!DataService.serviceRunning){
            Intent i = new Intent(HomeActivity.this, DataService.class);
            startService(i);
        }

        routerNameView = findViewById(R.id.router_name);
        routerInfoButton = findViewById(R.id.router_info_btn);
        connectedMsgView = findViewById(R.id.router_connected_msg);
        downloadView = findViewById(R.id.text_download);
        uploadView = findViewById(R.id.text_upload);

        downloadView.setText(" ");
        uploadView.setText(" ");
        // The thread is already running when onResume first runs, so onResume only resets its
        // name.
        startMonitorThread();

        // The filter gets its action here, before onResume first registers the receiver with it.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);


        routerInfoButton.setOnClickListener(this);
    }

    // Open web interface for router dashboard config
    public void openAdminWeb(View view) {
        Intent o = new Intent(HomeActivity.this,RouterSetup.class);
        startActivity(o);
    }

    // Open app settings activity
    public void openAppSettings(View view) {
        Intent o = new Intent(HomeActivity.this,AppSettings.class);
        startActivity(o);
    }

    // Open Ip Info activity
    public void openIpConfig(View view) {
        Intent o = new Intent(HomeActivity.this,IpConfig.class);
        startActivity(o);
    }


    // Open Wifi List
    public void openWifiList(View view) {
        Intent o = new Intent(HomeActivity.this,AllWifiList.class);
        startActivity(o);
    }

    public void openSpeedTesterOptions(View view) {
        Intent o = new Intent(HomeActivity.this,SpeedTestOptions.class);
        startActivity(o);
    }

    public void openWifiInfo(View view) {
        Intent o = new Intent(HomeActivity.this,MyWifiInfo.class);
        startActivity(o);
    }

    /**
     * Start monitoring bytes received/sent
     */
    public void startMonitorThread() {
        monitorThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Because the loop polls the name instead of being interrupted, the thread can run
                // up to one more second after onPause before it ends.
                while (!monitorThread.getName().equals("stopped")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSpeedText();
                        }
                    });

                    try {
                        // Sets the refresh period to about one second; an interrupt is only
                        // printed and the loop continues.
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }

            }
        });
        monitorThread.setName("started");

        monitorThread.start();
    }

    /**
     * Calculate and update upload and download speed
     */
    public void updateSpeedText() {
        String downloadSpeedText = " ";
        String uploadSpeedText = " ";

        // Calculate download speeds of different units
        Long downloadSpeed = TrafficSpeed.download;
        // Units switch at 1024 and 1048576 bytes per second: 512 shows "512\nB/s", 2048 shows
        // "2\nKB/s", and 3145728 shows "3\nMB/s".
        if (downloadSpeed < 1024) {
            downloadSpeedText = downloadSpeed + "\nB/s";
        } else if (downloadSpeed < 1048576) {
            downloadSpeedText = speedFormat.format(((double) downloadSpeed / 1024)) + "\nKB/s";
        } else if (downloadSpeed < 1048576) {
            downloadSpeedText = " ";
        } else {
            downloadSpeedText = speedFormat.format(((double) downloadSpeed / 1048576)) + "\nMB/s";
        }

        // Calculate upload speeds of different units
        Long uploadSpeed = TrafficSpeed.upload;
        // Same thresholds as download; the last branch covers every value from 1048576 up, so one
        // of the three branches always assigns the text.
        if (uploadSpeed < 1024) {
            uploadSpeedText = uploadSpeed + "\nB/s";
        } else if (uploadSpeed < 1048576) {
            uploadSpeedText = speedFormat.format(((double) uploadSpeed / 1024)) + "\nKB/s";
        } else if (uploadSpeed >= 1048576) {
            uploadSpeedText = speedFormat.format(((double) uploadSpeed / 1048576)) + "\nMB/s";
        }

        downloadView.setText(downloadSpeedText);
        uploadView.setText(uploadSpeedText);
        // The size is set again in scaled pixels on every tick, after the text changes.
        downloadView.setTextSize(18);
        uploadView.setTextSize(18);
    }


    // Updates the router name when the Wi-Fi network state changes
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Broadcasts that carry no network info are ignored.
            NetworkInfo netData = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != netData) {
                updateWifiStatus(HomeActivity.this, netData);
            }
        }
    };
}
