/*
 * Closes the more screen on click after drawing one id from IdGenerator, the generator whose ids
 * gate interstitial ads in other listeners.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.MoreActivity;

import app.throttle.IdGenerator;

public class MoreActivityCloseListener implements View.OnClickListener
{
    public final MoreActivity activity;
    public MoreActivityCloseListener(MoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IdGenerator.nextId();
        activity.finish();
    }
}
