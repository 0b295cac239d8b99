/*
 * Handles the daily reminder alarm. When the reminder flag is on, it posts the reminder
 * notification if notifications are permitted and the shared policy allows it, then schedules the
 * next alarm whether or not it posted. With the flag off it returns before rescheduling, so the
 * alarm chain ends there.
 */
package tc.youda.traceworld;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.Identity;
import unnamed.Markers;
import unnamed.NoticeChannelBump;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PlatformNotifier;

/// 每日提醒觸發：提醒開啟時，若系統通知權限與允許政策都通過就發通知。
/// 觸發一次即重排下一次的鬧鐘。
public final class ReminderReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        // The intent and its action are not checked; the stored flag alone decides whether
        // anything happens.
        if (!context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE)
                .getBoolean("enabled", false)) return;
        if (((Build.VERSION.SDK_INT < 33
                ? new PlatformNotifier(context).manager.areNotificationsEnabled()
                : Identity.checkPermission(context) == 0) ? "granted" : "denied").equals("granted")
                && NoticeChannelBump.policy.isAllowed(context)) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel("daily_reminder") == null) {
                NotificationChannel ch = new NotificationChannel("daily_reminder", "每日提醒 / Daily reminder", NotificationManager.IMPORTANCE_DEFAULT);
                ch.setDescription("每天一次的小提醒，可隨時在遊戲內或系統設定關閉");
                nm.createNotificationChannel(ch);
            }

            // Request code 4102 keeps this tap PendingIntent apart from the notices' 4103.
            PendingIntent pi = PendingIntent.getActivity(context, 4102,
                    Markers.launchIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationBuilder nb = new NotificationBuilder(context, "daily_reminder");
            nb.notification.icon = R.drawable.ic_notification;
            nb.contentTitle = NotificationBuilder.limitText("林地今天也在等你");
            nb.contentText = NotificationBuilder.limitText("來走一小段路吧。");
            nb.setFlag(Notification.FLAG_AUTO_CANCEL);
            nb.contentIntent = pi;
            nb.priority = Notification.PRIORITY_DEFAULT;
            Notification n = nb.build();
            // 沒有通知權限時忽略。
            try {
                // The fixed id 4201 means each day's reminder replaces the previous one if it is
                // still shown.
                new PlatformNotifier(context).notify(4201, n);
            } catch (SecurityException ignored) {}
        }

        // Placed outside the permission branch, so a day with notifications blocked still keeps
        // the next alarm armed.
        NotificationHelper.rescheduleReminder(context);
    }
}
