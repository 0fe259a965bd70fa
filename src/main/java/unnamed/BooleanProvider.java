package unnamed;

/**
 * A boolean read when needed: invoke gives it boxed, get plain.
 */
public interface BooleanProvider extends ZeroArgAction {
    /** The value now. */
    default boolean get() {
        return (Boolean) invoke();
    }
}
