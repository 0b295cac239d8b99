// Stand-in for Compose UI's Modifier.Node; the needs* flags record requested invalidations.
package unnamed;

public abstract class Node {
    public boolean isAttached, needsLayout, needsDraw, needsSemantics;
}
