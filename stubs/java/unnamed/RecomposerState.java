// Stand-in for Compose's Recomposer.State.
package unnamed;

public enum RecomposerState {
    Inactive, Idle, PendingWork
}
