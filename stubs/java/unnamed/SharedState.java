// Stand-in for the Compose holder that tracks remembered listeners and their registry.
package unnamed;

public abstract class SharedState {
    public MutableScatterSet listeners;
    public ListenerRegistry registry;

    public abstract void onEvent(Event event);
}
