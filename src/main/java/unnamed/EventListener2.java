package unnamed;

/**
 * The EventListener2 contract that CallbackAdapter and MainActivityCallbacks call: only those members.
 */
public interface EventListener2 {
    void onResult(Object p0);
}
