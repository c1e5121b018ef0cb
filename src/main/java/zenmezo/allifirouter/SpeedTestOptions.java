/*
 * Offers four speed-test entry points, each gated on a live network check. Every handler first
 * calls refreshNetworkInfo, so the check reads the current connection rather than a stale one.
 * Three handlers pass a page address to URL_Loader through the "link" extra, which URL_Loader
 * reads in onCreate and loads. The fourth opens SpeedTester. With no connection a long toast
 * appears and nothing starts. As in RouterSetup, each onResume prepares a new interstitial that
 * onBackPressed shows only once it has loaded.
 */
package zenmezo.allifirouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import f.wifi.SpeedTestAdListener;

public class SpeedTestOptions extends Activity {
    /**
     * Holds the result of the most recent refreshNetworkInfo call; it is null when the system
     * reports no active network, and callers treat that as offline.
     */
    public NetworkInfo activeNetworkInfo;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
        // The interstitial is shown only after HomeActivity has been started and only when loading
        // has completed; otherwise back simply navigates.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new SpeedTestAdListener(this));
        interstitialAd.loadAd();
    }

    public SpeedTestOptions() {
        // Creates a Handler on the current looper; the instance is not kept.
        new Handler();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test_options);

        // Status bar colouring needs API 21. The flag changes let the window draw the bar
        // background and remove translucency so the chosen colour shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.statusBAR));
        }
    }

	/*
    Speed Tester Method
	 */

    public void openSpeedTester(View v) {

        // Refreshing first matters: without it the field would hold whatever network was active at
        // the previous click, or null on the very first click.
        refreshNetworkInfo();

        // Both checks are needed, since info can exist for a network that is only connecting; such
        // a network is treated as offline here.
        if (this.activeNetworkInfo != null && this.activeNetworkInfo.isConnected()) {
            Intent speedTestIntent = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // The "link" key must match the one URL_Loader reads. The full address is the shared
            // base plus "speedtest".
            speedTestIntent.putExtra("link",
                    "http://speedtest-host.example/apps/router_setup/" + "speedtest");

            startActivity(speedTestIntent);
        } else {
            Toast.makeText(SpeedTestOptions.this,
                    "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        }
    }

    public void openSpeedTesterBar(View v) {

        refreshNetworkInfo();

        if (this.activeNetworkInfo != null && this.activeNetworkInfo.isConnected()) {
            Intent speedTestIntent = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // Same base address as openSpeedTester, pointing at the bar.html page.
            speedTestIntent.putExtra("link",
                    "http://speedtest-host.example/apps/router_setup/" + "speedtest/bar.html");

            startActivity(speedTestIntent);
        } else {
            Toast.makeText(SpeedTestOptions.this,
                    "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        }
    }

    public void openSpeedTesterChart(View v) {

        refreshNetworkInfo();

        if (this.activeNetworkInfo != null && this.activeNetworkInfo.isConnected()) {
            Intent speedTestIntent = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // Same base address again, pointing at the chart.html page.
            speedTestIntent.putExtra("link",
                    "http://speedtest-host.example/apps/router_setup/" + "speedtest/chart.html");

            startActivity(speedTestIntent);
        } else {
            Toast.makeText(SpeedTestOptions.this,
                    "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        }
    }

    public void openSpeedTesterPro(View v) {

        refreshNetworkInfo();

        if (this.activeNetworkInfo != null && this.activeNetworkInfo.isConnected()) {
            // Unlike the other three handlers, this one opens SpeedTester directly and passes no
            // extra.
            Intent speedTestIntent = new Intent(SpeedTestOptions.this, SpeedTester.class);
            startActivity(speedTestIntent);
        } else {
            Toast.makeText(SpeedTestOptions.this,
                    "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        }
    }

    public void refreshNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // Called by every handler right before its connectivity check; it returns null when no
        // network is active.
        this.activeNetworkInfo = cm.getActiveNetworkInfo();
    }
}
