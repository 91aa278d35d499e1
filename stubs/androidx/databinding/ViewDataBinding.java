// Stand-in for the data-binding runtime's androidx.databinding.ViewDataBinding (not served here),
// with the members the generated bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Puts each view under root whose id is a key of viewsWithIds into bindings at its value, and
     * root itself into slot 0 when isRoot.
     */
    protected static void mapBindings(DataBindingComponent bindingComponent, View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // Views are matched by id only here, while the library's mapBindings also places tagged
        // views and views of included layouts.
        mapViews(root, bindings, viewsWithIds);
        if (isRoot) {
            bindings[0] = root;
        }
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Runs the pending bindings on the root's thread, once it is attached. */
    protected void requestRebind() {
        root.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }
}
