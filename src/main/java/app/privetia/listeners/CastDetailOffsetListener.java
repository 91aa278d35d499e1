/*
 * Swaps the cast detail title between the header and the toolbar as the app bar scrolls. On full
 * collapse the toolbar title and back button appear and the detail title is hidden; the first
 * expanding callback after that reverses all three.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

public class CastDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public boolean isCollapsed;
    public int totalScrollRange;
    public final CastDetailActivity activity;

    public CastDetailOffsetListener(CastDetailActivity activity) {
        this.activity = activity;
        this.isCollapsed = false;
        // -1 marks the range as not yet read; the first callback reads it from the app bar and it
        // is kept after that.
        this.totalScrollRange = -1;
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


        if(totalScrollRange==-1){
            totalScrollRange=appBarLayout.getTotalScrollRange();
        }


        // The offset is 0 when fully expanded and minus the range when fully collapsed, so a range
        // of 400 with an offset of -400 sums to 0.
        if(totalScrollRange+verticalOffset==0) {

            isCollapsed=true;
            activity.detailTitle.setVisibility(View.GONE);
            activity.toolbarTitle.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.VISIBLE);


        }
        else{

            // The flag lets the views switch back once per collapse instead of on every scroll
            // step.
            if (isCollapsed){

                isCollapsed=false;
                activity.detailTitle.setVisibility(View.VISIBLE);
                activity.toolbarTitle.setVisibility(View.GONE);
                activity.backButton.setVisibility(View.GONE);

            }
        }
    }
}
