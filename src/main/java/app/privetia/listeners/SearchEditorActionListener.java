/*
 * Runs a search when the user submits the search field. On an IME search or done action, or an
 * Enter press without Shift, it clears focus, toggles the soft keyboard, maps the activity's
 * pendingQuery to a search type, and starts the matching search request or requests.
 */
package app.privetia.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralvoto.privetia.activity.MoreActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final MoreActivity activity;

    public SearchEditorActionListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                keyEvent != null &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // IME actions arrive with a null key event. Shift+Enter, and the up event that newer
            // TextViews send with the IME action too, fall through to return false and are not
            // treated as a submit.
            if (keyEvent == null || !keyEvent.isShiftPressed() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // the user is done typing.
                activity.searchInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                // -1 stays when pendingQuery matches none of the four strings. In that case no
                // search starts, but the event is still consumed by returning true.
                int status= -1;

                // The strings must match those written by MoreSearchTypeSpinnerListener exactly.
                // For example, spinner position 3 stores "Actor", which maps to 2 and calls
                // searchPeople.
                switch (activity.pendingQuery) {
                    case "Movie":
                        status = 0;
                        break;
                    case "TvShow":
                        status = 1;
                        break;
                    case "Actor":
                        status = 2;
                        break;
                    case "Movie&TvShow":
                        status = 3;
                        break;
                }

                switch (status) {

                    case 0:

                        // Each search reads activity.searchQuery rather than the text view, so the
                        // query must already be stored there when the user submits.
                        activity.searchMovies(activity, activity.searchQuery);
                        break;
                    case 1:

                        activity.searchTvShows(activity, activity.searchQuery);
                        break;
                    case 2:

                        activity.searchPeople(activity, activity.searchQuery);
                        break;
                    case 3:

                        // The combined type sends three requests, and each response listener opens
                        // its own results dialog, so up to three dialogs can appear.
                        activity.searchMovies(activity, activity.searchQuery);
                        activity.searchPeople(activity, activity.searchQuery);
                        activity.searchTvShows(activity, activity.searchQuery);
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
