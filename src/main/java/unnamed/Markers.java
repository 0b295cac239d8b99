/*
 * Static helpers for the activity: a check on an incoming link, the landscape path rule, the
 * relaunch intent, and a tag search up the view tree.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import tc.youda.traceworld.MainActivity;
import tc.youda.traceworld.R;

public final class Markers {
    /// The intent's link when it is an https page of the game host, else null.
    public static String extractLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        // Rejects a missing intent or missing data, any scheme except https, and every other host.
        // The host check ignores case.
        if (data == null || !"https".equals(data.getScheme()) || !HostUtils.hostMatches(data.getHost(), "play.game-host.example")) return null;
        return data.toString();
    }

    public static boolean isLandscapePath(String path) {
        // /play and /play/room match, while /player does not. A null path throws.
        return path.equals("/play") || path.startsWith("/play/");
    }

    public static Intent launchIntent(Context context) {
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one.
        // NEW_TASK lets a context that is not an Activity start it.
        return new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    public static Object findSavedStateOwner(View view) {
        return findTag(view, R.id.view_tree_saved_state_registry_owner);
    }

    // The tag under id on the view or its nearest tagged parent.
    static Object findTag(View view, int id) {
        Object tag = view.getTag(id);
        ViewParent parent = view.getParent();
        // Stops at the first view holding a tag, or at the root view, whose parent is not a View.
        // In the second case it returns null.
        if (tag != null || !(parent instanceof View)) return tag;
        return findTag((View) parent, id);
    }

    public static int updateChangedFlags(int changed) {
        return changed;
    }
}
