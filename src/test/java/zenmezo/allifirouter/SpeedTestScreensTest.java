/*
 * Robolectric tests of the speed test options screen and of the web page loader it opens. Online,
 * the first three buttons open URL_Loader with a link built on BASE, and the fourth opens
 * SpeedTester without a link; offline, every button shows a toast and opens nothing. The loader
 * test drives its WebChromeClient through showing, refusing and hiding a full-screen view, and
 * then through the back key.
 */
package zenmezo.allifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestScreensTest {
    static final String BASE = "http://speedtest-host.example/apps/router_setup/";
    /**
     * Button order matters: index 3 is the one expected to open SpeedTester.
     */
    int[] buttons = {R.id.openSpeedTester_btn, R.id.openSpeedTesterBar_btn, R.id.openSpeedTesterChart_btn,
            R.id.openSpeedTesterPro_btn};

    @Test
    public void optionsOpenTheirTestersWhenConnected() {
        SpeedTestOptions options = Robolectric.buildActivity(SpeedTestOptions.class).setup().get();
        // The fourth entry is null because the SpeedTester intent carries no link extra.
        String[] links = {BASE + "speedtest", BASE + "speedtest/bar.html", BASE + "speedtest/chart.html", null};
        for (int i = 0; i < buttons.length; i++) {
            options.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(options).getNextStartedActivity();
            assertEquals((i < 3 ? URL_Loader.class : SpeedTester.class).getName(), intent.getComponent().getClassName());
            assertEquals(links[i], intent.getStringExtra("link"));
            if (i == 3) {
                assertEquals("Speed Tester", Robolectric.buildActivity(SpeedTester.class, intent).setup().get().getTitle());
            }
        }
    }

    @Test
    public void optionsToastWhenOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every button must stay on this screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        SpeedTestOptions options = Robolectric.buildActivity(SpeedTestOptions.class).setup().get();
        for (int button : buttons) {
            // Resetting before each click makes the toast that is checked the one this button
            // produced.
            ShadowToast.reset();
            options.findViewById(button).performClick();
            assertNull(shadowOf(options).getNextStartedActivity());
            assertEquals("Opps!! Please Connect To The Internet", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void urlLoaderShowsLinkCustomViewAndHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), URL_Loader.class).putExtra("link", BASE + "speedtest");
        URL_Loader loader = Robolectric.buildActivity(URL_Loader.class, intent).setup().get();
        assertEquals(BASE + "speedtest", shadowOf(loader.webView).getLastLoadedUrl());

        WebChromeClient chrome = shadowOf(loader.webView).getWebChromeClient();
        // Counts how often the loader hands the custom view back through the callback.
        final int[] hidden = {0};
        WebChromeClient.CustomViewCallback callback = new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0]++;
            }
        };
        View video = new View(loader);
        chrome.onShowCustomView(video, callback);
        // Showing a custom view swaps the page for the container that holds that view.
        assertEquals(View.GONE, loader.webView.getVisibility());
        assertEquals(View.VISIBLE, loader.customViewContainer.getVisibility());
        assertEquals(video, loader.customViewContainer.getChildAt(0));
        // A second view while one shows is refused at once.
        chrome.onShowCustomView(new View(loader), callback);
        assertEquals(1, hidden[0]);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back while a custom view is showing closes that view first and reports it through the
        // callback, bringing the count to 2, before any page history is used.
        assertTrue(loader.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, hidden[0]);
        assertEquals(View.VISIBLE, loader.webView.getVisibility());
        assertEquals(View.GONE, loader.customViewContainer.getVisibility());
        assertEquals(0, loader.customViewContainer.getChildCount());

        // With history available, back goes one page back in the WebView and is still consumed.
        shadowOf(loader.webView).setCanGoBack(true);
        assertTrue(loader.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(loader.webView).getGoBackInvocations());
    }
}
