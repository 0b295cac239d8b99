// Stand-in for the Compose lambda that picks, per observer, the callbacks a change set triggers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Notifier {
    private final Set<?> changed;
    private final ee0 out;

    public Notifier(Set<?> changed, Store store, ee0 out, int kind) {
        this.changed = changed;
        this.out = out;
    }

    /// Collects the observer's callback into out.f when the change set touches what it read.
    public void i(Object observer) {
        Cache cache = (Cache) observer;
        if (Collections.S(changed, cache.b)) {
            if (out.f == null) {
                out.f = new ArrayList<>();
            }
            ((List<Object>) out.f).add(cache.f);
        }
    }
}
