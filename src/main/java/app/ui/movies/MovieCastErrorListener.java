/*
 * Handles a failed cast request by printing its stack trace and one debug log line; the fragment
 * argument is not kept and nothing retries.
 */
package app.ui.movies;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public class MovieCastErrorListener implements ErrorListener {
    public MovieCastErrorListener(CastFragment castFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError t) {
        t.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");
    }
}
