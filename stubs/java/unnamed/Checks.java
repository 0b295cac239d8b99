// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner.
package unnamed;

import android.view.View;

import tc.youda.traceworld.R;

public final class Checks {
    public static Object findLifecycleOwner(View view) {
        return Markers.findTag(view, R.id.view_tree_lifecycle_owner);
    }
}
