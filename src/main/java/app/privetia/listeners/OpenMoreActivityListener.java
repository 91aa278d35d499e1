/*
 * Opens MoreActivity from the main drawer and closes the drawer, showing an interstitial ad first
 * when the id drawn from IdGenerator is a multiple of four.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.activity.MoreActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class OpenMoreActivityListener implements View.OnClickListener
{
    public final MainActivity activity;

    public void onClick(View view) {
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,activity,new AdCallback());
        }
        // No currentItem extra is added here, unlike the tab listeners that open the same
        // activity.
        Intent moreActivity= new Intent(activity, MoreActivity.class);
        activity.startActivity(moreActivity);
        activity.drawerLayout.closeDrawers();
    }

    public OpenMoreActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
