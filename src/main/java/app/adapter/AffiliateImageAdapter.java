/*
 * Feeds a ViewPager2 slider with affiliate images, one page per AffiliateImageLink, loaded through
 * Picasso. Binding a page loads its image or a fallback drawable. When the second-to-last page is
 * bound, the adapter posts notifyRunnable to the pager, which grows the item list by a copy of
 * itself. The item list is shared with the caller and that runnable changes it in place.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.affiliateAds.AffiliateImageLink;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ads.AdHelper;

public class AffiliateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The adapter reads this list and also appends to it; the constructor keeps the caller's list
     * object rather than building its own.
     */
    public ArrayList<AffiliateImageLink> AffiliateImageItems;
    /**
     * Used only to post notifyRunnable, so the list change runs after the current bind instead of
     * inside it.
     */
    public ViewPager2 viewPager2;

    public AffiliateImageAdapter(Activity activity, ArrayList<AffiliateImageLink> AffiliateImageItems, ViewPager2 viewPager2) {
        this.activity = activity;
        this.AffiliateImageItems = AffiliateImageItems;
        this.viewPager2 = viewPager2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AffiliateImageViewHolder(
                AdHelper.inflate(parent, R.layout.verfication_image_section_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AffiliateImageSlider(((AffiliateImageViewHolder) holder).image, AffiliateImageItems.get(position).getImage());
        // Fires when the second-to-last item is bound, e.g. at position 3 of 5 items. The list
        // then doubles to 10, and the next trigger is position 8.
        if(position == this.AffiliateImageItems.size() - 2){
            viewPager2.post(notifyRunnable);
        }
    }

    private void AffiliateImageSlider(RoundedImageView imageView, String slideImagePath) {
        RequestCreator request;
        // A null path and the literal text "null" both fall back to the bundled no-image drawable.
        if (slideImagePath != null && !slideImagePath.equals("null")) {
            request = Picasso.get().load(slideImagePath);
        } else {
            request = Picasso.get().load(R.drawable.no_image_available);
        }

        // The skeleton drawable shows until the load finishes; the callback is null, so load
        // failures are not reported here.
        request.placeholder(R.drawable.image_skeleton);
        request.into(imageView, null);
    }

    @Override
    public int getItemCount() {
        return AffiliateImageItems.size();
    }

    // Appends the current items again so the slider can keep scrolling.
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing the list to its own addAll appends a copy of its current contents, doubling
            // its size.
            AffiliateImageItems.addAll(AffiliateImageItems);
            notifyDataSetChanged();
        }
    };

    public class AffiliateImageViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public ConstraintLayout parentLayout;

        public AffiliateImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_section_Slider);
            parentLayout = itemView.findViewById(R.id.parent);
        }
    }
}
