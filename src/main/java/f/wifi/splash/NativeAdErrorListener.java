package f.wifi.splash;

import android.view.View;

import b.c.b.a.a.b_2;

import zenmezo.allifirouter.R;
import zenmezo.allifirouter.SplashExit13.BackActivity;

/**
 * Hides the exit dialog's ad frame when no native ad loads.
 */
public class NativeAdErrorListener extends b_2 {
    public BackActivity activity;

    public NativeAdErrorListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        activity.exitDialog.findViewById(R.id.ad_frame).setVisibility(View.GONE);
    }
}
