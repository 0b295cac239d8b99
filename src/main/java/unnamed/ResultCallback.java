/*
 * Receives the launcher's result object for the pending permission request.
 */
package unnamed;

import tc.youda.traceworld.MainActivity;

/// Receives the permission result and hands the granted flag to the pending request.
public final class ResultCallback {
    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(Object result) {
        PermissionCallback callback = activity.permissionCallback;
        // Only Boolean.TRUE counts as granted, so null or any other value is a denial. With no
        // pending callback the result is dropped.
        if (callback != null) callback.onResult(Boolean.TRUE.equals(result));
    }
}
