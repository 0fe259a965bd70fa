package unnamed;

/**
 * Told when an operation has succeeded.
 */
public interface SuccessCallback {
    void onSuccess();
}
