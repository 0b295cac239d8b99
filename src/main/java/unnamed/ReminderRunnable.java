/*
 * Forwards a reminder on/off request and its time to the activity. It attaches a ChannelSink so
 * the page learns the result when the activity completes the sink.
 */
package unnamed;

public final class ReminderRunnable implements Runnable {
    public final JsBridge bridge;
    public final boolean enabled;
    public final int hour;
    public final int minute;

    public ReminderRunnable(JsBridge bridge, boolean enabled, int hour, int minute) {
        this.bridge = bridge;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void run() {
        bridge.activity.setReminderEnabled(enabled, hour, minute, new ChannelSink(bridge));
    }
}
