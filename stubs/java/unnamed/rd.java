// Stand-in for Compose runtime's ComposeRuntimeError.
package unnamed;

public final class rd extends RuntimeException {
}
