// Stand-in for Compose UI's invalidateDraw.
package unnamed;

public final class DrawInvalidator {
    public static void invalidate(Object node) {
        ((Node) node).needsDraw = true;
    }
}
