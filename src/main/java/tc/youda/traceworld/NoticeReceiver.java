/*
 * Posts one low-importance notice for a broadcast that names a kind, after a chain of gates in a
 * fixed order: intent and kind present, notices flag on, kind listed in Notices.kinds,
 * notifications permitted, and the shared policy allowing it. The first gate that fails returns
 * silently. The notice text depends on the kind and the device language, and tapping it opens the
 * app through a PendingIntent.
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

import java.util.LinkedHashSet;
import java.util.Locale;

import unnamed.Identity;
import unnamed.Markers;
import unnamed.NoticeChannelBump;
import unnamed.NoticeText;
import unnamed.Notices;
import unnamed.NotificationBuilder;
import unnamed.PlatformNotifier;

/// 小通知觸發：收到廣播後依種類發一則通知。
/// 閘門：小通知開關 / 已知種類 / 系統通知權限 / 允許政策。
public final class NoticeReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String kind = intent.getStringExtra("kind");
        if (kind == null) return;
        LinkedHashSet kinds = Notices.kinds;
        // The flag defaults to false, so notices stay off until turned on.
        if (!context.getSharedPreferences("tw_notices", Context.MODE_PRIVATE).getBoolean("enabled", false)) return;
        if (!kinds.contains(kind)) return;
        // Below API 33 the test is whether the app's notifications are enabled; from 33 a
        // checkPermission result of 0 counts as granted.
        if (!((Build.VERSION.SDK_INT < 33
                ? new PlatformNotifier(context).manager.areNotificationsEnabled()
                : Identity.checkPermission(context) == 0) ? "granted" : "denied").equals("granted")) return;
        if (!NoticeChannelBump.policy.isAllowed(context)) return;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when absent, and an existing channel is left as it is.
        if (nm.getNotificationChannel("gentle_notices") == null) {
            NotificationChannel ch = new NotificationChannel("gentle_notices", "林地小通知 / Woodland notes", NotificationManager.IMPORTANCE_LOW);
            ch.setDescription("作物長好、NPC 有新任務時的小通知，一天最多一則，預設關閉");
            ch.setShowBadge(false);
            nm.createNotificationChannel(ch);
        }

        // Request code 4103 keeps this PendingIntent distinct from the reminder's 4102, so
        // FLAG_UPDATE_CURRENT on one does not overwrite the other.
        PendingIntent pi = PendingIntent.getActivity(context, 4103,
                Markers.launchIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Locale loc = Locale.getDefault();
        NoticeText noticeText;
        // Only "crop" gets the crop text, and every other kind that passed the set check gets the
        // friend text. Example: locale zh_TW gives language "zh" and Chinese text, while "fr"
        // falls through to English.
        if (kind.equals("crop")) {
            String language = loc.getLanguage();
            if (language == null) {
                language = "";
            }
            switch (language) {
                case "zh":
                    noticeText = new NoticeText("你種的作物長好了", "有空的時候，再去看看就好。");
                    break;
                case "ja":
                    noticeText = new NoticeText("育てていた作物が実りました", "気が向いたときに、見に行ってね。");
                    break;
                case "ko":
                    noticeText = new NoticeText("심은 작물이 다 자랐어요", "시간 날 때 천천히 들러 보세요.");
                    break;
                default:
                    noticeText = new NoticeText("Your crops have grown", "Drop by whenever you like.");
                    break;
            }
        } else {
            String language = loc.getLanguage();
            if (language == null) {
                language = "";
            }
            switch (language) {
                case "zh":
                    noticeText = new NoticeText("林地裡有位朋友想跟你聊聊", "想去的時候再去，不用急。");
                    break;
                case "ja":
                    noticeText = new NoticeText("森の友だちが、話したそうにしています", "行きたいときに、ゆっくりどうぞ。");
                    break;
                case "ko":
                    noticeText = new NoticeText("숲속 친구가 이야기를 나누고 싶어 해요", "가고 싶을 때 편하게 와요.");
                    break;
                default:
                    noticeText = new NoticeText("A friend in the woods would like to chat", "Visit whenever you feel like it.");
                    break;
            }
        }
        String title = noticeText.title;
        String text = noticeText.body;

        NotificationBuilder nb = new NotificationBuilder(context, "gentle_notices");
        nb.notification.icon = R.drawable.ic_notification;
        nb.contentTitle = NotificationBuilder.limitText(title);
        nb.contentText = NotificationBuilder.limitText(text);
        // Auto-cancel removes the notice when it is tapped, and only-alert-once keeps a
        // replacement notice from alerting again while one is shown.
        nb.setFlag(Notification.FLAG_AUTO_CANCEL);
        nb.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        nb.contentIntent = pi;
        nb.priority = Notification.PRIORITY_LOW;
        nb.visibility = Notification.VISIBILITY_PUBLIC;
        Notification n = nb.build();
        // 沒有通知權限時忽略。
        try {
            // The fixed id 4202 makes a newer notice replace one still shown, and it differs from
            // the reminder's 4201 so both can show at once.
            new PlatformNotifier(context).notify(4202, n);
        } catch (SecurityException ignored) {}
    }
}
