// Stand-in for Compose's observer store: the observers (b) guarded by lock a.
package unnamed;

public final class Store {
    public final Object a = new Object();
    public final g40 b;

    public Store(g40 b) {
        this.b = b;
    }
}
