// Stand-in for the Compose runtime's ComposableLambda: runs its block.
package unnamed;

public final class ComposableLambda implements mq {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object g(Object composer, Object changed) {
        return ((mq) block).g(composer, changed);
    }
}
