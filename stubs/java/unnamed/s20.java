// Stand-in for Compose UI's empty Modifier companion.
package unnamed;

public final class s20 implements v20 {
    public static final s20 a = new s20();

    @Override
    public v20 c(v20 other) {
        return other;
    }
}
