package unnamed;

/**
 * The presenter's remote browse gateway, which the radio browse fragment asks whether the current screen's remote load
 * failed (getEmptyAction and getEmptyMessage then offer a retry).
 */
public final class RemoteBrowseGateway {
    // No code of the program records a failed browse screen, and none says a screen never fails.
    public final boolean isFailed(String screenId) {
        throw new UnsupportedOperationException("RemoteBrowseGateway.isFailed: not in the first commit");
    }
}
