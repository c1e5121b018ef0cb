/*
 * Works on the BackActivity it was given. Only the dialog closes, so the screen stays open and
 * back can show the dialog again, as the exit screen test checks.
 */
package f.wifi.splash;

import android.view.View;

import zenmezo.allifirouter.SplashExit13.BackActivity;

/**
 * The exit dialog's "Cancel" button: closes the dialog.
 */
public class ExitDialogCancelListener implements View.OnClickListener {
    public BackActivity activity;

    public ExitDialogCancelListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
