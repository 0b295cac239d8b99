// Stand-in for Compose UI's layout invalidation and androidx.lifecycle's ViewTreeViewModelStoreOwner.
package unnamed;

import android.view.View;

import tc.youda.traceworld.R;

public final class LayoutInvalidator {
    public static Object findViewModelStoreOwner(View view) {
        return Markers.findTag(view, R.id.view_tree_view_model_store_owner);
    }

    public static void invalidate(Object node) {
        ((Node) node).needsLayout = true;
    }
}
