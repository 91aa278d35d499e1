/*
 * Shows the splash layout and fills AdHelper's static ad ids before initialising MobileAds with
 * the app id. After 2000 ms it opens MainActivity and finishes itself. The posted runnable is kept
 * in the static pendingNavigation. A new instance can then cancel a previous instance's pending
 * post, and onDestroy can cancel it when the splash is closing.
 */
package com.ralvoto.privetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.ralvoto.privetia.R;
import com.google.android.gms.ads.MobileAds;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Static and shared by every instance, so one instance can remove a runnable another instance
     * posted.
     */
    public static Handler handler = new Handler();
    public static Runnable pendingNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        b.y.b_2.a(this, R.color.splashColor);

        // Admob Initialization
        AdHelper.admobAppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
        AdHelper.admobBannerAdsId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
        AdHelper.admobRewardAdsId = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";

        Log.d("MyGoogleAds", "MyGoogleAds: ");
        // Reads back the app id assigned just above, so the assignments must come first.
        MobileAds.initialize(this, AdHelper.getAdmobAppId());

        Runnable nextRunnable = new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();

            }
        };

        // Removing the previous runnable before posting leaves at most one navigation pending, so
        // a recreated splash does not open MainActivity twice.
        handler.removeCallbacks(pendingNavigation);

        pendingNavigation = nextRunnable;
        // MainActivity opens after 2000 ms unless onDestroy removes the runnable first.
        handler.postDelayed(nextRunnable, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the splash within the delay also cancels the main screen.
        if (isFinishing()) {
            // Only a finishing activity cancels the post; a destroy during recreation leaves it in
            // place for the new instance to replace.
            handler.removeCallbacks(pendingNavigation);
        }
    }

}
