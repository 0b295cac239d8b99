// Stand-in for androidx.lifecycle's LifecycleRegistry.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Lifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final List<RegistryObserver> observers = new ArrayList<>();

    public void addObserver(RegistryObserver observer) {
        // Does not replay the current state, as LifecycleRegistry does.
        observers.add(observer);
    }

    void moveTo(LifecycleState next) {
        state = next;
        for (RegistryObserver observer : new ArrayList<>(observers)) observer.onStateChanged(next);
    }
}
