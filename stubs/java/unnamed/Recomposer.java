// Stand-in for Compose's Recomposer: its lock, state and pending snapshotInvalidations;
// deriveStateLocked() gives the continuation to resume for pending work, or null.
package unnamed;

public abstract class Recomposer {
    public final Object stateLock = new Object();
    public StateHolder state;
    public final MutableScatterSet snapshotInvalidations = new MutableScatterSet();

    public abstract Object deriveStateLocked();
}
