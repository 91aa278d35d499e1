/*
 * Closes the cast detail screen on click after drawing one id from IdGenerator, the same generator
 * whose ids gate interstitial ads in other listeners.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;

import app.throttle.IdGenerator;

public class CastDetailCloseListener implements View.OnClickListener
{
    public final CastDetailActivity activity;
    public CastDetailCloseListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IdGenerator.nextId();
        activity.finish();
    }
}
