/*
 * Robolectric tests of the home screen, each using a HomeActivity that has been freshly created,
 * started and resumed. They cover the router name shown after Wi-Fi broadcasts, the monitor thread
 * and receiver across pause and resume, the traffic figures from DataService with their units, and
 * the screens the buttons open. DataService.serviceRunning is static and shared with the activity,
 * so its value decides whether a home screen starts the service.
 */
package zenmezo.allifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import f.wifi.TrafficSpeed;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import zenmezo.allifirouter.SplashExit13.BackActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void setUp() {
        // Reset before the activity is built, since a true left by an earlier test would stop the
        // new home screen from starting DataService, which the speed test expects as the next
        // started service.
        DataService.serviceRunning = false;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void stopMonitor() {
        home.monitorThread.setName("stopped");
    }

    void broadcastNetwork(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        // Broadcasts are delivered through the paused main looper, so idling it runs the receiver
        // before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkBroadcastShowsNameOrState() {
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        wifiManager.setWifiEnabled(true);
        TextView name = home.findViewById(R.id.router_name);
        View message = home.findViewById(R.id.router_connected_msg);

        broadcastNetwork(true);
        assertEquals("HomeNet", name.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());

        broadcastNetwork(false);
        assertEquals(app.getString(R.string.noWifiConnection), name.getText().toString());
        assertEquals(View.GONE, message.getVisibility());

        // With Wi-Fi disabled, even a connected broadcast must show the disabled text and hide the
        // connected message.
        wifiManager.setWifiEnabled(false);
        broadcastNetwork(true);
        assertEquals(app.getString(R.string.wifiDisabled), name.getText().toString());
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void pauseStopsMonitorAndReceiverUntilResume() throws Exception {
        Intent networkChange = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        controller.pause();
        // The join is bounded, so a monitor that never stops fails the assertion instead of
        // hanging the test.
        home.monitorThread.join(3000);
        assertFalse(home.monitorThread.isAlive());
        assertFalse(shadowOf(app).hasReceiverForIntent(networkChange));

        controller.resume();
        assertTrue(home.monitorThread.isAlive());
        // Exactly one receiver after resume: pausing must have removed the old one, or there would
        // be two.
        assertEquals(1, shadowOf(app).getReceiversForIntent(networkChange).size());
    }

    @Test
    public void dataServiceMeasuresEachSecondAndHomeShowsUnits() {
        // The home screen built in setUp has already asked for DataService to be started.
        assertEquals(DataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(2000);
        // create runs onCreate, which takes 1000 and 2000 as the baseline.
        ServiceController<DataService> service = Robolectric.buildService(DataService.class).create();
        assertTrue(DataService.serviceRunning);

        ShadowTrafficStats.setTotalRxBytes(1000 + 500);
        ShadowTrafficStats.setTotalTxBytes(2000 + 1536);
        // Advancing the main looper clock by one second runs the measurement once: 500 bytes down
        // and 1536 up, shown as 500 B/s and as 1536 / 1024 = 1.5 KB/s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(500L, (long) TrafficSpeed.download);
        home.updateSpeedText();
        assertEquals("500\nB/s", home.downloadView.getText().toString());
        assertEquals("1.5\nKB/s", home.uploadView.getText().toString());

        // Adds 1572864 received bytes, which is 1.5 times 1048576 and shows as 1.5 MB/s; the sent
        // total is unchanged, so upload drops to 0.
        ShadowTrafficStats.setTotalRxBytes(1500 + 3 * 1048576 / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.updateSpeedText();
        assertEquals("1.5\nMB/s", home.downloadView.getText().toString());
        assertEquals("0\nB/s", home.uploadView.getText().toString());

        // While the service runs, a new home screen does not start it again.
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        second.monitorThread.setName("stopped");
        assertNull(shadowOf(app).getNextStartedService());
        // Destroying the service clears the static flag for later tests.
        service.destroy();
        assertFalse(DataService.serviceRunning);
    }

    @Test
    public void buttonsOpenTheirScreensAndBackOpensExitScreen() {
        // The two arrays pair each button with the screen it opens; both router_info_btn and
        // wifi_info_btn lead to MyWifiInfo.
        int[] buttons = {R.id.router_info_btn, R.id.admin_web_btn, R.id.app_settings_btn, R.id.ip_config_btn,
                R.id.wifi_list_btn, R.id.speed_test_btn, R.id.wifi_info_btn};
        Class<?>[] screens = {MyWifiInfo.class, RouterSetup.class, AppSettings.class, IpConfig.class,
                AllWifiList.class, SpeedTestOptions.class, MyWifiInfo.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back starts the exit screen and finishes home instead of simply closing it.
        assertTrue(home.isFinishing());
    }
}
