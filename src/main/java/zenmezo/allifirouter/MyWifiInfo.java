/*
 * Shows details of the Wi-Fi connection the device is on, and can list nearby networks as toasts.
 * onCreate fills the SSID, BSSID, signal, IP, link speed and network id views once, and only when
 * Wi-Fi is enabled and the supplicant state is COMPLETED. showMyWifiInfo takes a View, replaces
 * any earlier scan receiver with a new one and starts a scan. Each scan-results broadcast then
 * shows one toast per network. The last receiver is unregistered in onDestroy, and an interstitial
 * ad is loaded on resume and shown on back if it has loaded.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import common.wifi.AddressFormatter;
import f.wifi.WifiInfoAdListener;

import java.util.List;

public class MyWifiInfo extends Activity {
    public InterstitialAd interstitialAd;
    /** The receiver of the last scan; a new tap replaces it, and destroy unregisters it. */
    public BroadcastReceiver scanReceiver;

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly before this screen finishes; the ad is shown only if
        // it has loaded.
        Intent hs = new Intent(MyWifiInfo.this, HomeActivity.class);
        startActivity(hs);
        if(interstitialAd != null){
            if(interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new WifiInfoAdListener(this));
        interstitialAd.loadAd();

    }

    @Override
    public void onDestroy() {
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wifi_info);
        setTitle("My Wifi Info");
//get reference of all textview
        TextView ssidView = findViewById(R.id.tvSSID);
        TextView tvgetHiddenSSID = findViewById(R.id.tvgetHiddenSSID);
        TextView bssidView = findViewById(R.id.tvgetBSSID);
        TextView rssiView = findViewById(R.id.tvgetRssi);
        TextView ipAddressView = findViewById(R.id.tvgetIpAddress);
        TextView linkSpeedView = findViewById(R.id.tvgetLinkSpeed);
        TextView networkIdView = findViewById(R.id.tvgetNetworkId);
// get wifimanager class
        WifiManager wifimanager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
// check enabled or disabled
        if(wifimanager.isWifiEnabled()){
// get wifi Info
            WifiInfo info = wifimanager.getConnectionInfo();
            String suplicantState = String.valueOf(info.getSupplicantState());
            // Compares the enum's name as text. Any other state, such as scanning, authenticating
            // or disconnected, leaves every view with only its layout text.
            if(suplicantState.equals("COMPLETED")){
String ssidName = info.getSSID();
ssidView.append(ssidName);
String bssidName = info.getBSSID();
bssidView.append(bssidName);
// RSSI is in dBm and is shown as the raw number, e.g. -55.
String rssiName = String.valueOf(info.getRssi());
rssiView.append(rssiName);
String ipAdressName = AddressFormatter.formatAddress(info.getIpAddress());
ipAddressView.append(ipAdressName);
// Link speed is in Mbps and is appended as the bare number, e.g. 72.
int linkSpeedNumber = info.getLinkSpeed();
String linkSpeetName = String.valueOf(linkSpeedNumber);
linkSpeedView.append(linkSpeetName);
String networkIdName = String.valueOf(info.getNetworkId());
networkIdView.append(networkIdName);
            }

        }

    }

    /**
     * Initiate a scan for available wifi networks
     */
    public void showMyWifiInfo(View view) {
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // In any state other than enabled, including enabling, the tap does nothing.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            // Removing the previous receiver first keeps only one listener registered, so repeated
            // taps do not multiply the toasts each broadcast produces.
            if (scanReceiver != null) {
                unregisterReceiver(scanReceiver);
            }
            registerReceiver(scanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    int resultCount = scanResults.size();
                    // One short toast per result, showing the SSID and the frequency in MHz joined
                    // into one string.
                    for (int i = 0; i < resultCount; i++) {
                        Toast.makeText(MyWifiInfo.this, scanResults.get(i).SSID + scanResults.get(i).frequency, Toast.LENGTH_SHORT).show();
                    }
                }
            }, intentFilter);
            // Toasts appear only when a scan-results broadcast arrives after this request.
            wifiManager.startScan();
        }
    }
}
