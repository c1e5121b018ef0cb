/*
 * Lists nearby Wi-Fi networks by SSID and frequency, and shows a snackbar with a network's details
 * when it is tapped. onCreate builds the adapter over wifiItems. It then calls scanWifiNetworks,
 * which registers a receiver for scan-complete broadcasts and starts a scan. Each broadcast
 * rebuilds wifiItems from the latest scan results and notifies listAdapter, so the list view
 * redraws. The receiver stays registered until onDestroy, and an interstitial ad is loaded on each
 * resume and shown on back if it has loaded.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import f.wifi.WifiItem;
import f.wifi.WifiListAdListener;
import f.wifi.WifiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllWifiList extends Activity {
    public InterstitialAd interstitialAd;
    /**
     * Backing list shared by the adapter, the scan receiver and the click handler; it is only
     * mutated in place, so the adapter keeps seeing the same list object.
     */
    public ArrayList<WifiItem> wifiItems;
    public int resultCount;
    /**
     * Static, so each new instance's onCreate overwrites it; the receiver notifies whichever
     * adapter the field holds when a broadcast arrives.
     */
    public static WifiListAdapter listAdapter;
    public ListView listView;
    public List<ScanResult> scanResults;
    /** Registered by scanWifiNetworks while Wi-Fi is on; unregistered when the screen is destroyed. */
    public BroadcastReceiver scanReceiver;

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly before this screen finishes; the ad is shown only if
        // it has loaded.
        Intent hs = new Intent(AllWifiList.this, HomeActivity.class);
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

        // A new ad object replaces the previous one on every resume, so back shows only an ad that
        // finished loading during this visit.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new WifiListAdListener(this));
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
        setContentView(R.layout.activity_all_wifi_list);
        wifiItems = new ArrayList<>();
        setTitle("All Wifi List");

        //get our listview
        listView = findViewById(R.id.list);
        listAdapter = new WifiListAdapter(wifiItems, getApplicationContext());
        // Results arrive later through the broadcast receiver, so requesting the scan before the
        // adapter is attached loses no items.
        scanWifiNetworks();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes wifiItems directly because the adapter is built over this
                // same list in the same order.
                WifiItem wifiItem = wifiItems.get(i);
                //Make the alert pop up here when it is clicked

                Snackbar snackbar = Snackbar.make(view, "SSID : " +
                        wifiItem.ssid + "\n Frequency: " + wifiItem.frequency, Snackbar.LENGTH_LONG);
                snackbar.setAction("No action", null);
                snackbar.show();
            }
        });
    }

    /**
     * Initiate a scan for available wifi networks
     */
    public void scanWifiNetworks() {
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // In any state other than enabled, including enabling, no receiver is registered and no
        // scan starts, so the list stays empty.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            registerReceiver(scanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Each broadcast replaces the list with its results.
                    scanResults = wifiManager.getScanResults();
                    // Clearing first makes a second broadcast show only the newest results instead
                    // of appending a duplicate set; zero results leave the list empty.
                    wifiItems.clear();
                    listAdapter.notifyDataSetChanged();
                    resultCount = scanResults.size();
                    for (int i = 0; i < resultCount; i++) {
                        // Frequency is in MHz and is stored as text, e.g. 2437 becomes "2437".
                        wifiItems.add(new WifiItem(scanResults.get(i).SSID, String.valueOf(scanResults.get(i).frequency)));
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }, intentFilter);
            // The list fills only when a scan-results broadcast arrives, not when this call
            // returns.
            wifiManager.startScan();
        }
    }
}
