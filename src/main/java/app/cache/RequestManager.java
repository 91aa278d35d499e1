package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import c.b.b.f_2;
import c.b.b.j_2;
import c.b.b.n;
import c.b.b.o;
import c.b.b.v.b_2;
import c.b.b.v.d_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared queue; getInstance builds it on the first call, and later calls reuse it and
 * ignore the Context they pass.
 */
public class RequestManager {

    public static RequestManager instance;
    public static Context context;
    public o requestQueue;

    public f_2 retryPolicy;

    public RequestManager(Context context) {
        // Stored in a static field before getRequestQueue runs, because the queue build reads it.
        // Reordering these two lines gives a NullPointerException.
        RequestManager.context = context;
        requestQueue = getRequestQueue();

        int maxSize = 20;
        // LruCache counts entries by default, so this holds at most 20 bitmaps.
        LruCache<String, Bitmap> imageCache = new LruCache<>(maxSize);
        Map<String, Bitmap> imageMap = new HashMap<>();
        Map<String, Bitmap> loadingImageMap = new HashMap<>();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public <T> void addToRequestQueue(n<T> request) {
        int SOCKET_TIMEOUT = 2500;
        // This replaces the shared retryPolicy on every call, and overwrites any policy the
        // request already had.
        retryPolicy = new f_2(SOCKET_TIMEOUT,  1,  1.0f);
        request.o = retryPolicy;

        getRequestQueue().a(request);
    }

    /**
     * Built lazily on the first call and returned as-is afterwards. Needs context set first.
     */
    public o getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = context.getApplicationContext();
            b_2 network = new b_2(new c.b.b.v.f_2());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            o queue = new o(new d_2(cacheDir), network);
            // Stop any dispatchers that are already running
            c.b.b.d_2 cacheDispatcher = queue.i;
            // A freshly built queue may have no cache dispatcher yet, hence the null check.
            if (cacheDispatcher != null) {
                cacheDispatcher.g = true;
                cacheDispatcher.interrupt();
            }
            j_2[] networkDispatchers = queue.h;
            // index stays 0 through the stop loop, so the start loop fills every slot from the
            // first.
            int index = 0;
            for (j_2 dispatcher : networkDispatchers) {
                if (dispatcher != null) {
                    dispatcher.g = true;
                    dispatcher.interrupt();
                }
            }
            // Start the cache dispatcher and one network dispatcher per slot
            (queue.i = new c.b.b.d_2(queue.c, queue.d, queue.e, queue.g)).start();
            // One network dispatcher per existing slot; the array is filled but never resized.
            for (; index < queue.h.length; index++) {
                j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            // Published only after every dispatcher has started.
            requestQueue = queue;
        }
        return requestQueue;
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

}
