// Stand-in for Compose UI's Modifier.Element.
package unnamed;

public interface t20 extends v20 {
}
