/*
 * Two small helpers: a composer-gated call to a ChannelSink, and a union of sets that keeps their
 * order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class CollectionUtils {
    // Composable step that completes the sink unless the composer skips it.
    public static void complete(ChannelSink sink, Composer composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            sink.complete();
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Keeps the first-seen order across the sets and drops duplicates. An empty array gives an
     * empty set, and a null entry throws.
     */
    public static Set union(Set[] sets) {
        Set union = new LinkedHashSet();
        for (Set set : sets) union.addAll(set);
        return union;
    }
}
