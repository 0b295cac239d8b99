// Stand-in for the next-value function of Kotlin's generateSequence.
package unnamed;

public final class CodeStep {
    final int kind;
    private final CounterSeed seed;

    public CodeStep(int kind, CounterSeed seed) {
        this.kind = kind;
        this.seed = seed;
    }

    // Advances the shared counter, so every code is new.
    int next() {
        return ++seed.value;
    }
}
