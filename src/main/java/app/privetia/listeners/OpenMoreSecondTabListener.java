/*
 * Opens MoreActivity on the tab at index 1 by passing the index as the "currentItem" extra,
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

public class OpenMoreSecondTabListener  implements View.OnClickListener {
    public final MainActivity activity;

    public OpenMoreSecondTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,activity,new AdCallback());
        }
        Intent moreActivity= new Intent(activity, MoreActivity.class);
        // Index 1 is the second tab because the five tab openers use indices 0 through 4.
        moreActivity.putExtra("currentItem",1);

        activity.startActivity(moreActivity);
    }
}
