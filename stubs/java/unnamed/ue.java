// Stand-in for Compose UI's ComposedModifier: d builds the modifier in composition.
package unnamed;

public abstract class ue implements t20 {
    public final fc d;

    protected ue(fc d) {
        this.d = d;
    }
}
