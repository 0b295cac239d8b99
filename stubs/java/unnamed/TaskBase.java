// Stand-in for kotlinx.coroutines' scheduler Task.
package unnamed;

public abstract class TaskBase implements Runnable {
    public final long timestamp;
    public final boolean blocking;

    protected TaskBase(long timestamp, boolean blocking) {
        this.timestamp = timestamp;
        this.blocking = blocking;
    }
}
