/*
 * Opens the watch list from the main drawer and closes the drawer, showing an interstitial ad
 * first when the id drawn from IdGenerator is a multiple of four.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.activity.WatchListActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class OpenWatchListListener implements View.OnClickListener
{
    public final MainActivity activity;

    public void onClick(View view) {
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,activity,new AdCallback());
        }
        // The watch list opens with no extras and no result request.
        Intent watchListActivity= new Intent(activity, WatchListActivity.class);
        activity.startActivity(watchListActivity);
        activity.drawerLayout.closeDrawers();
    }

    public OpenWatchListListener(MainActivity activity) {
        this.activity = activity;
    }
}
