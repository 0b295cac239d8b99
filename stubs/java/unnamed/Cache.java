// Stand-in for a Compose observer: its lock, the states it read (readSet, or trackedSet) and
// the callback onChanged.
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class Cache {
    public final Object lock = new Object();
    public Set<?> readSet;
    public MutableScatterSet trackedSet;
    public Function1 onChanged;
}
