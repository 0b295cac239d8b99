// Stand-in for Kotlin's generateSequence(seed, next).
package unnamed;

import java.util.Iterator;

public final class GeneratedSequence {
    private final CounterSeed seed;
    private final CodeStep step;

    public GeneratedSequence(CounterSeed seed, CodeStep step) {
        this.seed = seed;
        this.step = step;
    }

    Iterator<Integer> iterator() {
        return new Iterator<>() {
            private boolean started;

            public boolean hasNext() {
                return true;
            }

            public Integer next() {
                if (started) return step.next();
                started = true;
                // Reads the counter now; Kotlin fixes its seed at creation.
                return seed.value;
            }
        };
    }
}
