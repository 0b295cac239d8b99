/*
 * Exposes reminder, notice, haptic, orientation and share-card functions to pages in a WebView.
 * Each function is gated by isAllowedOrigin, which accepts only an https URL whose host matches
 * the configured host. Settings live in SharedPreferences files, and stateJson serializes them
 * both for getState replies and for pushes to window.onTraceWorldReminder. UI work goes through
 * runOnUiThread or webView.post, share cards run on a new thread, and most setters reply with the
 * state immediately.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Calendar;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import tc.youda.traceworld.MainActivity;

public final class JsBridge {
   public final MainActivity activity;
   public final WebView webView;
   public final String host;

   public JsBridge(MainActivity activity, WebView webView, String host) {
      this.activity = activity;
      this.webView = webView;
      this.host = host;
   }

   public final void notifyReminderChanged() {
      // The page handler is optional; the try/catch and && guard keep a missing or throwing
      // handler from raising a script error.
      String script = "try{window.onTraceWorldReminder&&window.onTraceWorldReminder(" + this.stateJson() + ")}catch(e){}";
      JsRunnable runnable = new JsRunnable(this, script, 1);
      this.webView.post(runnable);
   }

   public final String stateJson() {
      try {
         // Each setting is read with a default: reminder off at 19:30, haptics on, notices off.
         JSONObject base = (new JSONObject()).put("available", true).put("version", "1.0.10");
         Context context = this.activity;
         JSONObject withSettings = base.put("reminderEnabled", context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE).getBoolean("enabled", false))
               .put("hour", context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE).getInt("hour", 19))
               .put("minute", context.getSharedPreferences("tw_reminder", Context.MODE_PRIVATE).getInt("minute", 30))
               .put("notificationPermission", NotificationHelper.notificationPermission(context)).put("orientationControl", true)
               .put("hapticsEnabled", context.getSharedPreferences("tw_haptics", Context.MODE_PRIVATE).getBoolean("enabled", true));
         JSONObject withNotices = withSettings.put("noticesEnabled", context.getSharedPreferences("tw_notices", Context.MODE_PRIVATE).getBoolean("enabled", false));
         // A stored day of 0 never matches a current stamp, so a missing value reads as not
         // notified.
         int day = context.getSharedPreferences("tw_daily_cap", Context.MODE_PRIVATE).getInt("day", 0);
         Calendar calendar = Calendar.getInstance();
         // Day stamp is year * 1000 + day of year
         int yearPart = calendar.get(Calendar.YEAR) * 1000;
         return withNotices.put("notifiedToday", day == calendar.get(Calendar.DAY_OF_YEAR) + yearPart)
               .put("features", new JSONArray(ArraysKt.asList(new String[]{"haptic", "shareCard", "notice"}))).toString();
      } catch (Throwable thrown) {
         // JSON exceptions are rethrown unchanged through rethrow without being wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Reads the activity's pendingUrl at call time; a null URL, a non-https scheme or a host that
    * fails hostMatches all return false.
    */
   public final boolean isAllowedOrigin() {
      String url = this.activity.pendingUrl;
      if (url != null) {
         Uri uri = Uri.parse(url);
         if (Intrinsics.areEqual(uri.getScheme(), "https") && HostUtils.hostMatches(uri.getHost(), this.host)) {
            return true;
         }
      }

      return false;
   }

   @JavascriptInterface
   public final void cancelNotice(String id) {
      if (this.isAllowedOrigin() && id != null) {
         Notices.cancel(this.activity, id);
      }

   }

   @JavascriptInterface
   public final String getState() {
      String result;
      if (this.isAllowedOrigin()) {
         result = this.stateJson();
      } else {
         // Rejected callers get a bare availability object instead of any settings.
         result = "{\"available\":false}";
      }

      return result;
   }

   @JavascriptInterface
   public final boolean haptic(String effect) {
      boolean result = false;
      if (this.isAllowedOrigin()) {
         if (effect != null) {
            JsRunnable runnable = new JsRunnable(this, effect, 0);
            this.webView.post(runnable);
            // The reply is the stored haptics setting, not whether the posted effect ran.
            result = this.activity.getSharedPreferences("tw_haptics", Context.MODE_PRIVATE).getBoolean("enabled", true);
         }
      }

      return result;
   }

   @JavascriptInterface
   public final void openReminderSettings() {
      if (this.isAllowedOrigin()) {
         ActionRunnable runnable = new ActionRunnable(8, this);
         this.activity.runOnUiThread(runnable);
      }

   }

   @JavascriptInterface
   public final String requestOrientation(String orientation) {
      String result;
      if (this.isAllowedOrigin() && orientation != null) {
         String currentUrl = this.activity.pendingUrl;
         // Passes the URL read at this moment along with the orientation, and replies available
         // before the UI task has run.
         this.activity.runOnUiThread(new BridgeTask(this, orientation, currentUrl, 3));
         result = "{\"available\":true}";
      } else {
         result = "{\"available\":false}";
      }

      return result;
   }

   @JavascriptInterface
   public final boolean scheduleNotice(String id, double timeMillis) {
      // NaN is rejected first; the long cast then drops any fraction of the time.
      if (this.isAllowedOrigin() && id != null && !Double.isNaN(timeMillis)) {
         long triggerAt = (long)timeMillis;
         Context context = this.activity;
         // Scheduling also requires notices to be enabled and the id to appear in Notices.ids.
         if (context.getSharedPreferences("tw_notices", Context.MODE_PRIVATE).getBoolean("enabled", false) && Notices.ids.contains(id)) {
            long now = System.currentTimeMillis();
            // Only times in the future and at most one week ahead
            if (triggerAt > now && triggerAt - now <= 604800000L) {
               ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, Notices.createPendingIntent(context, id));
               // true is returned only when the alarm was actually set.
               return true;
            }
         }
      }

      return false;
   }

   @JavascriptInterface
   public final String setHaptics(boolean enabled) {
      String result;
      if (this.isAllowedOrigin()) {
         // apply updates the in-memory preferences at once, so the stateJson read below already
         // sees the new value.
         this.activity.getSharedPreferences("tw_haptics", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
         this.notifyReminderChanged();
         result = this.stateJson();
      } else {
         result = "{\"available\":false}";
      }

      return result;
   }

   @JavascriptInterface
   public final String setNotices(boolean enabled) {
      String result;
      if (this.isAllowedOrigin()) {
         NoticesRunnable runnable = new NoticesRunnable(this, enabled);
         this.activity.runOnUiThread(runnable);
         // The runnable runs later on the UI thread, so this reply can be built before the change
         // is applied.
         result = this.stateJson();
      } else {
         result = "{\"available\":false}";
      }

      return result;
   }

   @JavascriptInterface
   public final String setReminder(boolean enabled, int hour, int minute) {
      String result;
      if (this.isAllowedOrigin()) {
         ReminderRunnable runnable = new ReminderRunnable(this, enabled, hour, minute);
         this.activity.runOnUiThread(runnable);
         // As with setNotices, the returned state can predate the posted reminder change.
         result = this.stateJson();
      } else {
         result = "{\"available\":false}";
      }

      return result;
   }

   @JavascriptInterface
   public final void shareCard(String path, String title) {
      if (this.isAllowedOrigin()) {
         String host = this.host;
         String cardUrl = null;
         // The prefix check guarantees a query follows the fixed path before the string is joined
         // to the bridge's own host.
         if (path != null && !StringsKt.isBlank(path) && path.startsWith("/vendor/share-card.png?")) {
            Uri uri = Uri.parse("https://" + host + path);
            // Re-parsing confirms the host equals the bridge host and the path is exactly the card
            // path.
            if (Intrinsics.areEqual(uri.getHost(), host) && Intrinsics.areEqual(uri.getPath(), "/vendor/share-card.png")) {
               String queryName = uri.getQueryParameter("name");
               String name;
               if (queryName != null) {
                  name = StringsKt.trim(queryName).toString();
               } else {
                  name = null;
               }

               if (name == null) {
                  name = "";
               }

               // Trimmed names of 1 to 40 characters pass; the query is rebuilt from scratch, so
               // "?name=%20Ann%20&x=2&square=1" becomes "?name=Ann&square=1&plain=1".
               if (name.length() != 0 && name.length() <= 40) {
                  Uri.Builder builder = uri.buildUpon().clearQuery().appendQueryParameter("name", name);
                  if (Intrinsics.areEqual(uri.getQueryParameter("square"), "1")) {
                     builder.appendQueryParameter("square", "1");
                  }

                  builder.appendQueryParameter("plain", "1");
                  cardUrl = builder.build().toString();
               }
            }
         }

         if (cardUrl != null) {
            String text = title == null ? "" : title;
            String collapsed = Pattern.compile("\\s+").matcher(text).replaceAll(" ");
            // Whitespace runs become single spaces, the result is trimmed and cut to 120
            // characters; a null title gives an empty caption.
            String caption = StringsKt.take(StringsKt.trim(collapsed).toString(), 120);
            new Thread(new BridgeTask(cardUrl, this.activity, caption, 1)).start();
         }
      }

   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so checked exceptions pass through undeclared; the
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
