package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.network.ErrorCallback;
import app.network.RequestError;

/**
 * Only prints and logs the error. No screen state changes, and nothing is retried here.
 */
public class MovieTrailerErrorListener implements ErrorCallback {
    public final MovieDetailActivity activity;

    public MovieTrailerErrorListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }
}
