// Stand-in for Compose UI's Modifier (c = then).
package unnamed;

public interface v20 {
    v20 c(v20 other);
}
