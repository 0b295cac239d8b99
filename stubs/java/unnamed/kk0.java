// Stand-in for Compose's SnapshotStateObserver: b holds pending changes, a posts the flush.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class kk0 {
    public final AtomicReference<Object> b = new AtomicReference<>();
    public final Poster a;
    private final AtomicBoolean posted = new AtomicBoolean();

    public kk0(Poster a) {
        this.a = a;
    }

    /// True when no flush is posted yet.
    public boolean a() {
        return !posted.getAndSet(true);
    }

    public void flush() {
        posted.set(false);
        b.set(null);
    }
}
