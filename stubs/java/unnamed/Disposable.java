// Stand-in for a Compose DisposableHandle.
package unnamed;

public interface Disposable {
    void dispose();
}
