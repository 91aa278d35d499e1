/*
 * Concrete binding for the search layout. It finds the layout's views once, hands them to the base
 * class, and tracks a pending rebind in a single dirty-flag field. The public constructor collects
 * the views into a 13-slot array through mapBindings, and the private constructor casts each slot
 * to its view type. No variables are bound, so executeBindings only clears the flag.
 */
package app.databinding.search;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchLayoutBindingImpl extends SearchLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array and is filled once by the static block
     * before any instance is built. Slot 0 has no entry here; it holds the root view, which is
     * read as rootLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.cancelBtn, 2);
        viewsWithIds.put(R.id.nameToolbar, 3);
        viewsWithIds.put(R.id.bottomSheet, 4);
        viewsWithIds.put(R.id.profileLayout, 5);
        viewsWithIds.put(R.id.nameToolbar1, 6);
        viewsWithIds.put(R.id.search_layout, 7);
        viewsWithIds.put(R.id.search_movie_recycler_view, 8);
        viewsWithIds.put(R.id.search_tv_show_recycler_view, 9);
        viewsWithIds.put(R.id.search_person_recycler_view, 10);
        viewsWithIds.put(R.id.no_data_linear_layout, 11);
        viewsWithIds.put(R.id.extraSpace, 12);
    }

    public SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    // Collects the layout's views into an array indexed as in viewsWithIds
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // There are 13 slots: index 0 for the root plus the twelve ids in viewsWithIds, whose
        // highest slot is 12.
        Object[] bindings = new Object[13];
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, viewsWithIds, true);
        return bindings;
    }

    private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are passed (count 0). Slot order differs from the parameter
        // order: bindings[4] (bottomSheet) goes to nestedScroll, and bindings[10] (person
        // recycler) comes before bindings[9]. Each index must match its id in viewsWithIds, or a
        // cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (NestedScrollView) bindings[4]
                , (ImageButton) bindings[2]
                , (View) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[9]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the read uses the same lock as the writers.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing only resets the pending state.
            dirtyFlags = 0;
        }
    }

    /**
     * The flag is set under the lock before requestRebind() runs, so hasPendingBindings() already
     * reports a change by then.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
