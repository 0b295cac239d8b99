// Stand-in for the executor SnapshotStateObserver hands its notifications to.
package unnamed;

public interface Poster {
    void post(Runnable task);
}
