// Stand-in for a Compose remember-observer listener.
package unnamed;

public interface Listener {
}
