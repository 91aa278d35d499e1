/*
 * Records which kind of search the spinner selects by writing a type string into the activity's
 * pendingQuery, which SearchEditorActionListener reads on submit.
 */
package app.privetia.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ralvoto.privetia.activity.MoreActivity;

public class MoreSearchTypeSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final MoreActivity activity;

    public MoreSearchTypeSpinnerListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l1) {

        // Position 0 maps to "Movie&TvShow", 1 to "Movie", 2 to "TvShow" and 3 to "Actor"; any
        // other position leaves pendingQuery unchanged. These strings must match the submit
        // listener's cases exactly.
        if (pos == 1){
            activity.pendingQuery="Movie";

        }
        else if (pos == 2){
            activity.pendingQuery="TvShow";

        }
        else if (pos == 3){
            activity.pendingQuery="Actor";

        }
        else if (pos == 0){
            activity.pendingQuery="Movie&TvShow";

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
