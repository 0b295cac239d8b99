package unnamed;

/// A mutable reference.
public final class ee0 {
    public Object f;
}
