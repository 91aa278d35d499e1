/*
 * Keeps one app-wide Volley request queue behind a lazily created singleton. getInstance builds
 * the instance on its first call. The constructor stores the context in a static field and then
 * builds the queue through getRequestQueue, which backs it with a disk cache and an
 * HttpURLConnection stack and starts it. addToRequestQueue gives each request its own retry policy
 * before queueing it.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestManager {

    /** How many times a screen sends a failed request again before it gives up. */
    public static final int MAX_RETRIES = 3;

    /**
     * Set once by getInstance and returned on every later call.
     */
    public static RequestManager instance;
    public static Context context;
    public RequestQueue requestQueue;

    public DefaultRetryPolicy retryPolicy;

    public RequestManager(Context context) {
        // Must run before getRequestQueue, which reads this static context to find the cache
        // directory and would fail on null.
        RequestManager.context = context;
        requestQueue = getRequestQueue();

        int maxSize = 20;
        LruCache<String, Bitmap> imageCache = new LruCache<>(maxSize);
        Map<String, Bitmap> imageMap = new HashMap<>();
        Map<String, Bitmap> loadingImageMap = new HashMap<>();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public <T> void addToRequestQueue(Request<T> request) {
        int SOCKET_TIMEOUT = 2500;
        // Timeout 2500 ms, one retry, multiplier 1.0: Volley grows the timeout by timeout times
        // multiplier, so the retry waits 5000 ms.
        retryPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT,  1,  1.0f);
        request.setRetryPolicy(retryPolicy);

        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = context.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            // Start the cache dispatcher and one network dispatcher per slot
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * Synchronized so two first calls cannot build two instances; once an instance exists, the
     * context argument is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

}
