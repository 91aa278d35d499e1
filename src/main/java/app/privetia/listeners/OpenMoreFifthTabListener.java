/*
 * Opens MoreActivity on the tab at index 4, the fifth counting from 0, by passing the index as the
 * "currentItem" extra. An interstitial is shown first when the id drawn from IdGenerator is a
 * multiple of four.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.activity.MoreActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class OpenMoreFifthTabListener implements View.OnClickListener
{
    public final MainActivity activity;

    public OpenMoreFifthTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,activity,new AdCallback());
        }
        Intent moreActivity= new Intent(activity, MoreActivity.class);
        moreActivity.putExtra("currentItem",4);

        // The activity is started without a result, and no drawer is closed, unlike the drawer
        // listeners.
        activity.startActivity(moreActivity);
    }
}
