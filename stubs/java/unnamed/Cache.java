// Stand-in for a Compose observer: lock a, the states it read (b, or the tracked set d), callback f.
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class Cache {
    public final Object a = new Object();
    public Set<?> b;
    public h40 d;
    public Function1 f;
}
