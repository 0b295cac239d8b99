// Stand-in for a Compose layout composable taking a modifier.
package unnamed;

public final class Helper {
    public static void layout(Modifier modifier, Composer composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Helpers.materialize(composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
