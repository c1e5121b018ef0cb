/*
 * Full-screen screen that lists other apps in two grids and, on back, shows a non-cancelable exit
 * dialog that requests a native ad. The app list comes from a JSON response cached in
 * AppPreferences together with the time it was fetched. loadAppsOrFetch uses the cache while it is
 * under six hours old or the device is offline. Otherwise fetchExitJson downloads on a background
 * thread, stores the response and time, and calls loadAppsOrFetch again, which now finds a fresh
 * cache. loadAppLists splits the entries between the grids, posts adapters to the UI thread and
 * makes item clicks open each app's link. populateNativeAdView fills an ad layout, and onDestroy
 * releases nativeAd if it has been set.
 */
package zenmezo.allifirouter.SplashExit13;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import b.c.b.a.e.a.ev1;
import b.c.b.a.e.a.hu1;
import b.c.b.a.e.a.i;
import b.c.b.a.e.a.lv1;
import b.c.b.a.e.a.p1;
import b.c.b.a.e.a.u7;
import b.c.b.a.e.a.y1;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import f.wifi.splash.ExitConfirmListener;
import f.wifi.splash.ExitDialogCancelListener;
import f.wifi.splash.NativeAdErrorListener;
import f.wifi.splash.NativeAdLoadListener;
import app.wifi.splash.adapter.AppListAdapter;
import app.wifi.splash.model.AppItem;
import app.wifi.splash.util.ApiRequest;
import app.wifi.splash.util.AppConstants;
import app.wifi.splash.util.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zenmezo.allifirouter.R;
import zenmezo.allifirouter.SplashExit13.View.ExpandableGridView;

public class BackActivity extends Activity {

