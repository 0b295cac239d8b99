// Stand-in for kotlinx.coroutines' CancellableContinuation.
package unnamed;

public interface CancellableContinuation {
    void resume(Object value);
}
