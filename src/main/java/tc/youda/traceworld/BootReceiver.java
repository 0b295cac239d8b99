/*
 * Re-arms the daily reminder alarm after a device boot or an update of this app, but only when the
 * stored reminder flag is on; a null intent, a null action and other broadcasts are ignored.
 */
package tc.youda.traceworld;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationHelper;

/// 裝置開機或 App 更新後，如果玩家有開每日提醒，就把鬧鐘排回去。
public final class BootReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) return;
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                // The flag defaults to false, so an install where the reminder was never turned on
                // schedules nothing.
                if (context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE)
                        .getBoolean("enabled", false)) {
                    NotificationHelper.rescheduleReminder(context);
                }
                break;
        }
    }
}
