/*
 * Shows one person's detail screen. Name, image and id come from the intent extras, and three
 * requests fill the rest: movie credits fill the movie cast and crew lists, TV credits fill the TV
 * cast and crew lists, and an affiliate ads feed fills a slider. Each request goes through the
 * RequestManager queue. On error, each request sends itself again while the activity is not
 * finishing, using its own retry counter capped at RequestManager.MAX_RETRIES. The floating button
 * toggles the person in AddWatchListPersonDB, recolors its icon to match, and, when a user is
 * signed in, writes or deletes a PersonDB entry through AdHelper.favoriteReference.
 */
package com.ralvoto.privetia.activity;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.CastListAdapter;
import app.adapter.CrewListAdapter;
import app.adapter.UpcomingMovieAdapter;
import app.adapter.CastTvAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.privetia.listeners.CastAffiliateAdClickListener;
import app.privetia.listeners.CastDetailCloseListener;
import app.privetia.listeners.CastDetailOffsetListener;
import app.privetia.listeners.CastPagerPageListener;
import app.throttle.IdGenerator;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import c.f.d.q.e_2;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.PersonDB;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.castMovies.CastCasting;
import com.ralvoto.privetia.model.castMovies.CastCrew;
import com.ralvoto.privetia.model.castMovies.ModelCastMovies;
import com.ralvoto.privetia.model.castTV.CastTV;
import com.ralvoto.privetia.model.castTV.CrewTV;
import com.ralvoto.privetia.model.castTV.ModelCastTV;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzp;

import java.util.ArrayList;

/**
 * Holds the views, adapters, list data and retry counters for one person; the close, offset and
 * pager listeners are all constructed with this activity as their argument.
 */
public class CastDetailActivity extends AppCompatActivity{

    public ImageView expandedImage;

    public TextView detailTitle, toolbarTitle, job, department;

    public RecyclerView castMovieList ;
    public RecyclerView castCrewMovieList;
    public RecyclerView castTvList;
    public RecyclerView crewTvList;

    public CastListAdapter castMoviesAdapter;
    public UpcomingMovieAdapter castCrewMoviesAdapter;
    public CastTvAdapter castTvAdapter;
    public CrewListAdapter crewTvAdapter;

    public FirebaseUser user;
    public  FloatingActionButton watchlistFab;

    /**
     * Assigned only when a signed-in user adds the person, so it stays null until then.
     */
    public e_2 favoriteReference;

    public FirebaseAuth auth;

    /**
     * Read from the "person_id" extra and used both as the local watchlist key and inside the
     * credit URLs; if the extra is absent, string concatenation puts the text "null" into the URL.
     */
    public String personId;
    public String profileImage, castName;

    public LinearLayout knownForTvCrewLayout, knownForTvCastLayout, knownForCrewLayout, knownForCastLayout;

    /**
     * The credit lists are cleared and refilled on each response, and the adapters are built over
     * these same list objects.
     */
    public ArrayList<CastCasting> castCastings=new ArrayList<>();
    public ArrayList<CastCrew> castCrews=new ArrayList<>();
    public final ArrayList<CastTV> castTvItems=new ArrayList<>();

    public final ArrayList<CrewTV> crewTvItems=new ArrayList<>();

    public ImageButton backButton;

