// Stand-in for Compose UI's ModifierNodeElement.
package unnamed;

public abstract class NodeElement {
    public abstract Node create();

    public abstract void update(Node node);

    public abstract boolean equals(Object other);

    public abstract int hashCode();
}
