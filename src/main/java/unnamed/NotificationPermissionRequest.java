/*
 * Built when turning the reminder on needs the notification permission. It waits as the activity's
 * pending callback and holds the chosen time until the answer arrives.
 */
package unnamed;

import tc.youda.traceworld.MainActivity;

/// Finishes turning the reminder on once the notification permission is answered.
public final class NotificationPermissionRequest implements PermissionCallback {
    public final MainActivity activity;
    /**
     * hour and minute are saved as given, with no range check here.
     */
    public final int hour;
    public final int minute;
    public final ChannelSink onDone;

    public NotificationPermissionRequest(MainActivity activity, int hour, int minute, ChannelSink onDone) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
        this.onDone = onDone;
    }

    @Override
    public void onResult(boolean granted) {
        // Denied saves nothing; either way the page is told the state.
        if (granted) NotificationHelper.saveReminderTime(activity, hour, minute);
        onDone.complete();
    }
}
