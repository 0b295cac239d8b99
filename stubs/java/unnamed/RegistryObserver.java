// Stand-in for the lifecycle observer ActivityResultRegistry.register adds.
package unnamed;

public final class RegistryObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultCallback callback;
    private final ResultContract contract;

    public RegistryObserver(ActivityResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    void onStateChanged(LifecycleState state) {
        // Below STARTED this only clears the callback; androidx also unregisters the key on
        // destroy.
        registry.setActive(key, state.compareTo(LifecycleState.STARTED) >= 0 ? this : null);
    }

    void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
