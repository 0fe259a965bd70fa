package unnamed;

/**
 * Coordinates child requests that share one target: which child may set the image, notify status
 * or clear, and what happens when a child succeeds or fails.
 */
public interface RequestParent {
    boolean canSetImage(RequestHandle request);

    boolean canNotifyStatusChanged(RequestHandle request);

    boolean canClear(RequestHandle request);

    boolean isResourceSet();

    void onRequestSuccess(RequestHandle request);

    void onRequestFailed(RequestHandle request);

    /**
     * The top coordinator of the request tree.
     */
    RequestParent getRoot();
}
