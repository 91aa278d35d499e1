/*
 * Copies the comment field's text into the fragment after each edit. The other two callbacks do
 * nothing.
 */
package app.ui.movies;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps CommentsFragment.commentText equal to the comment field, so submitComment saves the text
 * as typed.
 */
public class CommentTextWatcher implements TextWatcher {
    public final CommentsFragment fragment;

    public CommentTextWatcher(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString takes the text as it is now, so a cleared field stores an empty string, not
        // null.
        fragment.commentText = s.toString();
    }
}
