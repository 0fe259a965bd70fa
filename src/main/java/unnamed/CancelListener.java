package unnamed;

/**
 * Told when a job is cancelled, with the cause.
 */
public interface CancelListener {
    void onCancel(Throwable cause);
}
