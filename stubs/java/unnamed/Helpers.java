// Stand-in for Kotlin type intrinsics and the Compose state-combining helper.
package unnamed;

public final class Helpers {
    /// Marks a cast to a function of this arity; every function here takes what it is given.
    public static void g(int arity, Object fn) {
    }

    public static v20 B(cr composer, v20 state) {
        return state;
    }
}
