/*
 * Closes the watchlist screen on click by finishing its activity, so Android returns to the screen
 * beneath it on the back stack.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.WatchListActivity;

public class WatchListBackClickListener implements View.OnClickListener {
    public final WatchListActivity activity;

    public WatchListBackClickListener(WatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
