package unnamed;

/**
 * Callback invoked with the host activity when a result is ready.
 */
public interface ResultListener {
    void onResult(HostActivity hostActivity);
}
