package unnamed;

/**
 * The state of a cancellable continuation that is neither resumed nor cancelled.
 */
public final class ResumeMarker {
    /** kotlinx's own active-state object, so that a reset continuation reads as active. */
    public static final Object INSTANCE;

    static {
        try {
            INSTANCE = Class.forName("kotlinx.coroutines.Active").getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ResumeMarker() {
    }
}
