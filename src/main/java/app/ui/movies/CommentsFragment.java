/*
 * Shows and posts comments for one title. The Firestore path comes from the mediaType and movie_id
 * arguments: collection mediaType, document movieId, subcollection comment. A FirestoreArray over
 * that path feeds AdapterFireStoreMovieComment, which listens only between onStart and onStop.
 * onResume picks between the sign-in frame and the comment box, and it copies a provider uid and
 * display name into fields. submitComment later writes those fields together with commentText.
 */
package app.ui.movies;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Serves as the click listener for both cancelBtn and submitBtn; onClick tells them apart by view
 * id.
 */
public class CommentsFragment extends Fragment implements View.OnClickListener{
    public FirebaseAuth auth;
    public FirebaseUser user;
    public FirebaseFirestore firestore;
    public String userId;
    public AdapterFireStoreMovieComment adapterStatus;
    public String movieId,mediaType,commentText;
    public RecyclerView mRecyclerView;
    public ImageView image_profile;
    public FrameLayout signInBtn, loginLayoutFrame;
    public LinearLayout comment_layout;
    public Button cancelBtn,submitBtn;
    public TextInputEditText search_query_input;
    public RelativeLayout commentBtnLayout;
    /**
     * Provider uid and display name of the last matching provider found in onResume; every
     * submitted comment carries them.
     */
    public String facebookID="";
    public String fullName="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_comments, container, false);

         // getArguments() must be non-null here, and both strings name the Firestore path used for
         // listing and for writing.
         movieId= getArguments().getString("movie_id");
         mediaType= getArguments().getString("mediaType");
        auth=FirebaseAuth.getInstance();
        firestore=FirebaseFirestore.getInstance();
        mRecyclerView= inflate.findViewById(R.id.mFireStoreList);
        cancelBtn= inflate.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        submitBtn= inflate.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);

        signInBtn= inflate.findViewById(R.id.signInBtn);
        loginLayoutFrame= inflate.findViewById(R.id.loginLayoutFrame);
        comment_layout= inflate.findViewById(R.id.commentLayout);
        image_profile= inflate.findViewById(R.id.image_profile_picture);
        search_query_input= inflate.findViewById(R.id.search_query_input);
        // Sets the keyboard action label, with KEYCODE_ENTER as the action id reported to the
        // editor action listener.
        search_query_input.setImeActionLabel("Submit",KeyEvent.KEYCODE_ENTER);
        commentBtnLayout= inflate.findViewById(R.id.commentBtnLayout);
        // The cancel and submit row starts hidden; cancel hides it again.
        commentBtnLayout.setVisibility(View.GONE);


        search_query_input.setOnFocusChangeListener(new SearchFocusListener(this));

        search_query_input.addTextChangedListener(new CommentTextWatcher(this));
        search_query_input.setOnEditorActionListener(new SearchEditorListener(this));

        // This is the same path submitComment writes to, so a new comment reaches the list through
        // the listening adapter.
        CollectionReference query= firestore.collection(mediaType).document(movieId).collection("comment");

        // EXCLUDE skips snapshots whose only change is metadata, such as pending-write state, so
        // the list refreshes only when the data changes.
        MetadataChanges metadataChanges = MetadataChanges.EXCLUDE;
        ClassSnapshotParser<MovieCommentModel> parser = new ClassSnapshotParser<>(MovieCommentModel.class);
        FirestoreArray<MovieCommentModel> snapshots = new FirestoreArray<>(query, metadataChanges, parser);
        FirestoreRecyclerOptions<MovieCommentModel> options = new FirestoreRecyclerOptions.Builder<MovieCommentModel>().setSnapshotArray(snapshots).build();
        adapterStatus= new AdapterFireStoreMovieComment(options,getContext());

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(adapterStatus);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a change in sign-in state made while the fragment was
        // paused shows when it comes back.
        user=auth.f;
        if (user!=null) {
            loginLayoutFrame.setVisibility(View.GONE);
            comment_layout.setVisibility(View.VISIBLE);

            // Entries from the four listed providers overwrite each other in order, so the last
            // matching entry wins; with no match, both fields keep their previous values.
            for (UserInfo userInfo : user.getProviderData()) {
                if ("facebook.com".equals(userInfo.getProviderId()) || "google.com".equals(userInfo.getProviderId())
                        || "password".equals(userInfo.getProviderId()) || "phone".equals(userInfo.getProviderId())) {
                    facebookID = userInfo.getUid();
                    fullName=userInfo.getDisplayName();
                }
            }
            // The picture URL is built from facebookID; the user drawable shows until the image
            // loads, and no callback is passed.
            String profilePhotoUrl="https://graph.facebook.com/" + facebookID + "/picture?height=500";
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(profilePhotoUrl);
            imageRequest.placeholder(R.drawable.user);
            imageRequest.into(image_profile,null);
        }else {
            comment_layout.setVisibility(View.GONE);
            loginLayoutFrame.setVisibility(View.VISIBLE);
            // The sign-in listener is attached only in the signed-out branch, each time that
            // branch runs.
            signInBtn.setOnClickListener(new CommentsLoginClickListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening is tied to onStart and onStop, so no snapshot updates arrive while the
        // fragment is stopped.
        adapterStatus.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapterStatus.stopListening();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:
                // Cancel drops focus and the typed text, then hides the button row; requireNonNull
                // throws if getText() returns null.
                search_query_input.clearFocus();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(search_query_input.getText()).clear();
                }
                commentBtnLayout.setVisibility(View.GONE);
                break;
            case R.id.submitBtn:
                submitComment();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when user was null at the last onResume or no text was typed. commentText is
     * read as it stands at click time, and the timestamp comes from the device clock.
     */
    public final void submitComment() {
        if (user!=null && !TextUtils.isEmpty(commentText)){
            String uid = ((zzp) auth.f).d.c;
            userId=uid;
            // The write may end after the fragment is detached, so the toasts keep the app's
            // context.
            Context appContext = requireContext().getApplicationContext();

            // Using uid as the document id gives one comment per user per title: a second submit
            // replaces the earlier one through set().
            DocumentReference document = firestore.collection(mediaType).document(movieId).collection("comment").document(uid);
            Date currentTime = Calendar.getInstance().getTime();
            // facebookID and fullName come from the last onResume, not from this call.
            MovieCommentModel modelMyComment=new MovieCommentModel(this.facebookID, this.fullName,this.commentText,currentTime);
            Task<Void> voidTask = document.set(modelMyComment);
            voidTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
            // These listeners run on the main thread, where view changes are allowed; unlike
            // cancel, success leaves the button row's visibility unchanged.
            voidTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    search_query_input.clearFocus();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        Objects.requireNonNull(search_query_input.getText()).clear();
                    }
                    e.a.a.e_2.c(appContext,"Submitted Successfully",1,true).show();
                }
            });
            // On failure the typed text is kept, so the user can send it again.
            voidTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    e.a.a.e_2.a(appContext,"Try Again",1,true).show();
                }
            });
        }
    }
}
