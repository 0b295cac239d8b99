package tc.youda.traceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.JsBridge;

public class NoticesTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void receive(String kind) {
        new NoticeReceiver().onReceive(app, new Intent().putExtra("kind", kind));
    }

    @Test
    public void switchStoresAndPushesAndOffCancels() {
        JsBridge bridge = launchOnGamePage();
        bridge.setNotices(true);
        idle();
        assertTrue(app.getSharedPreferences("tw_notices", 0).getBoolean("enabled", false));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"noticesEnabled\":true"));
        assertTrue(bridge.scheduleNotice("friend", System.currentTimeMillis() + 60000));

        bridge.setNotices(false);
        idle();
        assertNull(alarms().peekNextScheduledAlarm());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"noticesEnabled\":false"));
    }

    @Test
    public void scheduleKnownIdsWithinAWeekAndCancel() {
        JsBridge bridge = launchOnGamePage();
        long now = System.currentTimeMillis();
        assertFalse(bridge.scheduleNotice("crop", now + 3600000));
        bridge.setNotices(true);
        assertTrue(bridge.scheduleNotice("crop", now + 3600000));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(now + 3600000, alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NoticeReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("crop", fired.getStringExtra("kind"));

        assertFalse(bridge.scheduleNotice("weeds", now + 3600000));
        assertFalse(bridge.scheduleNotice("friend", now + 8 * 86400000L));
        assertFalse(bridge.scheduleNotice("friend", now - 1000));
        assertEquals(1, alarms().getScheduledAlarms().size());

        bridge.cancelNotice("crop");
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void receiverPostsTheKindsTextOncePerDay() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        app.getSharedPreferences("tw_notices", 0).edit().putBoolean("enabled", true).apply();
        receive("weeds");
        assertEquals(0, shadowOf(notifications()).size());

        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        receive("crop");
        Notification n = shadowOf(notifications()).getNotification(4202);
        assertEquals("gentle_notices", n.getChannelId());
        assertEquals("你種的作物長好了", n.extras.getString(Notification.EXTRA_TITLE));

        notifications().cancelAll();
        receive("friend");
        assertEquals(0, shadowOf(notifications()).size());

        app.getSharedPreferences("tw_daily_cap", 0).edit().clear().apply();
        Locale.setDefault(Locale.FRANCE);
        receive("friend");
        assertEquals("A friend in the woods would like to chat",
                shadowOf(notifications()).getNotification(4202).extras.getString(Notification.EXTRA_TITLE));
    }
}
