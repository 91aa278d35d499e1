/*
 * Opens MoreActivity on the tab at index 0 by passing the index as the "currentItem" extra,
 * showing an interstitial first when the id drawn from IdGenerator is a multiple of four.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.activity.MoreActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class OpenMoreFirstTabListener implements View.OnClickListener
{
    public final MainActivity activity;

    public OpenMoreFirstTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,activity,new AdCallback());
        }
        Intent moreActivity= new Intent(activity, MoreActivity.class);
        moreActivity.putExtra("currentItem",0);

        // This is the only tab opener that starts for a result, under request code 8, so the main
        // activity gets a result callback when MoreActivity finishes.
        activity.startActivityForResult(moreActivity,8);
    }
}
