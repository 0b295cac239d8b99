// Stand-in for Kotlin's Function3.
package unnamed;

public interface fc {
    Object e(Object first, Object second, Object third);
}
