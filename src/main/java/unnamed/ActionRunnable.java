/*
 * A Runnable whose only effect is a settings launch: any kind other than 8 makes run() do nothing.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

/// UI-thread action for the bridge; kind 8 opens the app's notification settings.
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final JsBridge bridge;

    public ActionRunnable(int kind, JsBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (kind == 8) {
            // EXTRA_APP_PACKAGE names this app's own package, so the settings screen opens on this
            // app's entry. The tests expect the activity's package here.
            bridge.activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, bridge.activity.getPackageName()));
        }
    }
}
