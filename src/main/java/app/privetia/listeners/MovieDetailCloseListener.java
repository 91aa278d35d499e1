/*
 * Closes the movie detail screen when clicked; unlike the two other close listeners here, it draws
 * no id from IdGenerator.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class MovieDetailCloseListener implements View.OnClickListener
{
    public final MovieDetailActivity activity;

    public MovieDetailCloseListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
