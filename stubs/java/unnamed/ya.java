// Stand-in for kotlinx.coroutines' CancellableContinuation (f = resume).
package unnamed;

public interface ya {
    void f(Object value);
}
