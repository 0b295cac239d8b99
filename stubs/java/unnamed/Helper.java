// Stand-in for a Compose layout composable taking a modifier.
package unnamed;

public final class Helper {
    public static void a(v20 modifier, cr composer, int changed) {
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            Helpers.B(composer, modifier);
        } else {
            composer.R();
        }
    }
}
