// Stand-in for androidx.activity's ActivityResultRegistry.LifecycleContainer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObserverBucket {
    public final Lifecycle lifecycle;
    /**
     * Nothing here adds these to lifecycle, unlike androidx's addObserver.
     */
    public final List<RegistryObserver> observers = new ArrayList<>();

    public ObserverBucket(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
