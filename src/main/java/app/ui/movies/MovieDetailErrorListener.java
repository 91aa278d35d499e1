package app.ui.movies;

import android.util.Log;

import c.b.b.p.a_2;
import c.b.b.t;

/**
 * Only logs the error. It does not retry and does not change the UI.
 */
public class MovieDetailErrorListener implements a_2 {
    public MovieDetailErrorListener(CastFragment castFragment) {
    }

    @Override
    public void a(t t) {
        t.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }
}
