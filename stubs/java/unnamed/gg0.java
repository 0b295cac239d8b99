// Stand-in for kotlinx.coroutines' SafeCollector: i is the collector's context.
package unnamed;

public final class gg0 {
    public final pg i;

    public gg0(pg i) {
        this.i = i;
    }
}
