package unnamed;

/**
 * Whether a value passed validation, and the value to use.
 */
public final class ValidationResult {
    public final boolean valid;
    public final Object value;

    public ValidationResult(boolean valid, Object value) {
        this.valid = valid;
        this.value = value;
    }
}
