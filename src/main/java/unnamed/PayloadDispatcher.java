package unnamed;

/**
 * What DispatchRunnable3 posts its payload to. No code of the program builds a DispatchRunnable3
 * or implements this.
 */
public interface PayloadDispatcher {
    void dispatch(Payload payload);
}
