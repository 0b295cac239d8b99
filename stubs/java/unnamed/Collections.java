// Stand-in for Kotlin's CollectionsKt.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Collections {
    public static boolean S(Iterable<?> items, Collection<?> other) {
        for (Object item : items) {
            if (other.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static List<Object> a0(Collection<?> collection, Collection<?> items) {
        List<Object> list = new ArrayList<>(collection);
        list.addAll(items);
        return list;
    }
}
