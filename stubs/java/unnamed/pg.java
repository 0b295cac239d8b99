// Stand-in for Kotlin's CoroutineContext.Element (i = get).
package unnamed;

public interface pg {
    qg getKey();

    default pg i(qg key) {
        return getKey() == key ? this : null;
    }
}
