// Stand-in for androidx.activity's ActivityResultLauncher.
package unnamed;

public final class ActivityLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultContract contract;

    public ActivityLauncher(ActivityResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch() {
        registry.launch(key, contract);
    }
}
