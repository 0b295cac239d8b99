// Stand-in for Compose runtime's ComposeRuntimeError.
package unnamed;

public final class ComposeRuntimeError extends RuntimeException {
}
