// Stand-in for a Compose composable lambda taking (composer, changed).
package unnamed;

public interface FlowAction {
    void a(cr composer, int changed);
}
