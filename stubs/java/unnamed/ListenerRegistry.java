// Stand-in for the registry a Compose listener is added to.
package unnamed;

public interface ListenerRegistry {
    void add(Listener listener);
}
