// Stand-in for a Compose UI Modifier.Node that does nothing.
package unnamed;

public final class NoOpNode extends Node {
}
