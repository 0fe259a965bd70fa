package unnamed;

/**
 * Where a tap on a resolved presentation leads.
 */
public final class SimpleClickEvent {
    public final Object target;

    public SimpleClickEvent(Object target) {
        this.target = target;
    }
}
