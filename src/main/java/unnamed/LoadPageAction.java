package unnamed;

/**
 * The effect that applies one playlist change (create, rename, delete, clear, add, remove, move).
 */
public final class LoadPageAction {
    public final Object operation;

    public LoadPageAction(Object operation) {
        this.operation = operation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadPageAction && java.util.Objects.equals(((LoadPageAction) other).operation, operation);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(operation);
    }
}
