package unnamed;

/**
 * What must hold of the stored document for a write to apply; NONE asks nothing.
 */
public final class WritePrecondition {
    public static final WritePrecondition NONE = new WritePrecondition();
}
