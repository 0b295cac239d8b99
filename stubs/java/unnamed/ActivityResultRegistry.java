// Stand-in for androidx.activity's ActivityResultRegistry.
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final LinkedHashMap<String, Integer> keyToCode = new LinkedHashMap<>();
    public final LinkedHashMap<String, ObserverBucket> lifecycleBuckets = new LinkedHashMap<>();
    private final Map<String, RegistryObserver> active = new HashMap<>();
    // Results that came while no callback was active for their key.
    private final Map<String, int[]> pending = new HashMap<>();
    private final Activity activity;

    ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    void launch(String key, ResultContract contract) {
        activity.requestPermissions(contract.permissions(), keyToCode.get(key));
    }

    void dispatchResult(int code, int[] grantResults) {
        String key = codeToKey.get(code);
        if (key == null) return;
        RegistryObserver observer = active.get(key);
        if (observer != null) observer.deliver(grantResults);
        else pending.put(key, grantResults);
    }

    // A null observer means the key's callback stops receiving results.
    void setActive(String key, RegistryObserver observer) {
        if (observer == null) {
            active.remove(key);
            return;
        }
        active.put(key, observer);
        int[] result = pending.remove(key);
        if (result != null) observer.deliver(result);
    }
}
