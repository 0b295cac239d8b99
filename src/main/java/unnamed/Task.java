/*
 * Any kind other than 21 makes run() do nothing. For kind 21, value must be a
 * SnapshotStateObserver or the cast throws.
 */
package unnamed;

/// A small task holding a value: kind 0 only carries the game host, kind 21 sends the
/// notifications of the SnapshotStateObserver it holds.
public final class Task implements Runnable {
    public final int kind;
    public final Object value;

    public Task(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 21) ((SnapshotStateObserver) value).sendNotifications();
    }
}
