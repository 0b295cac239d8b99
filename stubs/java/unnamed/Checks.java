// Stand-in for Kotlin's result checks and androidx.lifecycle's ViewTreeLifecycleOwner.
package unnamed;

import android.view.View;

import tc.youda.traceworld.R;

public final class Checks {
    public static Object findLifecycleOwner(View view) {
        return Markers.findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /// A failure (a Throwable) is thrown; any other result passes.
    public static void throwOnFailure(Object result) {
        if (result instanceof RuntimeException e) throw e;
        if (result instanceof Throwable t) throw new RuntimeException(t);
    }
}