    public ViewPager2 adsPager;
    public CastPagerPageListener pageListener;
    /**
     * Each retry counter starts at 0 and only ever increases, so it counts failures across the
     * whole life of the screen and is not reset after a success.
     */
    public int adRetries;
    public int movieCreditRetries;
    public int tvCreditRetries;
    public final Handler handler = new Handler();
    /**
     * Each run moves the ad slider forward by one page through AdHelper.autoScroll.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            app.ads.AdHelper.autoScroll(adsPager, 1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slide reposts itself through the pager, so it is stopped with the screen.
        handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_detail);

        Intent intent = getIntent();
        // Any of these extras may be missing: a null profileImage falls back to a placeholder
        // below, and a null castName is replaced by an empty string only for the local store.
        profileImage = intent.getStringExtra("profile_image");
        castName = intent.getStringExtra("cast_name");
        personId = intent.getStringExtra("person_id");
        auth = FirebaseAuth.getInstance();
        // currently signed-in user
        user = auth.f;

        b.y.b_2.a(this, R.color.transparent);

        backButton = findViewById(R.id.cast_detail_toolbar_back_btn);
        // The back button and the toolbar title both start hidden; the app bar offset listener
        // attached below is given this activity.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new CastDetailCloseListener(this));

        toolbarTitle = findViewById(R.id.id_cast_title_cast_detail_toolbar);
        toolbarTitle.setText(castName);
        toolbarTitle.setVisibility(View.GONE);

        crewTvList = findViewById(R.id.cast_crew_tv_list);
        castTvList = findViewById(R.id.cast_tv_list);
        castMovieList = findViewById(R.id.cast_movie_list);
        castCrewMovieList = findViewById(R.id.cast_crew_movie_list);
        expandedImage = findViewById(R.id.expandedImageCastDetail);
        knownForTvCrewLayout = findViewById(R.id.known_for_tv_crew_list_tv);
        knownForTvCastLayout = findViewById(R.id.known_for_tv_cast_list_tv);
        knownForCrewLayout = findViewById(R.id.known_for_crew_list_tv);
        knownForCastLayout = findViewById(R.id.known_for_cast_list_tv);
        job = findViewById(R.id.cast_detail_job);
        department = findViewById(R.id.cast_detail_department);
        detailTitle = findViewById(R.id.id_cast_title_cast_details);
        detailTitle.setText(castName);
        watchlistFab = findViewById(R.id.cast_fab);

        AppBarLayout appBar = findViewById(R.id.movie_detail_app_bar);
        appBar.addOnOffsetChangedListener(new CastDetailOffsetListener(this));


        // The literal text "null" is treated the same as a missing image, so it loads the
        // placeholder; a value such as "/a.jpg" loads ApiConstants.w500 + "/a.jpg".
        if(profileImage!=null && !profileImage.equals("null"))
            Picasso.get().load( ApiConstants.w500 + profileImage).into(expandedImage, null);
        else
            Picasso.get().load(R.drawable.no_image_available).into(expandedImage, null);

        Drawable wrapDrawable;
        // The first tint follows the stored state, overlay_dark_20 when watchlisted and white
        // otherwise. The click handler uses the same two colors, so the icon always matches what
        // AddWatchListPersonDB holds.
        if (AddWatchListPersonDB.isPersonWatchListed(personId)) {
            // DrawableCompat.wrap returns a drawable that accepts setTint, and the wrapped
            // drawable is then set back on the button.
            wrapDrawable = DrawableCompat.wrap(watchlistFab.getDrawable());
            DrawableCompat.setTint(wrapDrawable, androidx.core.content.ContextCompat.getColor(CastDetailActivity.this, R.color.overlay_dark_20));
        } else {
            wrapDrawable = DrawableCompat.wrap(watchlistFab.getDrawable());
            DrawableCompat.setTint(wrapDrawable, androidx.core.content.ContextCompat.getColor(CastDetailActivity.this, android.R.color.white));
        }
        watchlistFab.setImageDrawable(wrapDrawable);

        // The two credit requests and the ad request are queued independently, so their responses
        // can arrive in any order, and each response touches only its own views.
        loadMovieCredits(personId);
        loadTvCredits(personId);


        setupAdsSlider();

        watchlistFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // an interstitial ad on every fourth value
                int value = IdGenerator.nextId();
                // The ad check runs before the toggle and does not block it: for instance, a value
                // of 8 shows the ad and the watchlist still changes.
                if(value%4==0) {
                    InterstitialAdHelper.showAd(false, CastDetailActivity.this, new AdCallback());
                }

                // The state is read again from the store on every click rather than kept in a
                // field, so each click toggles relative to the stored state.
                if (!AddWatchListPersonDB.isPersonWatchListed(personId)) {
                    // Only the local store gets these empty-string fallbacks; the PersonDB built
                    // below receives the raw castName and profileImage, which may be null.
                    String name = castName == null ? "" : castName;
                    String poster = profileImage == null ? "" : profileImage;
                    AddWatchListPersonDB.addPersonData(personId, name, poster);

                    Drawable wrapDrawable = DrawableCompat.wrap(watchlistFab.getDrawable());
                    DrawableCompat.setTint(wrapDrawable, androidx.core.content.ContextCompat.getColor(CastDetailActivity.this, R.color.overlay_dark_20));
                    watchlistFab.setImageDrawable(wrapDrawable);
                    e.a.a.e_2.c(CastDetailActivity.this, "Marked as watchlist",
                            1, true).show();

                    if(user!=null) {
                        // Adding and removing build the reference from the same user value and the
                        // same "Favorite" and "Person" names together with personId, so both reach
                        // the same entry.
                        favoriteReference = app.ads.AdHelper.favoriteReference(((zzp) user).d.c, "Favorite", "Person").a(personId);
                        PersonDB person = new PersonDB(personId, castName, profileImage);
                        favoriteReference.a(person);
                    }
                } else {
                    // The local entry is removed first and the icon turns white, and the remote
                    // removal only runs when a user is signed in.
                    AddWatchListPersonDB.deletePersonData(personId);

                    Drawable wrapDrawable = DrawableCompat.wrap(watchlistFab.getDrawable());
                    DrawableCompat.setTint(wrapDrawable, androidx.core.content.ContextCompat.getColor(CastDetailActivity.this, android.R.color.white));
                    watchlistFab.setImageDrawable(wrapDrawable);

                    if(user!=null) {
                        e_2 favRef = app.ads.AdHelper.favoriteReference(((zzp) user).d.c, "Favorite", "Person");
                        favRef.a(personId).b();
                    }
                    e.a.a.e_2.b(CastDetailActivity.this, "Removed from watchlist",
                            1, true).show();
                }

            }
        });
    }



    /**
     * Fills the ad slider from the affiliate ads feed. Each call, including the retry on error,
     * replaces the page listener on the pager.
     */
    public final void setupAdsSlider(){
        // The pager is looked up again on every call, including retries. Unregistering the
        // previous listener before registering a new one leaves just one page callback from this
        // method on the pager.
        adsPager = findViewById(R.id.viewPagerAdsImageSlider2);
        adsPager.unregisterOnPageChangeCallback(pageListener);
        pageListener=new CastPagerPageListener(this);
        // page change callback of the ads slider
        adsPager.registerOnPageChangeCallback(pageListener);
        String url = "https://ads.example/data/affiliateAds.json";

        // The response listener is an anonymous CastDetailAffiliateAdsPanel, so inside onResponse
        // `this` is the panel, and the panel is what the ad click listener receives.
        final StringRequest request = new StringRequest(Request.Method.GET, url, new CastDetailAffiliateAdsPanel() {
            @Override
            public void onResponse(Object response) {
                ModelAffiliateAds adList=new Gson().fromJson(response.toString(),ModelAffiliateAds.class);

                ArrayList<AffiliateAd> adItems = adList.getAffiliateAds();

                int listLength = adItems.size();

                TextView shortDescription = findViewById(R.id.adsShortDescription2);
                TextView storeName = findViewById(R.id.eStore2);
                TextView productPrice = findViewById(R.id.product_price2);
                RelativeLayout adsParent = findViewById(R.id.adsParentRL2);

                // A random ad is picked from the whole list; its texts, rating, sale percent,
                // click target and images all come from this one ad.
                AffiliateAd ad = app.ads.AdHelper.pickRandomItem(listLength, adItems);
                app.ads.AdHelper.bindAdTexts(ad, shortDescription, productPrice, storeName);
                // The rating text returned here decides below whether the section looked up as
                // saleParentLL2 stays visible.
                String rating = app.ads.AdHelper.bindRating(findViewById(R.id.ratingBar2), 5, ad);

                int ratingValue = 0;
                // A missing rating leaves ratingValue at 0; a rating that is not a whole number makes
                // parseInt throw.
                if (rating != null)
                    ratingValue = Integer.parseInt(rating);
                LinearLayout ratingSection = findViewById(R.id.saleParentLL2);
                TextView salePercent = findViewById(R.id.saleInPercent2);

                // Only a rating of 0, or a missing one, hides that section; a rating of "4" leaves
                // it shown.
                if(ratingValue==0) ratingSection.setVisibility(View.GONE);

                // The sale text is set even when its section is hidden; a sale percent of 25 shows
                // as "25%".
                salePercent.setText(ad.getSalePercent() + "%");
                adsParent.setOnClickListener(new CastAffiliateAdClickListener(this, ad));

                // The adapter also receives the pager, alongside the chosen ad's image links.
                AffiliateImageAdapter adapter = new AffiliateImageAdapter(CastDetailActivity.this,
                        ad.getAffiliateImageLink(), adsPager);
                adsPager.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failed request is re-sent by calling this method again, a few times at most
                // while the screen is open.
                if (!isFinishing() && adRetries++ < RequestManager.MAX_RETRIES) {
                    setupAdsSlider();
                }
            }
        });

        // The queue is fetched with the application context rather than with the activity.
        RequestManager.getInstance(getApplicationContext())
                .addToRequestQueue(request);
    }

