// Stand-in for Compose's state object: isReadIn(kind) tells whether that reader kind read it.
package unnamed;

public interface StateObject {
    boolean isReadIn(int kind);
}
