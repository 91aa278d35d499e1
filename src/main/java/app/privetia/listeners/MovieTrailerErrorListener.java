/*
 * Reports a failed Volley trailer request only by printing the stack trace and writing a debug log
 * under the "dry3" tag; the held activity is not touched.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MovieTrailerErrorListener implements Response.ErrorListener {
    public final MovieDetailActivity activity;

    public MovieTrailerErrorListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }
}
