// Stand-in for the Compose state-combining helper.
package unnamed;

public final class Helpers {
    public static v20 B(cr composer, v20 state) {
        return state;
    }
}
