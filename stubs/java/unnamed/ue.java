// Stand-in for Compose UI's ComposedModifier: d builds the modifier in composition.
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ue implements t20 {
    public final Function3 d;

    protected ue(Function3 d) {
        this.d = d;
    }
}