    /**
     * The affiliate-ads response listener; the ad click listener starts the ad link from activity.
     */
    public abstract class CastDetailAffiliateAdsPanel implements Response.Listener {
        public final CastDetailActivity activity = CastDetailActivity.this;
    }

    /**
     * Requests the person's movie credits and parses the JSON with Gson into ModelCastMovies; cast
     * entries go to one list and crew entries to the other.
     */
    public final void loadMovieCredits(String id){
        String url = ApiConstants.baseUrl+"/person/"+id+"/movie_credits?api_key=YOUR_API_KEY";
        final StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ModelCastMovies model=new Gson().fromJson(response.toString(),ModelCastMovies.class);

                // Clearing before addAll makes each response replace the contents instead of
                // appending, and the model is then pointed at the field list.
                castCastings.clear();
                castCastings.addAll(model.getCastCasting());
                model.setCastCasting(castCastings);

                // Cast on the movie list
                castMoviesAdapter = new CastListAdapter(CastDetailActivity.this,castCastings);
                castMovieList.setAdapter(castMoviesAdapter);

                // Crew on the movie list
                castCrews.clear();
                castCrews.addAll(model.getCastCrew());
                model.setCastCrew(castCrews);

                castCrewMoviesAdapter = new UpcomingMovieAdapter(CastDetailActivity.this,castCrews);
                castCrewMovieList.setAdapter(castCrewMoviesAdapter);

                // An empty cast list hides both its heading layout and its RecyclerView; the crew
                // check below works the same way on its own pair.
                if(castCastings.isEmpty()) {
                    knownForCastLayout.setVisibility(View.GONE);
                    castMovieList.setVisibility(View.GONE);
                }
                if(castCrews.isEmpty()) {
                    knownForCrewLayout.setVisibility(View.GONE);
                    castCrewMovieList.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // On error the same id is requested again, a few times at most while the screen
                // is open.
                if (!isFinishing() && movieCreditRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovieCredits(id);
                }
            }
        });

        RequestManager.getInstance(getApplicationContext())
                .addToRequestQueue(request);
    }

    /**
     * Requests TV credits and follows the same clear, refill, adapter and hide steps as the movie
     * credits, but it does not set the lists back on the model.
     */
    public final void loadTvCredits(String id){
        String url = ApiConstants.baseUrl+"/person/"+id+"/tv_credits?api_key=YOUR_API_KEY";
        final StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ModelCastTV model=new Gson().fromJson(response.toString(),ModelCastTV.class);

                // castTvItems and crewTvItems are final, so only their contents change; each
                // response empties and refills them.
                castTvItems.clear();
                castTvItems.addAll(model.getCastTV());

                castTvAdapter = new CastTvAdapter(CastDetailActivity.this,castTvItems);
                castTvList.setAdapter(castTvAdapter);

                // Crew

                crewTvItems.clear();
                crewTvItems.addAll(model.getCrewTv());

                crewTvAdapter = new CrewListAdapter(CastDetailActivity.this,crewTvItems);
                crewTvList.setAdapter(crewTvAdapter);

                // An empty TV cast list hides its heading and list, and an empty TV crew list does
                // the same for its own pair.
                if(castTvItems.isEmpty()) {
                    knownForTvCastLayout.setVisibility(View.GONE);
                    castTvList.setVisibility(View.GONE);
                }
                if(crewTvItems.isEmpty()) {
                    knownForTvCrewLayout.setVisibility(View.GONE);
                    crewTvList.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // On error the same id is requested again, a few times at most while the screen
                // is open.
                if (!isFinishing() && tvCreditRetries++ < RequestManager.MAX_RETRIES) {
                    loadTvCredits(id);
                }
            }
        });

        RequestManager.getInstance(getApplicationContext())
                .addToRequestQueue(request);
    }
}
