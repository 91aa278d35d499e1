/*
 * Handles a failed movie search request from Volley by printing the error's stack trace and
 * writing a debug log line; no result list or dialog is changed.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;

public class MovieSearchErrorListener implements com.android.volley.Response.ErrorListener {
    public final MoreActivity activity;
    public MovieSearchErrorListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        Log.d("dry3", "onErrorResponse: ");

    }
}
