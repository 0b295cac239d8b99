// Stand-in for Compose's Recomposer: lock c, state u, pending invalidations h;
// v() gives the continuation to resume for pending work, or null.
package unnamed;

public abstract class ud0 {
    public final Object c = new Object();
    public StateHolder u;
    public final h40 h = new h40();

    public abstract Object v();
}
