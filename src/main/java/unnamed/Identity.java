/*
 * Two lookups: whether POST_NOTIFICATIONS is held, and a hex label built from any object's
 * identity hash.
 */
package unnamed;

import android.content.Context;

public final class Identity {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Returns 0 (PERMISSION_GRANTED) when the permission is held. notificationPermission compares
     * the result against 0.
     */
    public static int checkPermission(Context context) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }

    public static String hexId(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
