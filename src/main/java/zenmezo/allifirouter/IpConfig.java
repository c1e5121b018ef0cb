/*
 * Shows the current Wi-Fi connection's DHCP details: device IP, two DNS servers, gateway, netmask
 * and DHCP server address. onCreate reads DhcpInfo from WifiManager once and appends each
 * formatted value to its view, so the values do not refresh while the screen stays open. An
 * interstitial ad is loaded on each resume and shown on back if it has loaded.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import common.wifi.AddressFormatter;
import f.wifi.IpConfigAdListener;

public class IpConfig extends Activity {
    public TextView dns1View, dns2View, serverView, ipView, netmaskView, gatewayView;
    public WifiManager wifiManager;
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly and then finishes this screen; the ad is shown only
        // if it is ready.
        Intent hs = new Intent(IpConfig.this, HomeActivity.class);
        startActivity(hs);

        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();

            }
        }


        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();

        // A new ad object is created and loaded on every resume, replacing the one from the
        // previous visit.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new IpConfigAdListener(this));
        interstitialAd.loadAd();
    }


    public IpConfig() {
        // Created on the constructing thread's looper; the instance is not kept
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_config);

        ipView = findViewById(R.id.tvIP);
        dns1View = findViewById(R.id.tvDNS);
        dns2View = findViewById(R.id.tvDNS2);
        gatewayView = findViewById(R.id.tvGateway);
        netmaskView = findViewById(R.id.tvNetMask);
        serverView = findViewById(R.id.tvServerAddress);

        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        /**
         * Show DHCP info of WiFi connection
         */
        DhcpInfo d = wifiManager.getDhcpInfo();
        // append keeps the label text from the layout and adds the address after it, so each view
        // reads label then value.
        ipView.append(AddressFormatter.formatAddress(d.ipAddress));
        dns1View.append(AddressFormatter.formatAddress(d.dns1));
        dns2View.append(AddressFormatter.formatAddress(d.dns2));
        gatewayView.append(AddressFormatter.formatAddress(d.gateway));
        netmaskView.append(AddressFormatter.formatAddress(d.netmask));
        serverView.append(AddressFormatter.formatAddress(d.serverAddress));
    }


}
