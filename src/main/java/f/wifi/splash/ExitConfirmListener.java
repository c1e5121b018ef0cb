/*
 * Works on the BackActivity it was built with, whose exitDialog must already exist when the button
 * is clicked.
 */
package f.wifi.splash;

import android.view.View;

import zenmezo.allifirouter.SplashExit13.BackActivity;

/**
 * The exit dialog's "Exit" button: closes the dialog and finishes the app.
 */
public class ExitConfirmListener implements View.OnClickListener {
    public BackActivity activity;

    public ExitConfirmListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        // finishAffinity finishes this screen and those below it in the task that share its
        // affinity; the exit screen test expects isFinishing to be true afterwards.
        activity.finishAffinity();
    }
}
