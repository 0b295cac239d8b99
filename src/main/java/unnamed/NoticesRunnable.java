/*
 * The preference write always comes before any cancel, and the page is told last.
 */
package unnamed;

/// Stores the notices switch; off cancels every scheduled notice. Then tells the page.
public final class NoticesRunnable implements Runnable {
    public final JsBridge bridge;
    public final boolean enabled;

    public NoticesRunnable(JsBridge bridge, boolean enabled) {
        this.bridge = bridge;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // apply writes to disk later, but readers in this process already see the new value.
        bridge.activity.getSharedPreferences("tw_notices", 0).edit().putBoolean("enabled", enabled).apply();
        if (!enabled) {
            // Turning notices on schedules nothing here. This code only removes alarms, one per id
            // in Notices.ids.
            for (Object id : Notices.ids) Notices.cancel(bridge.activity, (String) id);
        }
        bridge.notifyReminderChanged();
    }
}
