// Stand-in for the Compose state-combining helper.
package unnamed;

public final class Helpers {
    public static Modifier materialize(Composer composer, Modifier state) {
        // Returns state unexpanded, whereas Compose runs ComposedModifier factories.
        return state;
    }
}
