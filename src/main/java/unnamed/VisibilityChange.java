package unnamed;

/**
 * Whether the browse results show, and how their view is to be updated.
 */
public final class VisibilityChange {
    public final boolean visible;
    public final UpdateKind kind;

    public VisibilityChange(boolean visible, UpdateKind kind) {
        this.visible = visible;
        this.kind = kind;
    }
}
