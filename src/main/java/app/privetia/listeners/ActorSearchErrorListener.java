package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;

public class ActorSearchErrorListener implements c.b.b.p.a_2 {
    public final MoreActivity activity;
    public ActorSearchErrorListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");

    }
}
