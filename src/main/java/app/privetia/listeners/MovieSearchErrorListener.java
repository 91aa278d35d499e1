package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;

/**
 * only logs the error; earlier results and search state are left as they were.
 */
public class MovieSearchErrorListener implements c.b.b.p.a_2 {
    public final MoreActivity activity;
    public MovieSearchErrorListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");

    }
}
