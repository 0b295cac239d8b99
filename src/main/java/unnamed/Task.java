package unnamed;

/// A small task holding f: kind 0 only carries the game host, kind 21 sends the notifications of
/// the SnapshotStateObserver f.
public final class Task implements Runnable {
    public final int kind;
    public final Object f;

    public Task(int kind, Object f) {
        this.kind = kind;
        this.f = f;
    }

    @Override
    public void run() {
        if (kind == 21) ((SnapshotStateObserver) f).sendNotifications();
    }
}
