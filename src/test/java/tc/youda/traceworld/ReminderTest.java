package tc.youda.traceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.JsBridge;

public class ReminderTest extends AppTestBase {
    private static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private String lastPush() {
        idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void switchOnWithPermissionStoresSchedulesAndPushes() {
        shadowOf(app).grantPermissions(PERMISSION);
        JsBridge bridge = launchOnGamePage();
        bridge.setReminder(true, 8, 15);
        assertTrue(prefs().getBoolean("enabled", false));
        assertEquals(8, prefs().getInt("hour", 0));
        assertEquals(15, prefs().getInt("minute", 0));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() <= 86400000L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
        assertTrue(lastPush().contains("onTraceWorldReminder({\"available\":true"));
        assertTrue(lastPush().contains("\"reminderEnabled\":true"));

        bridge.setReminder(false, 8, 15);
        assertFalse(prefs().getBoolean("enabled", true));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void permissionRequestGrantedOrDenied() {
        JsBridge bridge = launchOnGamePage();
        bridge.setReminder(true, 7, 5);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        assertFalse(prefs().contains("enabled"));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(prefs().contains("enabled"));
        assertNull(alarms().peekNextScheduledAlarm());
        assertTrue(lastPush().contains("\"reminderEnabled\":false"));

        bridge.setReminder(true, 7, 5);
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(7, prefs().getInt("hour", 0));
        assertNotNull(alarms().peekNextScheduledAlarm());
        assertTrue(lastPush().contains("\"reminderEnabled\":true"));
    }

    @Test
    public void receiverPostsOncePerDayAndKeepsTheAlarm() {
        shadowOf(app).grantPermissions(PERMISSION);
        prefs().edit().putBoolean("enabled", true).apply();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        new ReminderReceiver().onReceive(app, new Intent("tc.youda.traceworld.REMINDER_FIRE"));
        assertEquals("林地今天也在等你", shadowOf(nm).getNotification(4201).extras.getString("android.title"));
        assertEquals("daily_reminder", shadowOf(nm).getNotification(4201).getChannelId());
        assertNotNull(alarms().peekNextScheduledAlarm());

        nm.cancelAll();
        alarms().getNextScheduledAlarm();
        new ReminderReceiver().onReceive(app, new Intent("tc.youda.traceworld.REMINDER_FIRE"));
        assertEquals(0, shadowOf(nm).size());
        assertNotNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void receiverAndBootDoNothingWhenOff() {
        shadowOf(app).grantPermissions(PERMISSION);
        new ReminderReceiver().onReceive(app, new Intent("tc.youda.traceworld.REMINDER_FIRE"));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void bootReschedulesAnEnabledReminder() {
        prefs().edit().putBoolean("enabled", true).apply();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(alarms().peekNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        idle();
        assertNotNull(alarms().peekNextScheduledAlarm());
    }
}
