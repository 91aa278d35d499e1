/*
 * Shares a plain-text link on click. The first trailer key from MovieDetailActivity.tempList
 * becomes a YouTube watch URL; when there are no keys, the poster image URL is shared instead.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.config.ApiConstants;
import app.throttle.IdGenerator;

public class MovieDetailShareClickListener implements View.OnClickListener {
    public final MovieDetailTrailerListener holder;

    public MovieDetailShareClickListener(MovieDetailTrailerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An interstitial is shown first when IdGenerator.nextId() is a multiple of 4; the share
        // intent is sent either way.
        if(IdGenerator.nextId()%4==0){ InterstitialAdHelper.showAd(false,holder.activity,new AdCallback()); }
        if (!MovieDetailActivity.tempList.isEmpty()) {
            Intent sendIntent1 = new Intent();
            sendIntent1.setAction(Intent.ACTION_SEND);
            StringBuilder temp = new StringBuilder();
            String s1 = temp.append("https://www.youtube.com/watch?v=").append(MovieDetailActivity.tempList.get(0)).toString();
            sendIntent1.putExtra(Intent.EXTRA_TEXT, s1);
            sendIntent1.setType("text/plain");
            // The intent is started directly rather than through a chooser, so the system resolves
            // ACTION_SEND for text/plain.
            holder.activity.startActivity(sendIntent1);
        } else {
            Intent sendIntent1 = new Intent();
            sendIntent1.setAction(Intent.ACTION_SEND);
            // Built as ApiConstants.imageBaseUrl followed by activity.posterPath, e.g. the base
            // followed by "/p.jpg".
            String s1 = ApiConstants.imageBaseUrl + holder.activity.posterPath;
            sendIntent1.putExtra(Intent.EXTRA_TEXT, s1);
            sendIntent1.setType("text/plain");
            holder.activity.startActivity(sendIntent1);
        }
    }
}
