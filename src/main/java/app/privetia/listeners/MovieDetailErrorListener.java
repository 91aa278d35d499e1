/*
 * Handles a failed Volley request for the movie detail screen by printing the error's stack trace
 * and writing a debug line under the "dry3" tag; nothing on screen changes.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MovieDetailErrorListener implements Response.ErrorListener {
    public final MovieDetailActivity activity;

    public MovieDetailErrorListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }

}
