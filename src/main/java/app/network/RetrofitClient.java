package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared client in a static field.
 */
public class RetrofitClient {
    public static Retrofit retrofit;
    // Builds the TMDb client once, with the built-in and Gson converters
    public static Retrofit getRetrofit() {
        // Built only on the first call, so edits here reach only a fresh process.
        if (retrofit == null) {
            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            OkHttpClient client = new OkHttpClient();
            // build() puts the built-in converters before the Gson factory; baseUrl throws
            // IllegalArgumentException unless the URL ends in "/".
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.themoviedb.org/3/")
                    .addConverterFactory(gsonConverterFactory)
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
