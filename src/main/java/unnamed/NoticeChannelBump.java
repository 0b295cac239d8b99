/*
 * A single shared policy object keeps the daily cap in the tw_daily_cap preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/// At most one notification a day, reminder and notices together.
public final class NoticeChannelBump {
    public static final NoticeChannelBump policy = new NoticeChannelBump();

    public boolean isAllowed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tw_daily_cap", Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        // Year times 1000 plus the day of the year gives one number per day, because the day of
        // the year never passes 366.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (prefs.getInt("day", 0) == today) return false;
        // Asking is what uses up the day. The first true answer stores today, and every later call
        // that day returns false.
        prefs.edit().putInt("day", today).apply();
        return true;
    }
}
