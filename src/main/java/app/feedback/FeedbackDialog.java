/*
 * The constructor starts a single Volley GET for the recommended-apps JSON and returns before it
 * completes. The response is parsed by Gson into an AppInfo array and appended to apps. Errors are
 * only logged, and apps stays as it was. openStore builds the store link from the package name.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import app.cache.RequestManager;

/**
 * Holds what the exit dialog shows and does: the recommended apps of the house-ads feed, the
 * share text, the feedback e-mail address and the rating. The constructor starts loading the
 * feed; until it arrives, or if it fails, the list is empty.
 */
public class FeedbackDialog {
    public Context context;
    /** Filled in place when the feed arrives, so a list handed out earlier sees the apps too. */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public boolean shuffleApps;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AppAdapter adapter;
    /** Tints the exit dialog's buttons when it shows. */
    public boolean hasShowListener = true;
    /** Tints the rating dialog's submit button. */
    public boolean tintButtons = true;
    /** Where low ratings are sent; empty sends every rating to the store. */
    public String email = "";
    public int rating = 1;
    /** Put before the store link when the app is shared. */
    public String shareText = "";

    public FeedbackDialog(Context context, String jsonUrl) {
        this.context = context;
        // Volley calls these listeners back later, on the main thread, so apps changes only there
        // and never during the constructor.
        StringRequest request = new StringRequest(Request.Method.GET, jsonUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parsed apps are appended in feed order. An empty JSON array adds
                        // nothing and leaves the list empty.
                        Collections.addAll(apps, new Gson().fromJson(response, AppInfo[].class));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("FeedbackDialog", "house ads not loaded: " + error);
                    }
                });
        // The request goes on the queue that RequestManager holds for the context, instead of on a
        // queue built per dialog.
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    /** Opens this app's page in the store. */
    public void openStore() {
        // The id parameter is the installed package name. For example, package app.example gives
        // ...details?id=app.example.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
