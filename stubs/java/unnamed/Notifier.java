// Stand-in for the Compose lambda that picks, per observer, the callbacks a change set triggers.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class Notifier implements Function1 {
    private final Set<?> changed;
    private final Ref.ObjectRef out;

    public Notifier(Set<?> changed, Store store, Ref.ObjectRef out, int kind) {
        this.changed = changed;
        this.out = out;
    }

    /// Collects the observer's callback into out.element when the change set touches what it read.
    @Override
    public Object invoke(Object observer) {
        Cache cache = (Cache) observer;
        if (!Collections.disjoint(changed, cache.readSet)) {
            if (out.element == null) {
                out.element = new ArrayList<>();
            }
            ((List<Object>) out.element).add(cache.onChanged);
        }
        return Unit.INSTANCE;
    }
}
