// Stand-in for a Compose composition event.
package unnamed;

public interface Event {
}
