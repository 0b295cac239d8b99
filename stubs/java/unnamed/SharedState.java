// Stand-in for the Compose holder that tracks remembered listeners (i) and their registry (g).
package unnamed;

public abstract class SharedState {
    public h40 i;
    public p40 g;

    public abstract void f(Event event);
}
