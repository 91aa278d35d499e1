/*
 * Takes a trailer list response, keeps the Gson-mapped trailers in activity.trailers, and collects
 * each "key" from the JSON "results" array into the static MovieDetailActivity.tempList. With the
 * keys stored, it ties the player view to the activity lifecycle, adds a
 * MovieTrailerPlayerListener, and sets a MovieShareListener on the share button, passing this
 * object to both.
 */
package app.privetia.listeners;

import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.model.movieTrailer.ModelDetailMovieTrailer;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieTrailerListener implements Response.Listener {
    public final MovieDetailActivity activity;

    public MovieTrailerListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response; // get the response as String
        ModelDetailMovieTrailer responseObject = new Gson().fromJson(json.toString(), ModelDetailMovieTrailer.class);

        activity.trailers.clear();
        activity.trailers.addAll(responseObject.getMovieTrailers());

        // The model is pointed at the same list object that activity.trailers holds.
        responseObject.setMovieTrailers(activity.trailers);

            try {
                JSONArray trailerArray = new JSONObject(json).getJSONArray("results"); // get the array of youtube keys

                // Clearing first means the list holds only this response's keys. If a result lacks
                // "key", the JSONException ends the loop with a partial list and the player and
                // share setup is skipped.
                MovieDetailActivity.tempList.clear();
                for (int i = 0; i < trailerArray.length(); i++) {
                    JSONObject trailerObject = trailerArray.getJSONObject(i);
                    String key = trailerObject.getString("key");
                    MovieDetailActivity.tempList.add(key);
                }

                activity.getLifecycle().addObserver(activity.youtubePlayer);

                activity.youtubePlayer.addYouTubePlayerListener(new MovieTrailerPlayerListener(this));

                activity.shareButton.setOnClickListener(new MovieShareListener(this));

            } catch (JSONException e) {
                e.printStackTrace();
            }

    }
}
