/*
 * Saves a username and password pair entered on this screen. Pressing the button writes both
 * fields to the private "RouterSetupPref" preferences under "usernamekey" and "passkey",
 * overwriting any earlier pair, and then confirms with a toast. As on the other screens, an
 * interstitial ad is loaded on each resume and shown on back if it has loaded.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import f.wifi.SettingsAdListener;

public class AppSettings extends Activity {
    public InterstitialAd interstitialAd;
    public EditText usernameEdit, passwordEdit;
    public Button changePassButton;
    public SharedPreferences prefs;

    public AppSettings() {
        // Created on the constructing thread's looper; the instance is not kept
        new Handler();
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity explicitly and then finishes this screen; the ad is shown only
        // if it loaded since the last resume.
        Intent hs = new Intent(AppSettings.this, HomeActivity.class);
        startActivity(hs);
        if(interstitialAd != null){
            if(interstitialAd.isAdLoaded()) {
                interstitialAd.show();

            }
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        // The ad object is recreated on every resume, so the one shown on back is always the
        // latest.
        interstitialAd.setAdListener(new SettingsAdListener(this));
        interstitialAd.loadAd();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        setTitle("App Settings");

        usernameEdit = findViewById(R.id.etUsername);
        passwordEdit = findViewById(R.id.etPassword);
        changePassButton = findViewById(R.id.btnChangePass);

        prefs = getSharedPreferences("RouterSetupPref", Context.MODE_PRIVATE);

        changePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user, pass;
                user = usernameEdit.getText().toString();
                pass = passwordEdit.getText().toString();

                // Both keys go into one edit. commit writes them synchronously before the toast
                // appears, and empty fields are stored as empty strings rather than skipped.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("usernamekey", user);
                edit.putString("passkey", pass);
                edit.commit();

                Toast.makeText(AppSettings.this, "Password Changed.Now You can Access Router Setup Page. :)", Toast.LENGTH_LONG).show();

            }
        });

    }

}
