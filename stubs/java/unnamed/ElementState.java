// Stand-in for Compose foundation's paragraph layout cache.
package unnamed;

public final class ElementState {
    public String text;
    public Style style;
    public Shape shape;
    public int layoutMode, layoutLimit, layoutCount;
    public boolean layoutFlag, dirty;
    public long flags;

    public void invalidate() {
        dirty = true;
    }
}
