// Stand-in for kotlinx.coroutines' Job key.
package unnamed;

public final class ChildKey implements qg {
    public static final ChildKey P = new ChildKey();
}
