package unnamed;

/**
 * Receives the result of a launched activity.
 */
public interface ActivityResultHandler {
    void deliverActivityResult(Object value);
}
