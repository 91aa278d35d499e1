/*
 * Opens the login screen from the main drawer. It shows an interstitial ad on every click, starts
 * LoginActivity for a result under request code 7, and then closes the drawer.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.LoginActivity;
import com.ralvoto.privetia.activity.MainActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;

public class OpenLoginListener implements View.OnClickListener
{
    public final MainActivity activity;

    public void onClick(View view) {
        // Unlike the other drawer listeners, no IdGenerator gate applies, so the ad is requested
        // every time.
        InterstitialAdHelper.showAd(false,activity,new AdCallback());

        Intent loginIntent= new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(loginIntent,7);

        activity.drawerLayout.closeDrawers();
    }

    public OpenLoginListener(MainActivity activity) {
        this.activity = activity;
    }
}
