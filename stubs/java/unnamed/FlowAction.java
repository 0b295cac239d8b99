// Stand-in for a Compose composable lambda taking (composer, changed).
package unnamed;

public interface FlowAction {
    void invoke(Composer composer, int changed);
}
