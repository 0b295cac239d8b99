// Stand-in for Compose UI's TextStyle.
package unnamed;

public final class Style {
    public final StyleAttributes attributes;
    public final Object details;

    public Style(StyleAttributes attributes, Object details) {
        this.attributes = attributes;
        this.details = details;
    }
}
