// Stand-in for Compose UI's Modifier.Element.
package unnamed;

public interface ModifierElement extends Modifier {
}
