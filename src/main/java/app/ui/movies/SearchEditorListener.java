/*
 * Submits a comment from the editor on Done, Search or an Enter key press. Shift+Enter is the
 * exception and is left to the editor.
 */
package app.ui.movies;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorListener implements TextView.OnEditorActionListener {
    public final CommentsFragment target;

    public SearchEditorListener(CommentsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // event can be null for IME actions, so it is checked before use; only the key-down of
        // Enter counts, not the key-up.
        if (
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                        (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        ((event != null) &&
                                (event.getAction() == KeyEvent.ACTION_DOWN) &&
                                (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        ) {

            // Returning false leaves Shift+Enter unconsumed, so the text view handles it itself.
            if (event != null && event.isShiftPressed()) {
                return false;
            } else {

                target.submitComment();
                Log.d("press", "onEditorAction: press shift");

                return true; // consume.
            }
        } else {
            return false;
        }
    }
}
