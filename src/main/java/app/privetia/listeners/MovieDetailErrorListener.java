package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.network.ErrorCallback;
import app.network.RequestError;

/**
 * Error callback for detail requests; it only prints and logs, so the screen keeps its current
 * state.
 */
public class MovieDetailErrorListener implements ErrorCallback {
    public final MovieDetailActivity activity;

    public MovieDetailErrorListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }

}
