// Stand-in for Compose's Snapshot.
package unnamed;

public interface sj0 {
}
