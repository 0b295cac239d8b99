/*
 * Exercises the JavaScript bridge on a launched activity. It covers the state the bridge reports,
 * its refusal of pages that are not the https game host, the haptics switch, the settings shortcut
 * and the share-card flow. Bridge calls return at once while their effects are posted, so each
 * check of a pushed script, a haptic or a started activity follows idle. The share tests rely on
 * the single ShareCard log entry a failed download writes, and on a local HTTP server for the
 * successful path.
 */
package tc.youda.traceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import unnamed.BridgeTask;
import unnamed.JsBridge;

public class BridgeTest extends AppTestBase {
    @Test
    public void stateForTheGameOnlyAndForeignPagesGetNothing() throws Exception {
        JsBridge bridge = launchOnGamePage();
        // A fresh install reports the defaults: reminder off at 19:30, haptics on, notices off,
        // and not notified today. Notification permission reads as denied.
        JSONObject state = new JSONObject(bridge.getState());
        assertTrue(state.getBoolean("available"));
        assertFalse(state.getBoolean("reminderEnabled"));
        assertEquals(19, state.getInt("hour"));
        assertEquals(30, state.getInt("minute"));
        assertEquals("denied", state.getString("notificationPermission"));
        assertTrue(state.getBoolean("hapticsEnabled"));
        assertFalse(state.getBoolean("noticesEnabled"));
        assertFalse(state.getBoolean("notifiedToday"));

        // Same host over http: the scheme check alone makes the bridge report itself unavailable.
        client().onPageStarted(webView, "http://play.game-host.example/", null);
        assertEquals("{\"available\":false}", bridge.getState());
        // setHaptics answers unavailable too, and the unchanged preferences checked below show it
        // wrote nothing.
        assertEquals("{\"available\":false}", bridge.setHaptics(false));
        assertFalse(bridge.haptic("light"));
        bridge.openReminderSettings();
        // A refused call starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getSharedPreferences("tw_haptics", 0).contains("enabled"));
    }

    @Test
    public void hapticsSwitchAndEffects() throws Exception {
        JsBridge bridge = launchOnGamePage();
        // setHaptics returns the new state at once, while the push to the page appears only after
        // idle.
        assertFalse(new JSONObject(bridge.setHaptics(false)).getBoolean("hapticsEnabled"));
        idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"hapticsEnabled\":false"));
        assertFalse(bridge.haptic("success"));
        idle();
        // -1 means no haptic was performed while the switch was off, and haptic returned false.
        assertEquals(-1, shadowOf(webView).lastHapticFeedbackPerformed());

        bridge.setHaptics(true);
        assertTrue(bridge.haptic("success"));
        idle();
        assertEquals(HapticFeedbackConstants.CONFIRM, shadowOf(webView).lastHapticFeedbackPerformed());
        // An unknown name still plays, using the fallback VIRTUAL_KEY.
        bridge.haptic("sparkle");
        idle();
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(webView).lastHapticFeedbackPerformed());
    }

    @Test
    public void openReminderSettingsOpensTheAppsNotificationSettings() {
        JsBridge bridge = launchOnGamePage();
        bridge.openReminderSettings();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals("tc.youda.traceworld", started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void shareCardChecksPathAndName() throws Exception {
        JsBridge bridge = launchOnGamePage();
        ShadowLog.reset();
        // Three refused requests: a file other than share-card.png, a name made only of encoded
        // spaces, and a 41-character name. No ShareCard log after 300 ms shows that no download
        // was tried.
        bridge.shareCard("/vendor/other.png?name=Mia", "t");
        bridge.shareCard("/vendor/share-card.png?name=%20%20", "t");
        bridge.shareCard("/vendor/share-card.png?name=" + "x".repeat(41), "t");
        Thread.sleep(300);
        assertTrue(ShadowLog.getLogsForTag("ShareCard").isEmpty());

        // An accepted card is fetched from the game host, which this machine can't reach.
        bridge.shareCard("/vendor/share-card.png?name=Mia", "t");
        // Polls up to 100 times at 100 ms, about ten seconds, for the failed-download warning.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ShareCard").isEmpty(); i++) Thread.sleep(100);
        assertEquals(1, ShadowLog.getLogsForTag("ShareCard").size());
        idle();
        // After the failure, no share sheet was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareCardDownloadsIntoTheCacheAndShares() throws Exception {
        launchOnGamePage();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vendor/share-card.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/vendor/share-card.png?name=Mia&plain=1";
            // Run directly, the task downloads synchronously on the test thread, so the server can
            // stop right after.
            new BridgeTask(url, activity, "Mia's card", 1).run();
        } finally {
            server.stop(0);
        }
        // The share launch was posted to the UI thread and needs idle to run.
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Mia's card", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The cached file is four bytes long, the length of the served body, which shows it was
        // written in full.
        assertEquals(4, new File(activity.getCacheDir(), stream.getLastPathSegment()).length());
    }
}
