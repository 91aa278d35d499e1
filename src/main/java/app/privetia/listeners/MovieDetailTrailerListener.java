/*
 * Handles the trailer list response for the movie detail screen. The JSON is mapped with Gson into
 * activity.trailers, then parsed again so each result's "key" lands in the static
 * MovieDetailActivity.tempList. Only once the keys are stored does it tie the player view to the
 * activity lifecycle, register MovieDetailPlayerListener and set the share button's
 * MovieDetailShareClickListener; both read that list and reach the activity through this object.
 */
package app.privetia.listeners;

import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.model.movieTrailer.ModelDetailMovieTrailer;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieDetailTrailerListener implements Response.Listener {
    public final MovieDetailActivity activity;

    public MovieDetailTrailerListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response; // get the response as String
        ModelDetailMovieTrailer responseObject = new Gson().fromJson(json.toString(), ModelDetailMovieTrailer.class);

        activity.trailers.clear();
        activity.trailers.addAll(responseObject.getMovieTrailers());

        // Handing the model the activity's list makes both refer to the same list object.
        responseObject.setMovieTrailers(activity.trailers);


        try {
            JSONArray trailerArray = new JSONObject(json).getJSONArray("results"); // get the array of youtube keys

            // A result without "key" throws JSONException mid-loop, leaving the list partly filled
            // and skipping the player and share setup below.
            MovieDetailActivity.tempList.clear();
            for (int i = 0; i < trailerArray.length(); i++) {
                JSONObject trailerObject = trailerArray.getJSONObject(i);
                String key = trailerObject.getString("key");
                MovieDetailActivity.tempList.add(key);
            }

            activity.getLifecycle().addObserver(activity.youtubePlayer);

            activity.youtubePlayer.addYouTubePlayerListener(new MovieDetailPlayerListener(this));

            activity.shareButton.setOnClickListener(new MovieDetailShareClickListener(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
