// Stand-in for the request-code counter behind Kotlin's generateSequence seed.
package unnamed;

public final class CounterSeed {
    int value;

    public CounterSeed(int value) {
        this.value = value;
    }
}