    /**
     * A new dialog is built on every back press.
     */
    public Dialog exitDialog;
    /**
     * Set after a successful download; it stops loadAppLists from fetching again when the
     * downloaded data array is empty, which would otherwise bounce between fetch and load.
     */
    public boolean exitLoaded = false;
    public ExpandableGridView appListView, moreAppListView;
    public ArrayList<AppItem> appItems = new ArrayList<>();
    public ArrayList<AppItem> moreAppItems = new ArrayList<>();
    public AppPreferences storage;
    /**
     * Whole hours since the cached list was saved; it is 0 when the stored time is missing or
     * cannot be parsed.
     */
    public int hoursSinceLastExit;
    /**
     * Released in onDestroy when it is not null.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_back);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.storage = AppPreferences.getInstance(this);
        this.appListView = this.findViewById(R.id.gvAppList);
        this.appListView.setExpanded(true);
        this.moreAppListView = this.findViewById(R.id.gvAppList1);
        this.moreAppListView.setExpanded(true);
        // storage must already be assigned here, because loadAppsOrFetch reads the cached time
        // from it.
        loadAppsOrFetch();
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false) below, the back key cannot dismiss this dialog; only the two
        // buttons act on it.
        this.exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.customdailog2);
        this.exitDialog.setCancelable(false);
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Build the native ad loader for the exit dialog
        String adUnitId = this.getString(R.string.Ad_mob_native_advance);
        Objects.requireNonNull(this, "context cannot be null");
        // Each loader step below sits in its own try block, so a RemoteException in one is logged
        // and the remaining steps still run.
        lv1 adLoaderBuilder = ev1.i.b_4.a(this, adUnitId, new u7());
        NativeAdLoadListener loadListener = new NativeAdLoadListener(this);
        try {
            adLoaderBuilder.a(new y1(loadListener));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d_2.d("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Default video options are wrapped into the native ad options that are registered next.
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new i(nativeAdOptions));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d_2.d("Failed to specify native ad options", e);
        }
        NativeAdErrorListener errorListener = new NativeAdErrorListener(this);
        try {
            adLoaderBuilder.a(new hu1(errorListener));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d_2.d("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws, adLoader stays null, no ad is requested, and the dialog is still
            // shown.
            adLoader = new AdLoader(this, adLoaderBuilder.M0());
        } catch (RemoteException e) {
            b.c.b.a.b.l.d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        Button bNo = exitDialog.findViewById(R.id.btn_no);
        bNo.setOnClickListener(new ExitDialogCancelListener(this));

        Button bYes = exitDialog.findViewById(R.id.btn_yes);
        bYes.setOnClickListener(new ExitConfirmListener(this));

        this.exitDialog.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadAppsOrFetch() {
        Calendar calandar = Calendar.getInstance();
        // Both times pass through this same pattern, so the difference is measured in whole
        // seconds; the same pattern is used in saveExitTime.
        SimpleDateFormat simpl = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateTime = simpl.format(calandar.getTime());
        String lastDateTime = this.storage.getString("time_of_get_app_EXIT");
        try {
            Date dCurrentTime = simpl.parse(currentDateTime);
            Date dLastTime = simpl.parse(lastDateTime);
            long diff = dCurrentTime.getTime() - dLastTime.getTime();
            // Integer division drops partial hours. For example, a list saved 7 h 20 min ago gives
            // 26,400,000 ms, and 26,400,000 / 3,600,000 = 7.
            this.hoursSinceLastExit = (int) (diff / 3600000);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or malformed stored time lands here and counts as 0 hours, which routes to
            // loadAppLists; that method then fetches if the cache is empty.
            this.hoursSinceLastExit = 0;
        }
        // Use the cached list for six hours or while offline
        if ((this.hoursSinceLastExit >= 0 && this.hoursSinceLastExit < 6) || !this.isNetworkAvailable()) {
            this.loadAppLists();
        } else {
            this.fetchExitJson();
        }
    }

    public final void loadAppLists() {
        String response = this.storage.getString("exit_json");
        // A missing or empty cached response triggers a download regardless of exitLoaded.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray jsonArray = json.getJSONArray("data");
                // A parsed response whose data array is empty leads to a fetch only if nothing has
                // been downloaded yet by this activity.
                if (jsonArray.length() > 0) {
                    // Clearing first keeps the second pass, which runs after a download, from
                    // appending duplicates.
                    this.appItems.clear();
                    this.moreAppItems.clear();
                    // The first 15 entries fill the main grid, the rest the second one
                    for (int i = 0; i < 15 && i < jsonArray.length(); ++i) {
                        JSONObject jobject = jsonArray.getJSONObject(i);
                        String title = jobject.getString("application_name");
                        String url = jobject.getString("application_link");
                        String iconUrl = jobject.getString("icon");
                        // Each entry needs all three keys. A missing key makes getString throw
                        // JSONException, which stops both loops partway, skips setting the
                        // adapters, and is only printed.
                        this.appItems.add(new AppItem("http://app-catalog.example/catalog/images/" + iconUrl, title, url));
                    }
                    for (int j = 15; j < jsonArray.length(); ++j) {
                        JSONObject jobject = jsonArray.getJSONObject(j);
                        String title = jobject.getString("application_name");
                        String url = jobject.getString("application_link");
                        String iconUrl = jobject.getString("icon");
                        System.out.println("photo_name -" + title);
                        System.out.println("photo_link -" + url);
                        System.out.println("photo_icon -" + iconUrl);
                        this.moreAppItems.add(new AppItem("http://app-catalog.example/catalog/images/" + iconUrl, title, url));
                    }
                    final AppListAdapter adapter = new AppListAdapter(this, this.appItems);
                    // Adapters are posted to the UI thread because this method also runs from the
                    // download callback on a background thread.
                    this.runOnUiThread(new Runnable() {
                        public void run() {
                            BackActivity.this.appListView.setAdapter(adapter);

                        }
                    });
                    final AppListAdapter adapter1 = new AppListAdapter(this, this.moreAppItems);
                    this.runOnUiThread(new Runnable() {
                        public void run() {
                            BackActivity.this.moreAppListView.setAdapter(adapter1);

                        }

                    });
                } else if (!this.exitLoaded) {
                    this.fetchExitJson();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.fetchExitJson();
        }
        // Grid positions index the same lists that were given to the adapters, so a click position
        // maps straight to its entry.
        this.appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse((appItems.get(position)).link);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    BackActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // When no installed app can open the link, a toast is shown instead of the
                    // activity crashing.
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.moreAppListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse((moreAppItems.get(position)).link);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    BackActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void openPlayStore() {
        Uri uri = Uri.parse(AppConstants.STORE_LINK);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Same fallback toast as the grid clicks when nothing can open the store link.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public final void fetchExitJson() {
        (new Thread(new Runnable() {
            public void run() {
                // Runs on its own thread. onFailure does nothing, so a failed request leaves the
                // cache, the saved time and the grids unchanged.
                ApiRequest.request("", "exit_20/" + 1343, false, new ApiRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        BackActivity.this.exitLoaded = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // Order matters: the response and time are saved before loadAppsOrFetch
                        // runs, so it sees an age of 0 hours and loads the new data instead of
                        // fetching again.
                        BackActivity.this.storage.putString("exit_json", response);
                        BackActivity.this.saveExitTime();
                        BackActivity.this.loadAppsOrFetch();
                    }

                    @Override
                    public void onFailure(int code, String response) {
                    }
                });
            }
        })).start();
    }

    public void saveExitTime() {
        Calendar calandar = Calendar.getInstance();
        SimpleDateFormat simpl = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateTime = simpl.format(calandar.getTime());
        // Stored in the same pattern that loadAppsOrFetch parses; if one pattern changes without
        // the other, every read falls back to the 0-hour branch.
        this.storage.putString("time_of_get_app_EXIT", currentDateTime);
    }

    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            p1 adImpl = (p1) this.nativeAd;
            // Only an ad that has been set is released; a RemoteException during release is
            // logged, and super.onDestroy still runs.
            try {
                adImpl.a.destroy();
            } catch (RemoteException e) {
                b.c.b.a.b.l.d_2.c("", e);
            }
        }
        super.onDestroy();
    }

    /**
     * Registers every asset view with the ad view before filling them. Missing text assets become
     * INVISIBLE and keep their space, while a missing icon becomes GONE and frees its space.
     * setNativeAd is called only after all assets are set.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Asset views are cast to TextView, Button, ImageView or RatingBar below, so the layout
        // ids must hold those view types or a ClassCastException follows.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is set without a check.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The other assets may be missing, so check them before displaying.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        p1 adImpl = (p1) nativeAd;
        // When this reference is null the icon view is removed from the layout with GONE;
        // otherwise its drawable is shown.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Register video lifecycle callbacks only when the ad has video content.
        if (vc.hasVideoContent()) {
            // The callbacks are registered only for ads with video, and the end callback is empty.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

}
