// Stand-in for the registry a Compose listener is added to.
package unnamed;

public interface p40 {
    void b(Listener listener);
}
