// Stand-in for Compose UI's SpanStyle: color only affects drawing, size affects layout.
package unnamed;

public final class StyleAttributes {
    public final int color, size;

    public StyleAttributes(int color, int size) {
        this.color = color;
        this.size = size;
    }

    public boolean sameDrawing(StyleAttributes other) {
        return color == other.color;
    }

    public boolean sameLayout(StyleAttributes other) {
        return size == other.size;
    }
}
