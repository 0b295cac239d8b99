// Stand-in for Compose foundation's text modifier node.
package unnamed;

public final class ElementNode extends Node {
    public String text;
    public Style style;
    public Shape shape;
    public int layoutMode, layoutLimit, layoutCount;
    public boolean layoutFlag;
    public Object cachedText, semanticsState;
    private ElementState layoutState;

    public ElementState getLayoutState() {
        if (layoutState == null) {
            layoutState = new ElementState();
        }
        return layoutState;
    }
}
