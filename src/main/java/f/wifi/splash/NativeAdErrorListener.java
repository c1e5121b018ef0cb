/*
 * Needs exitDialog to exist when a load fails. Setting the frame to GONE removes its space from
 * the layout, and the exit screen test expects this state when no ad loads.
 */
package f.wifi.splash;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import zenmezo.allifirouter.R;
import zenmezo.allifirouter.SplashExit13.BackActivity;

/**
 * Hides the exit dialog's ad frame when no native ad loads.
 */
public class NativeAdErrorListener extends AdListener {
    public BackActivity activity;

    public NativeAdErrorListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.exitDialog.findViewById(R.id.ad_frame).setVisibility(View.GONE);
    }
}
