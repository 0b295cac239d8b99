// Stand-in for the Compose runtime's MutableState: tells its observer when the value changes.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
    private Object value;
    public Runnable observer;

    public StateHolder(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (Intrinsics.areEqual(value, newValue)) return;
        value = newValue;
        // Notifies at once, whereas Compose reports writes when the snapshot is applied.
        if (observer != null) observer.run();
    }
}
