// Stand-in for kotlinx.coroutines' SafeCollector: collectContext is the collector's context.
package unnamed;

public final class SafeCollector {
    public final ContextElement collectContext;

    public SafeCollector(ContextElement collectContext) {
        this.collectContext = collectContext;
    }
}
