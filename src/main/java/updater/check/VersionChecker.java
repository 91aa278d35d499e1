/*
 * Each execute call builds one GET request and hands it to the shared RequestManager queue. The
 * success listener copies three keys into a new VersionInfo and passes it on; a failed request
 * only logs and never reaches the callback. getVersionCode is separate and reads the installed
 * app's own version code.
 */
package updater.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import app.cache.RequestManager;

/**
 * Reads the updater feed at url. Volley fetches it off the main thread and delivers it on the
 * main thread, where the callback gets the VersionInfo and the JSON it was read from.
 */
public class VersionChecker {
    /**
     * The context is used only to reach the shared request queue.
     */
    public final Context context;
    public final String url;
    public final VersionCheckCallback callback;

    public VersionChecker(Context context, String url, VersionCheckCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    public void execute() {
        // A null body makes this a plain GET that sends no JSON.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        VersionInfo info = new VersionInfo();
                        // optInt gives 0 when versionCode is missing or is not a number.
                        info.versionCode = json.optInt("versionCode");
                        // With the key missing, the fallback of true leaves the dialog
                        // dismissible.
                        info.cancelable = json.optBoolean("cancelable", true);
                        // optString returns an empty string rather than null when url is absent,
                        // so info.url is never null.
                        info.url = json.optString("url");
                        // The raw JSON is passed along so the callback can read keys beyond these
                        // three.
                        callback.onVersionInfo(info, json);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No result means no update offer; the check runs again on the next start.
                        Log.d("VersionChecker", "update check failed: " + error);
                    }
                });
        // Nothing is sent until the request joins the queue, and each execute call adds one more
        // request.
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    /** The version code of the installed app. */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback of 0 compares as lower than any positive version code in the feed.
            return 0;
        }
    }
}
