// Stand-in for Compose's Recomposer.State.
package unnamed;

public enum pd0 {
    Inactive, Idle, PendingWork
}
