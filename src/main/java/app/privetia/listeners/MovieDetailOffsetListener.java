/*
 * Moves the movie detail controls into the toolbar once the app bar fully collapses. The title
 * text and the back, play, favourite and share buttons become visible then, and all five are
 * hidden again by the first expanding callback after a collapse.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

public class MovieDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final MovieDetailActivity activity;
    public boolean isCollapsed;
    public int totalScrollRange;


    public MovieDetailOffsetListener(MovieDetailActivity activity) {
        this.activity = activity;

        this.isCollapsed=false;
        // The range starts at -1, meaning unread, and is fixed from the first callback onward.
        this.totalScrollRange=-1;

    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if(totalScrollRange==-1){
            totalScrollRange=appBarLayout.getTotalScrollRange();
        }

        // Fully collapsed means the offset equals minus the range, so a range of 600 with an
        // offset of -600 gives 0.
        if(totalScrollRange+verticalOffset==0) {

            isCollapsed=true;
            // The title is set again on every collapsed callback, so a changed movieTitle appears
            // the next time the bar collapses.
            activity.toolbarTitle.setText(activity.movieTitle);
            activity.toolbarTitle.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.favouriteButton.setVisibility(View.VISIBLE);
            activity.shareButton.setVisibility(View.VISIBLE);

        }
        else{

            // Only the first expanding callback after a collapse hides the controls; later scroll
            // steps skip the work.
            if (isCollapsed){

                isCollapsed=false;
                activity.toolbarTitle.setVisibility(View.GONE);
                activity.backButton.setVisibility(View.GONE);
                activity.playButton.setVisibility(View.GONE);
                activity.favouriteButton.setVisibility(View.GONE);
                activity.shareButton.setVisibility(View.GONE);

            }
        }
    }
}
