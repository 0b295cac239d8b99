// Stand-in for Compose's Snapshot.
package unnamed;

public interface Snapshot {
}
