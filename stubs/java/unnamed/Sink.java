// Stand-in for a Compose composable lambda taking (composer, changed).
package unnamed;

public interface Sink {
    void invoke(Composer composer, int changed);
}
