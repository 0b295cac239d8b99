// Stand-in for the Kotlin function an accessibility action runs.
package unnamed;

public interface uq {
}
