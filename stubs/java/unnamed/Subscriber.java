// Stand-in for a Compose composable lambda taking (composer, changed).
package unnamed;

public interface Subscriber {
    void invoke(Composer composer, int changed);
}
