package unnamed;

/**
 * Adds only the CompletableTask type. Both arguments go straight to the superclass.
 */
public class ScopedWrapper extends p implements CompletableTask {
    public ScopedWrapper(mv context, boolean enabled) {
        super(context, enabled);
    }
}
