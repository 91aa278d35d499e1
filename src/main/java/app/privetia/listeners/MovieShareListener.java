/*
 * Shares the current movie as plain text through the system share sheet, sometimes showing an
 * interstitial ad first.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.config.ApiConstants;
import app.throttle.IdGenerator;

public class MovieShareListener implements View.OnClickListener
{
    public final MovieTrailerListener holder;

    public MovieShareListener(MovieTrailerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The ad is shown only when the drawn id is a multiple of four, and it comes before the
        // share intent starts.
        int iid= IdGenerator.nextId()%4;
        if(iid==0){
            InterstitialAdHelper.showAd(false,holder.activity,new AdCallback());
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The text is a YouTube watch URL built from the first entry of the static tempList when
        // the list has one. Otherwise it is the image base URL joined with the poster path.
        if(!MovieDetailActivity.tempList.isEmpty()){
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v="+MovieDetailActivity.tempList.get(0));
        }
        else{
            sendIntent.putExtra(Intent.EXTRA_TEXT,ApiConstants.imageBaseUrl + holder.activity.posterPath);

        }

        sendIntent.setType("text/plain");
        holder.activity.startActivity(sendIntent);

    }
}
