// Stand-in for kotlinx.coroutines' Job key.
package unnamed;

public final class ChildKey implements ContextKey {
    public static final ChildKey JOB = new ChildKey();
}
