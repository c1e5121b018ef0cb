/*
 * WebView screen that loads the address passed in the "link" extra and lets a page show a
 * full-screen custom view, such as video, in a separate container. CustomViewChromeClient swaps
 * the WebView out for the container while a custom view is showing and swaps it back on hide. A
 * non-null customView is the shared state that onKeyDown, onStop and isCustomViewShowing read. The
 * back key first closes a custom view, then steps back through WebView history, then falls to the
 * default. The page is reloaded from link on every resume and pause, and onStop blanks it and
 * finishes the activity, so leaving the screen ends it.
 */
package zenmezo.allifirouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class URL_Loader extends Activity {

    /**
     * Kept so onHideCustomView can tell the page its view has been dismissed.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    public FrameLayout customViewContainer;

    public LoaderWebViewClient webViewClient;

    public CustomViewChromeClient chromeClient;

    /**
     * Non-null exactly while a custom view is attached to the container.
     */
    public View customView;

    public WebView webView;

    /**
     * Read from the intent in onCreate and reloaded on every resume and pause; it is null if the
     * intent has no "link" extra.
     */
    public String link;

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void hideCustomView() {
        // Goes through the chrome client so the view swap and the page callback are undone
        // together.
        chromeClient.onHideCustomView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        link = getIntent().getStringExtra("link");
        setTitle("Router Setup Speed Tester");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.statusBAR));
        }

        customViewContainer = findViewById(R.id.customViewContainer);

        webView = findViewById(R.id.webView);
        webViewClient = new LoaderWebViewClient();

        webView.setWebViewClient(webViewClient);

        chromeClient = new CustomViewChromeClient();

        webView.setWebChromeClient(chromeClient);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(true);

        webView.loadUrl(link);

    }

    public class CustomViewChromeClient extends WebChromeClient {

        public View progressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation,
                                     CustomViewCallback callback) {
            // The requested orientation is ignored; both overloads follow the same path.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                // Dismissing a second view right away means the page is not left waiting for a
                // view that will never be shown.
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            // Hiding the WebView and showing the container lets the custom view take the whole
            // screen.
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(customView);

            customViewCallback = callback;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and then reused for later requests.
            if (progressView == null) {
                LayoutInflater inflater = LayoutInflater.from(URL_Loader.this);
                progressView = inflater.inflate(R.layout.video_progress, null);
            }

            return progressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide with no view showing does nothing beyond the superclass call.
            if (customView == null)
                return;

            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);

            // Hide the custom view.
            customViewContainer.removeView(customView);
            // The page is told its view is gone only after the view is removed; customView is
            // cleared last, so isCustomViewShowing stays true until cleanup finishes.
            customViewCallback.onCustomViewHidden();

            // Clean up.
            customView = null;
        }

    }

    public class LoaderWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default, so WebView loads each navigation itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShowing()) {
                hideCustomView();
                return true;
            } else if (customView == null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here restarts the page at link, discarding any navigation made before the
        // pause.
        webView.loadUrl(link);
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The original link is loaded again before the WebView is paused.
        webView.loadUrl(link);
        webView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any custom view is hidden first so the container is emptied, then the page is blanked
        // and the activity finishes.
        if (isCustomViewShowing()) {
            hideCustomView();
        }
        webView.loadUrl("");
        finish();
    }
}
