// Stand-in for a Kotlin function called when observed state changes.
package unnamed;

public interface Callback {
    void b(Object value);
}
