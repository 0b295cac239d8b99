// Stand-in for Compose's SnapshotStateObserver: pendingChanges holds pending changes,
// onChangedExecutor posts the notifications.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SnapshotStateObserver {
    public final AtomicReference<Object> pendingChanges = new AtomicReference<>();
    public final Poster onChangedExecutor;
    private final AtomicBoolean posted = new AtomicBoolean();

    public SnapshotStateObserver(Poster onChangedExecutor) {
        this.onChangedExecutor = onChangedExecutor;
    }

    /// True when no flush is posted yet.
    public boolean drainChanges() {
        return !posted.getAndSet(true);
    }

    public void sendNotifications() {
        // Clears changes without notifying anyone, whereas Compose's version calls the registered
        // onChanged callbacks.
        posted.set(false);
        pendingChanges.set(null);
    }
}
