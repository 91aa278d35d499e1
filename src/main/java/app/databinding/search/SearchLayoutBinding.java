/*
 * Declares typed fields for the views of the search screen, so callers reach them directly instead
 * of looking each one up by id. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and then stores each view. A subclass finds the views and supplies
 * them.
 */
package app.databinding.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageButton cancelButton;
    public final View extraSpace;
    public final LinearLayout noDataLayout;
    public final TextView nameToolbar;
    public final TextView secondaryNameToolbar;
    public final NestedScrollView nestedScroll;
    public final RecyclerView movieRecycler;
    public final RecyclerView personRecycler;
    public final RecyclerView tvShowRecycler;
    public final LinearLayout profileLayout;
    public final LinearLayout searchLayout;

    /**
     * The parameters come in a different order from the field declarations. For example,
     * nestedScroll is the second view parameter here but the seventh field, so a caller must
     * follow this parameter order.
     */
    public SearchLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout
            appBarLayout, NestedScrollView nestedScroll, ImageButton cancelButton, View extraSpace,
                               TextView nameToolbar,
                               TextView secondaryNameToolbar, LinearLayout
                                       noDataLayout, LinearLayout profileLayout, LinearLayout searchLayout,
                               RecyclerView movieRecycler, RecyclerView personRecycler, RecyclerView tvShowRecycler) {

        super(bindingComponent, root, localFieldCount);
        // Each field is final and assigned once here, so the view references never change after
        // construction.
        this.appBarLayout = appBarLayout;
        this.nestedScroll = nestedScroll;
        this.cancelButton = cancelButton;
        this.extraSpace = extraSpace;
        this.nameToolbar = nameToolbar;
        this.secondaryNameToolbar = secondaryNameToolbar;
        this.noDataLayout = noDataLayout;
        this.profileLayout = profileLayout;
        this.searchLayout = searchLayout;
        this.movieRecycler = movieRecycler;
        this.personRecycler = personRecycler;
        this.tvShowRecycler = tvShowRecycler;
    }

}
