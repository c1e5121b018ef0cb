/*
 * Exercises the RouterSetup, AppSettings, IpConfig, MyWifiInfo and AllWifiList screens against
 * Robolectric's shadow WifiManager. Each test seeds DHCP, connection or scan data into the shadow
 * before it builds the activity, because the screens read that data while they are set up. Router
 * authentication is driven by calling the WebView client's auth callback directly with a handler
 * that records its answer. Broadcast tests idle the paused main looper so that posted work and
 * receivers run. They then destroy the activity to check that its scan receiver is unregistered.
 */
package zenmezo.allifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    /**
     * One intent serves both to fire the scan-done broadcast and to ask the shadow which receivers
     * match it.
     */
    static final Intent SCAN_DONE = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

    /** Records what RouterSetup answers to an authentication request. */
    static class RecordingAuthHandler extends HttpAuthHandler {
        /**
         * Stays "none" if RouterSetup neither proceeds nor cancels, so a test can tell silence
         * from a refusal.
         */
        String answer = "none";

        @Override
        public void proceed(String username, String password) {
            // Joined with a colon so that one string comparison checks both credentials; admin and
            // admin give "admin:admin".
            answer = username + ":" + password;
        }

        @Override
        public void cancel() {
            answer = "cancelled";
        }
    }

    /**
     * Calls onReceivedHttpAuthRequest on the client that RouterSetup installed, with the given
     * host and realm "router", and returns what the handler recorded.
     */
    String authenticate(RouterSetup screen, String host) {
        RecordingAuthHandler handler = new RecordingAuthHandler();
        shadowOf(screen.webView).getWebViewClient().onReceivedHttpAuthRequest(screen.webView, handler, host, "router");
        return handler.answer;
    }

    /**
     * The gateway is seeded before the activity is built, because RouterSetup loads that address
     * during setup.
     */
    RouterSetup routerSetupWithGateway() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, lowest byte first
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        return Robolectric.buildActivity(RouterSetup.class).setup().get();
    }

    @Test
    public void routerSetupLoadsGatewayAndAnswersWithDefaultCredentials() {
        RouterSetup screen = routerSetupWithGateway();
        // The gateway int becomes a dotted address read lowest byte first, with no port or path
        // added.
        assertEquals("http://127.0.0.1", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("admin:admin", authenticate(screen, "127.0.0.1"));
        // Only the gateway host gets credentials; a different host is cancelled.
        assertEquals("cancelled", authenticate(screen, "other.example"));

        // The other-browser button hands the same gateway URL to an ACTION_VIEW intent.
        // Robolectric only records started activities, so no browser runs.
        screen.findViewById(R.id.otherBrowser).performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1", browser.getDataString());
    }

    @Test
    public void savedSettingsReachRouterAuthentication() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        ((EditText) settings.findViewById(R.id.etUsername)).setText("root");
        ((EditText) settings.findViewById(R.id.etPassword)).setText("s3cret");
        settings.findViewById(R.id.btnChangePass).performClick();
        // startsWith is used because the toast text may continue past that prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password Changed"));

        // Values saved by AppSettings replace the admin/admin answer that the first test sees from
        // a fresh RouterSetup.
        assertEquals("root:s3cret", authenticate(routerSetupWithGateway(), "127.0.0.1"));
    }

    @Test
    public void ipConfigShowsDhcpAddresses() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0501A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.serverAddress = 0xFE01A8C0;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        IpConfig screen = Robolectric.buildActivity(IpConfig.class).setup().get();
        assertEquals("IP Address: 192.168.1.5", screen.ipView.getText().toString());
        assertEquals("DNS 1: 8.8.8.8", screen.dns1View.getText().toString());
        assertEquals("DNS 2: 8.8.4.4", screen.dns2View.getText().toString());
        assertEquals("Gateway: 192.168.1.1", screen.gatewayView.getText().toString());
        assertEquals("Netmask: 255.255.255.0", screen.netmaskView.getText().toString());
        assertEquals("Server Address: 192.168.1.254", screen.serverView.getText().toString());
    }

    String text(MyWifiInfo screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myWifiInfoFilledOnlyWhenAssociationCompleted() throws Exception {
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(54);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        // With SCANNING the screen leaves its fields unfilled, and RSSI keeps only its label.
        shadowOf(info).setSupplicantState(SupplicantState.SCANNING);
        shadowOf(wifiManager).setConnectionInfo(info);
        MyWifiInfo scanning = Robolectric.buildActivity(MyWifiInfo.class).setup().get();
        assertEquals("RSSI: ", text(scanning, R.id.tvgetRssi));

        // A second activity is built so that the screen reads the connection info again, now in
        // the COMPLETED state.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        ActivityController<MyWifiInfo> controller = Robolectric.buildActivity(MyWifiInfo.class).setup();
        MyWifiInfo screen = controller.get();
        // The SSID keeps its surrounding quotes as WifiInfo returns it, while BSSID and the other
        // values appear unchanged.
        assertEquals("SSID: \"HomeNet\"", text(screen, R.id.tvSSID));
        assertEquals("BSSID: 00:11:22:33:44:55", text(screen, R.id.tvgetBSSID));
        assertEquals("RSSI: -55", text(screen, R.id.tvgetRssi));
        assertEquals("IP Address: 192.168.1.5", text(screen, R.id.tvgetIpAddress));
        assertEquals("Link Speed: 54", text(screen, R.id.tvgetLinkSpeed));
        assertEquals("Network Id: 3", text(screen, R.id.tvgetNetworkId));

        // The two clicks are followed by one idle. The toast shows the scan's SSID and frequency
        // with no separator, so "Cafe" and 2437 give "Cafe2437". Exactly one receiver stays
        // registered for the scan-done action, so a repeated click does not add another.
        shadowOf(wifiManager).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:ff", "", -60, 2437)));
        screen.findViewById(R.id.btnShowMyWifiInfo).performClick();
        screen.findViewById(R.id.btnShowMyWifiInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cafe2437", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app).getReceiversForIntent(SCAN_DONE).size());
        // Destroying the activity must unregister the receiver, or it would still match SCAN_DONE.
        controller.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(SCAN_DONE));
    }

    @Test
    public void wifiListShowsEachScanOnceAndTapShowsNetwork() {
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "", -50, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:ff", "", -70, 5180)));
        ActivityController<AllWifiList> controller = Robolectric.buildActivity(AllWifiList.class).setup();
        AllWifiList screen = controller.get();
        // The first idle runs what the screen posted during setup; the broadcast then announces
        // the results, and the second idle lets the receiver run.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(SCAN_DONE);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = screen.findViewById(R.id.list);
        // There are exactly two rows after both setup and the broadcast, so filling the list again
        // does not duplicate scan results.
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for position 1, the second
        // result.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Cafe", ((TextView) row.findViewById(R.id.ssid)).getText().toString());
        assertEquals("5180", ((TextView) row.findViewById(R.id.frequency)).getText().toString());

        // Calls the list's item click listener with position 1 and id 1. The toast puts the SSID
        // and the frequency on separate lines.
        list.performItemClick(row, 1, 1);
        assertEquals("SSID : Cafe\n Frequency: 5180", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(SCAN_DONE));
    }
}
