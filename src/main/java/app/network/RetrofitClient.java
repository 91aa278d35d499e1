package app.network;

import c.f.f.j_2;

import h.t;
import h.x;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import k.l;
import k.o;
import k.q;

/**
 * Keeps one shared client in a static field.
 */
public class RetrofitClient {
    public static o retrofit;
    // Builds the TMDb client once, with the built-in and Gson converters
    public static o getRetrofit() {
        // Built only on the first call, so edits here reach only a fresh process.
        if (retrofit == null) {
            l platform = l.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            // Added before the Gson factory; list order carries into converters.
            converterFactories.add(new k.a_2());
            q.a("https://api.themoviedb.org/3/", "baseUrl == null");
            t.a_2 urlBuilder = new t.a_2();
            // Any parse result other than SUCCESS leaves baseUrl null, which throws below.
            t baseUrl = urlBuilder.a(null, "https://api.themoviedb.org/3/") == t.a_2.a_3.SUCCESS ? urlBuilder.a() : null;
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: https://api.themoviedb.org/3/");
            }
            q.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f;
            // A trailing slash leaves an empty last segment; "…/3" without it throws here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            j_2 gson = new j_2();
            k.r.a.a_2 gsonConverterFactory = new k.r.a.a_2(gson);
            q.a(gsonConverterFactory, "factory == null");
            converterFactories.add(gsonConverterFactory);
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            x client = new x(new x.b_2());
            Executor callbackExecutor = platform.a();
            // Copies the lists, so later edits to the originals don't reach the client.
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.add(platform.a(callbackExecutor));
            ArrayList converters = new ArrayList<>(converterFactories);
            retrofit = new o(client, baseUrl, converters, adapterFactories, callbackExecutor, false);
        }
        return retrofit;
    }
}
