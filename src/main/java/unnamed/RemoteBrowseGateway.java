package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The presenter's remote browse gateway, which the radio browse fragment asks whether the current screen's remote load
 * failed (getEmptyAction and getEmptyMessage then offer a retry). A load's outcome is the presenter's rows status for
 * a source key (RowStatusProcessor writes it: Failed on a failed snapshot or a timed-out source switch).
 */
public final class RemoteBrowseGateway {
    /** The presenter's rows status and the source key it stands for, read at call time. */
    public final Function0 rowsStatus;
    public final Function0 rowsStatusSourceKey;

    public RemoteBrowseGateway(Function0 rowsStatus, Function0 rowsStatusSourceKey) {
        this.rowsStatus = rowsStatus;
        this.rowsStatusSourceKey = rowsStatusSourceKey;
    }

    /** Whether the last load of the given screen (source key) failed. */
    public final boolean isFailed(String screenId) {
        return rowsStatus.invoke() == LoadState.Failed && screenId != null && screenId.equals(rowsStatusSourceKey.invoke());
    }
}
