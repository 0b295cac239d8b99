// Stand-in for kotlinx.coroutines' ChildHandle.
package unnamed;

public interface vb {
    rw getParent();
}
