/*
 * Wraps a bridge so that a finished reminder change, or a permission answer, ends with
 * notifyReminderChanged.
 */
package unnamed;

/// Called when a reminder change is done: pushes the new state to the page.
public final class ChannelSink {
    public final JsBridge bridge;

    public ChannelSink(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void complete() {
        bridge.notifyReminderChanged();
    }
}
