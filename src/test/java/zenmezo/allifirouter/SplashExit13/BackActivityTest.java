/*
 * Robolectric tests of the exit screen BackActivity against a local HTTP server that answers every
 * request with a stored catalog file. catalog.url points at that server, so
 * AppConstants.getBaseUrl sends the screen's fetch there, and each request path is recorded. The
 * tests check how the catalog fills the two grids, what taps open, when the stored copy is used
 * instead of the network, and the exit dialog with its buttons and native ad.
 */
package zenmezo.allifirouter.SplashExit13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import app.wifi.splash.util.AppConstants;
import app.wifi.splash.util.AppPreferences;
import b.c.b.a.e.a.p1;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sun.net.httpserver.HttpServer;
import f.wifi.splash.NativeAdLoadListener;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zenmezo.allifirouter.R;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    HttpServer server;
    List<String> requests = new ArrayList<>();
    byte[] catalog;

    @Before
    public void serveCatalog() throws Exception {
        // The same bytes are served by the server and written to storage by cache, so the fetched
        // and stored lists match.
        catalog = Files.readAllBytes(Paths.get("stubs/catalog/exit_20/1343"));
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, catalog.length);
            exchange.getResponseBody().write(catalog);
            exchange.close();
        });
        server.start();
        // Set before any activity is built, so the screen's first request reaches this server.
        System.setProperty("catalog.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/catalog/");
    }

    @After
    public void stopCatalog() {
        server.stop(0);
        // Cleared so later tests fall back to the default catalog address.
        System.clearProperty("catalog.url");
    }

    BackActivity openWithGrids() throws Exception {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Polls for up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each round
        // so results posted from the background fetch are applied; it returns either way and
        // leaves a missing grid to the assertions.
        for (int i = 0; i < 100 && activity.moreAppListView.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    void cache(long ageHours) {
        AppPreferences storage = AppPreferences.getInstance(app);
        storage.putString("exit_json", new String(catalog));
        // For 7 hours the stored time lies 25,200,000 ms in the past, beyond the six-hour limit
        // the tests rely on.
        Date fetched = new Date(System.currentTimeMillis() - ageHours * 3600000L);
        // The time is kept as text in this day-month-year pattern beside the stored catalog.
        storage.putString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(fetched));
    }

    @Test
    public void gridsFilledFromCatalogAndTapsOpenLinks() throws Exception {
        BackActivity activity = openWithGrids();
        // With no stored copy, the screen fetches exactly once, at this path under the base
        // address.
        assertEquals(List.of("/catalog/exit_20/1343"), requests);
        assertEquals(15, activity.appListView.getAdapter().getCount());
        // The first 15 items fill the main grid and the rest go to the second one, so the second
        // grid's first cell is the 16th app.
        assertEquals(5, activity.moreAppListView.getAdapter().getCount());
        View cell = activity.moreAppListView.getAdapter().getView(0, null, activity.moreAppListView);
        assertEquals("Sample App 16", ((TextView) cell.findViewById(R.id.app_title)).getText().toString());

        activity.moreAppListView.performItemClick(cell, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A tapped app opens its link with ACTION_VIEW.
        assertEquals("market://details?id=example.catalog.app16", open.getDataString());
        activity.openPlayStore();
        assertEquals(AppConstants.STORE_LINK, shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an activity that no installed app handles fail, so
        // the tap must fall back to a toast.
        shadowOf(app).checkActivities(true);
        activity.appListView.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheServesWithinSixHoursAndOffline() throws Exception {
        // A copy stored one hour ago is used, and no request is sent.
        cache(1);
        assertEquals(15, openWithGrids().appListView.getAdapter().getCount());
        assertTrue(requests.isEmpty());

        cache(7);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A seven-hour-old copy is still used while offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(5, openWithGrids().moreAppListView.getAdapter().getCount());
        assertTrue(requests.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the same old copy triggers one fetch.
        openWithGrids();
        assertEquals(1, requests.size());

        // A stored list shorter than the main grid fills only that grid.
        cache(1);
        // Builds a catalog whose data array holds only the first app.
        JSONArray first = new JSONArray().put(new JSONObject(new String(catalog)).getJSONArray("data").get(0));
        AppPreferences.getInstance(app).putString("exit_json", new JSONObject().put("data", first).toString());
        BackActivity shortList = openWithGrids();
        assertEquals(1, shortList.appListView.getAdapter().getCount());
        assertEquals(0, shortList.moreAppListView.getAdapter().getCount());
    }

    @Test
    public void exitDialogHidesFailedAdAndItsButtonsCancelOrExit() throws Exception {
        // A recently stored catalog lets the screen open without a fetch.
        cache(1);
        BackActivity activity = openWithGrids();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No ad loads here, so the ad frame is expected to be hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_frame).getVisibility());

        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back shows the dialog again, and confirming finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadedNativeAdFillsTheDialogAndIsReleased() throws Exception {
        cache(1);
        BackActivity activity = openWithGrids();
        // Back comes first because the load listener puts the ad into exitDialog, which must
        // already exist.
        activity.onBackPressed();
        final boolean[] destroyed = {false};
        p1 ad = new p1(() -> destroyed[0] = true, null, "Fast Router", "Set up in a minute", "Install",
                "Example Ltd", null, "Store", 4.5);
        new NativeAdLoadListener(activity).onUnifiedNativeAdLoaded(ad);

        FrameLayout frame = activity.exitDialog.findViewById(R.id.ad_frame);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) frame.getChildAt(0);
        assertEquals("Fast Router", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Set up in a minute", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        // The view must be tied to the loaded ad itself.
        assertEquals(ad, adView.nativeAd);

        activity.onDestroy();
        // Destroying the activity must trigger the lambda given when the ad was built.
        assertTrue(destroyed[0]);
    }
}
