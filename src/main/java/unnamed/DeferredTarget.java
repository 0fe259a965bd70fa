package unnamed;

/**
 * What a DeferredAction acts on when it runs: type 0 disables it, any other type dispatches it.
 */
public interface DeferredTarget {
    void setEnabled(boolean enabled);

    void dispatch();
}
