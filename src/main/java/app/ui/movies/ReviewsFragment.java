/*
 * Lets a signed-in user read and write reviews for one title. onCreateView reads movie_id and
 * mediaType from the arguments, wires the buttons and the input, and builds a Firestore-backed
 * list of the documents under mediaType/movieId/review. onStart and onStop start and stop that
 * list's listening. onResume reads the current user each time and shows either the review input
 * with a profile picture or a sign-in view that launches LoginActivity. A text watcher keeps the
 * typed text in reviewText, and submitReview writes it to a document keyed by the user's id,
 * showing a toast on success or on failure.
 */
package app.ui.movies;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.adapter.AdapterFireStoreMovieComment;
import com.ralvoto.privetia.model.MovieCommentModel;
import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class ReviewsFragment extends Fragment implements View.OnClickListener {

    public FirebaseAuth auth;
    public FirebaseUser user;
    public FirebaseFirestore firestore;
    public FrameLayout signInLayout;
    public FrameLayout loginLayout;
    public Button cancelButton;
    public Button submitButton;
    public LinearLayout commentLayout;
    public TextInputEditText reviewInput;
    public ImageView profileImage;
    public RelativeLayout commentButtonLayout;
    public RecyclerView reviewsRecycler;
    /**
     * Updated after every edit by ReviewTextWatcher; submitReview reads this field, not the input
     * view.
     */
    public String reviewText;
    public AdapterFireStoreMovieComment reviewsAdapter;
    /**
     * facebookId and displayName start empty and are set in onResume from the last matching
     * provider entry.
     */
    public String facebookId = "";
    public String displayName = "";
    /**
     * Set on each submit and used as the review document's id, so each user has one review per
     * title.
     */
    public String userId;
    public String movieId;
    public String mediaType;

    /**
     * Writes the current reviewText as a MovieCommentModel to mediaType/movieId/review/userId and
     * reports the outcome on the main thread.
     */
    public final void submitReview() {

        // user is read again on every resume. Signed out, or with no text typed, submitting does
        // nothing.
        if (user != null && !TextUtils.isEmpty(reviewText)) {

            userId = ((zzp) auth.f).d.c;
            // The write may end after the fragment is detached, so the toasts keep the app's
            // context.
            Context appContext = requireContext().getApplicationContext();
            // Uses the same collection path as the list query in onCreateView, so a successful
            // write reaches the listening adapter.
            final DocumentReference docRef = firestore.collection(mediaType)
                    .document(movieId).collection("review")
                    .document(userId);

            // The review date is the device's current time at submit.
            Date reviewDate = Calendar.getInstance().getTime();
            // set writes the whole document, so submitting again replaces the user's earlier
            // review for this title.
            Task<Void> task = docRef.set(new MovieCommentModel(facebookId, displayName
                    , reviewText, reviewDate));

            OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            };

            // This listener and the two below all run on the main thread, because the success path
            // touches views.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void task) {
                    // Clearing focus hides the button row through ReviewFocusListener.
                    reviewInput.clearFocus();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Clearing the text also empties reviewText through the watcher, so
                        // tapping submit again sends nothing. The text is cleared only on KitKat
                        // and later.
                        Objects.requireNonNull(reviewInput.getText()).clear();
                    }
                    e.a.a.e_2.c(appContext, "Submitted Successfully", 1, true).show();
                }
            });

            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    e.a.a.e_2.a(appContext, "Try Again", 1, true).show();
                }
            });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reviews, container, false);

        // The arguments must be present; both values form the Firestore path used for reading and
        // writing.
        movieId = getArguments().getString("movie_id");
        mediaType = getArguments().getString("mediaType");

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        user = auth.f;

        reviewsRecycler = rootView.findViewById(R.id.mFireStoreList);

        cancelButton = rootView.findViewById(R.id.cancelBtn);
        // The fragment handles both button clicks itself and routes them by view id in onClick.
        cancelButton.setOnClickListener(this);

        submitButton = rootView.findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(this);

        signInLayout = rootView.findViewById(R.id.signInBtn);
        loginLayout = rootView.findViewById(R.id.loginLayoutFrame);
        commentLayout = rootView.findViewById(R.id.commentLayout);
        profileImage = rootView.findViewById(R.id.image_profile_picture);
        reviewInput = rootView.findViewById(R.id.search_query_input);
        // Sets the label on the keyboard's action key; the editor action itself goes to
        // SearchEditorActionListener.
        reviewInput.setImeActionLabel("Submit", KeyEvent.KEYCODE_ENTER);
        commentButtonLayout = rootView.findViewById(R.id.commentBtnLayout);
        // The submit/cancel row is shown only while the input has focus; see ReviewFocusListener.
        commentButtonLayout.setVisibility(View.GONE);
        reviewInput.setOnFocusChangeListener(new ReviewFocusListener());
        reviewInput.addTextChangedListener(new ReviewTextWatcher());
        reviewInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Query
        CollectionReference query = firestore.collection(mediaType).document(movieId).collection("review");
        // Changes that touch only metadata are excluded, so the list updates only when document
        // contents change.
        MetadataChanges logOption = MetadataChanges.EXCLUDE;
        // Each snapshot is converted into a MovieCommentModel.
        ClassSnapshotParser parser = new ClassSnapshotParser<>(MovieCommentModel.class);
        FirestoreArray snapshots = new FirestoreArray<>(query, logOption, parser);
        FirestoreRecyclerOptions<MovieCommentModel> options = new FirestoreRecyclerOptions.Builder<MovieCommentModel>().setSnapshotArray(snapshots).build();

        // The adapter fills the list only after startListening runs in onStart.
        reviewsAdapter = new AdapterFireStoreMovieComment(options, getContext());

        // Review list setup
        reviewsRecycler.setHasFixedSize(true);
        reviewsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewsRecycler.setAdapter(reviewsAdapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The user is read again on every resume, so returning from LoginActivity switches from
        // the sign-in view to the review view.
        user = auth.f;
        // Signed in: show the input and load the picture. Signed out: show the sign-in view.
        if (user != null) {

            loginLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);

            // Every listed provider overwrites both values, so the last matching entry wins. For
            // example, a Google entry followed by a password entry leaves the password entry's uid
            // and name.
            for (UserInfo provider : user.getProviderData()) {
                if ("facebook.com".equals(provider.getProviderId())
                        || "google.com".equals(provider.getProviderId())
                        || "password".equals(provider.getProviderId())
                        || "phone".equals(provider.getProviderId())) {

                    facebookId = provider.getUid();
                    displayName = provider.getDisplayName();
                }
            }

            // The picture path is built from the provider uid with a height of 500. With no
            // matching provider, facebookId keeps its earlier or empty value.
            String url = new StringBuilder("https://graph.facebook.com/").append(facebookId).append("/picture?height=500").toString();
            com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.get().load(url);
            // The user drawable shows while the picture loads.
            load.placeholder(R.drawable.user);
            load.into(profileImage, null);

        } else {
            commentLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // The sign-in listener is set again on each resume while signed out.
            signInLayout.setOnClickListener(new LoginClickListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the two buttons registered in onCreateView; any other id is ignored.
        switch (v.getId()) {
            case R.id.submitBtn:
                submitReview();
                break;
            case R.id.cancelBtn:
                // Cancel clears focus and the text, which also empties reviewText through the
                // watcher, and then hides the button row explicitly.
                reviewInput.clearFocus();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(reviewInput.getText()).clear();
                }
                commentButtonLayout.setVisibility(View.GONE);
                break;
        }
    }

    private class ReviewFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Any loss of focus hides the row, including the clearFocus calls after a submit or a
            // cancel.
            if (hasFocus) {
                commentButtonLayout.setVisibility(View.VISIBLE);
            } else {
                commentButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    private class ReviewTextWatcher implements TextWatcher {

        private ReviewTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored on every change so submitReview sees the latest text, including an empty
            // string after the input is cleared.
            reviewText = s.toString();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening runs only between onStart and onStop, so Firestore updates reach the list only
        // while the fragment is started.
        reviewsAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        reviewsAdapter.stopListening();
    }

}
