// Stand-in for Kotlin's Sequence.asIterable().
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Integer> {
    private final GeneratedSequence sequence;

    public SequenceIterable(GeneratedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Integer> iterator() {
        return sequence.iterator();
    }
}
