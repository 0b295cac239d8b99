// Stand-in for Kotlin's CoroutineContext.Element.
package unnamed;

public interface ContextElement {
    ContextKey getKey();

    default ContextElement get(ContextKey key) {
        return getKey() == key ? this : null;
    }
}
