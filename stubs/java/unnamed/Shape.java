// Stand-in for Compose UI's FontFamily.Resolver.
package unnamed;

public interface Shape {
}
