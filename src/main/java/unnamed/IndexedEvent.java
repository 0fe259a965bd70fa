package unnamed;

/**
 * A one-off screen event that carries nothing but its kind, such as "rows shown" (28) on the radio
 * browse screen.
 */
public final class IndexedEvent {
    public final int kind;

    public IndexedEvent(int kind) {
        this.kind = kind;
    }
}
