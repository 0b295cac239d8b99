// Stand-in for Compose's state object: e(kind) tells whether it was read by that reader kind.
package unnamed;

public interface ql0 {
    boolean e(int kind);
}
