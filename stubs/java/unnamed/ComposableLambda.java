// Stand-in for the Compose runtime's ComposableLambda: runs its block.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Calls block straight through; Compose's own version also tracks recompose scopes.
        return ((Function2) block).invoke(composer, changed);
    }
}
