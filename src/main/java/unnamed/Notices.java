/*
 * Lists the two notice ids and builds the broadcast PendingIntent for each one, which cancel then
 * removes from the alarm manager.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import tc.youda.traceworld.NoticeReceiver;

/// The notice kinds the page may schedule, and their alarms.
public final class Notices {
    public static final LinkedHashSet ids = new LinkedHashSet(Arrays.asList("crop", "friend"));
    /**
     * This is the same set object as ids, not a copy.
     */
    public static final LinkedHashSet kinds = ids;

    // The action carries the id so each id has its own PendingIntent.
    public static PendingIntent createPendingIntent(Context context, String id) {
        Intent i = new Intent(context, NoticeReceiver.class)
                .setAction("tc.youda.traceworld.NOTICE_" + id).putExtra("kind", id);
        // All ids share request code 4103, so only the differing action keeps them apart.
        // FLAG_UPDATE_CURRENT refreshes the kind extra.
        return PendingIntent.getBroadcast(context, 4103, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void cancel(Context context, String id) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(createPendingIntent(context, id));
    }
}
