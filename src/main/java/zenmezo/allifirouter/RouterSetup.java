/*
 * Shows the router's admin page inside a WebView, reaching it through the Wi-Fi DHCP gateway
 * address and answering its HTTP login with credentials kept in private preferences. onCreate
 * reads the credentials, sets up the WebView, resolves gatewayIp and loads it. The auth callback
 * and otherBrowser both depend on that gatewayIp, so they only behave as intended once onCreate
 * has run. Each onResume builds a fresh interstitial and starts loading it. onBackPressed starts
 * HomeActivity and shows that ad only if it has finished loading.
 */
package zenmezo.allifirouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.InterstitialAd;

import common.wifi.AddressFormatter;
import f.wifi.RouterSetupAdListener;

public class RouterSetup extends Activity {
    /**
     * Set in onCreate from the DHCP gateway; it is compared with the host of each auth request and
     * used to build both the in-app and external URLs.
     */
    public String gatewayIp;
    public WebView webView;
    public WifiManager wifiManager;
    public SharedPreferences preferences;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
        // A new ad object is created on every resume, so an ad that has not finished loading by
        // the time back is pressed is simply not shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces any earlier ad object each time the activity comes back to the foreground, so
        // only the latest one can be shown.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new RouterSetupAdListener(this));
        interstitialAd.loadAd();
    }


    public class SameViewWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every followed link inside this WebView instead of handing it to another app;
            // returning true tells WebView the navigation has been handled here.
            view.loadUrl(url);
            return true; // Indicates we have handled it
        }
    }

    public RouterSetup() {
        // Creates a Handler on the current looper; the instance is not kept.
        new Handler();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setup);
        setTitle("Router Setup");


        this.preferences = this.getSharedPreferences(
                "RouterSetupPref",
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = preferences.edit();
        // Missing keys fall back to the defaults given here, so even a first run sends a login to
        // the router.
        String username = preferences.getString("usernamekey", "admin");
        String password = preferences.getString("passkey", "admin");
        editor.commit();

        webView = findViewById(R.id.mainWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new SameViewWebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0");

        // Answers the router's HTTP authentication with the stored credentials
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
                // Credentials go only to a host that exactly matches the gateway address; any
                // other host, or a null gatewayIp, gets WebView's default handling, which cancels
                // the request.
                if (gatewayIp != null && gatewayIp.equals(host)) {
                    handler.proceed(username, password);
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });
        wifiManager =
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The DHCP gateway comes as an int and is formatted into the String that serves both as
        // the URL host and as the value compared in the auth callback.
        gatewayIp = AddressFormatter.formatAddress(wifiManager.getDhcpInfo().gateway);
        webView.loadUrl("http://" + gatewayIp);
    }

    /*
    Loading url into an external browser
    */
    public void otherBrowser(View v) {
        // Starting alternative browser method
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://" + gatewayIp));
        // Sends the same gateway URL to whichever app handles ACTION_VIEW for http links; the
        // stored login is not passed along, so that app must handle authentication itself.
        startActivity(i);
    }


}
