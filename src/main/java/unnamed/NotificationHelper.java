/*
 * Static helpers cover the notification permission, the daily reminder alarm and small state
 * helpers, while the abstract methods belong to system-bar subclasses. The reminder time lives in
 * tw_reminder. saveReminderTime stores the time and marks the reminder on, and rescheduleReminder
 * turns the stored time into one exact wake-up alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.util.Calendar;

import tc.youda.traceworld.ReminderReceiver;

/// Notification and reminder helpers; instances are the system-bar controllers.
public abstract class NotificationHelper {
    // Where shareCard's download goes; set by MainActivity.onCreate.
    public static File cacheDir;

    public abstract void hideSystemBars();

    public abstract void applyTransientBehavior();

    public static StateHolder createState(Object initial) {
        return new StateHolder(initial);
    }

    public static String notificationPermission(Context context) {
        // Below API 33 there is no runtime permission, so the notification manager's enabled
        // switch decides. From 33 on, the POST_NOTIFICATIONS grant decides.
        return (Build.VERSION.SDK_INT < 33
                ? new PlatformNotifier(context).manager.areNotificationsEnabled()
                : Identity.checkPermission(context) == 0) ? "granted" : "denied";
    }

    public static void saveReminderTime(Context context, int hour, int minute) {
        context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", true).putInt("hour", hour).putInt("minute", minute).apply();
        // Rescheduled at once, so the new time takes effect without waiting for the old alarm.
        rescheduleReminder(context);
    }

    /// Sets the alarm for the next stored hour:minute, today if still ahead, else tomorrow.
    public static void rescheduleReminder(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE);
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        // Unset values default to 19:30, the time the page sees before any save.
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt("hour", 19));
        next.set(Calendar.MINUTE, prefs.getInt("minute", 30));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to now counts as passed. At 20:00 with 19:30 stored, today's 19:30 is
        // behind, so the alarm goes to 19:30 tomorrow.
        if (next.getTimeInMillis() <= now) next.add(Calendar.DAY_OF_YEAR, 1);
        Intent i = new Intent(context, ReminderReceiver.class).setAction("tc.youda.traceworld.REMINDER_FIRE");
        // The fixed request code 4101 and an equal intent yield the same PendingIntent each time,
        // so setting it replaces the earlier alarm instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(context, 4101, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pi);
    }

    /**
     * node must be a Node, or the cast throws.
     */
    public static void invalidateSemantics(Object node) {
        ((Node) node).needsSemantics = true;
    }
}
