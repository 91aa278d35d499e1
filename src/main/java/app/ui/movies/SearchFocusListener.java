/*
 * Shows the target fragment's comment button area when the field gains focus; losing focus leaves
 * the area as it is.
 */
package app.ui.movies;

import android.view.View;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final CommentsFragment target;

    public SearchFocusListener(CommentsFragment target) {
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            target.commentBtnLayout.setVisibility(View.VISIBLE);
        }
    }
}
