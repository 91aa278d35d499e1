/*
 * Shows comment records from a Firestore query as rows in a RecyclerView, with each commenter's
 * name, comment text and how long ago it was posted. FirestoreRecyclerAdapter supplies the records
 * from the options passed to the constructor. onCreateViewHolder inflates one row layout and wraps
 * it in a CommentViewHolder, which looks up its child views once. onBindViewHolder then fills
 * those views for each position as rows are shown or recycled.
 */
package com.ralvoto.privetia.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.MovieCommentModel;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterFireStoreMovieComment extends FirestoreRecyclerAdapter<MovieCommentModel,
        AdapterFireStoreMovieComment.CommentViewHolder> {

    public AdapterFireStoreMovieComment(FirestoreRecyclerOptions<MovieCommentModel> options, Context context) {
        super(options);

    }

    /**
     * getRelativeTimeSpanString compares the comment time in milliseconds with the current time,
     * so a comment posted five minutes earlier shows as "5 minutes ago". The text is fixed at bind
     * time and only changes when the row is bound again. A null commenting time throws here.
     */
    protected void onBindViewHolder(AdapterFireStoreMovieComment.CommentViewHolder holder, int position, MovieCommentModel movieCommentModel) {
        String timeAgo = DateUtils.getRelativeTimeSpanString(movieCommentModel.getCommentingTime().getTime()).toString();
        holder.timeView.setText(timeAgo);
        holder.nameView.setText(movieCommentModel.getFacebookUserName());
        holder.feedbackView.setText(movieCommentModel.getUserComment());
    }

    @Override
    public AdapterFireStoreMovieComment.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself while the row
        // still gets the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item, parent, false);
        return new CommentViewHolder(v);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView profileImage;
        public TextView nameView,feedbackView,timeView;

        /**
         * The views are looked up once per holder, so binding a recycled row reuses these
         * references instead of searching the layout again.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            nameView = itemView.findViewById(R.id.textViewName);
            feedbackView = itemView.findViewById(R.id.feedback);
            timeView = itemView.findViewById(R.id.textViewTime);
        }
    }
}
