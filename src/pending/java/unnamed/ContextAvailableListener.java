package unnamed;

/**
 * Told when the host component becomes available.
 */
public interface ContextAvailableListener {
    void onEvent(HostComponent event);
}
