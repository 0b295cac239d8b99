// Stand-in for Compose UI's Modifier.
package unnamed;

public interface Modifier {
    Modifier then(Modifier other);
}
