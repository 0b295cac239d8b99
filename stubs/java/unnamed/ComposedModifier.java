// Stand-in for Compose UI's ComposedModifier: factory builds the modifier in composition.
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ComposedModifier implements ModifierElement {
    public final Function3 factory;

    protected ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}
