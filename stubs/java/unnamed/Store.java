// Stand-in for Compose's observer store: the observers guarded by lock.
package unnamed;

public final class Store {
    public final Object lock = new Object();
    public final ScatterSet observers;

    public Store(ScatterSet observers) {
        this.observers = observers;
    }
}
