/*
 * A single chosen action held as a value: two results are equal only when they hold the same
 * action instance, and the hash is the action's own.
 */
package unnamed;

/**
 * The control action chosen for a category row.
 */
public final class ControlActionResult {
    public final ControlAction action;

    public ControlActionResult(ControlAction action) {
        // Calling getClass on a null action throws at construction, so hashCode always has an
        // action.
        action.getClass();
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ControlActionResult && this.action == ((ControlActionResult) o).action);
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "ControlActionResult(action=" + this.action + ")";
    }
}
