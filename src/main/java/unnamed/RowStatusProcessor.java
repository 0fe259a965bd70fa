/*
 * State-update function that sets the rows load status, its source key and its reason on a
 * Browse3RadioTransientUiState. invoke returns the input unchanged when all three already match.
 * Otherwise it logs the transition and returns a copy carrying the new status, key and reason. The
 * two modes run the same logic and differ only in the log tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class RowStatusProcessor implements Function1 {
    public final LoadState rows;
    public final String reason;
    public final String source;
    public final int mode;

    public RowStatusProcessor(LoadState rowsStatus, String sourceKey, String reason, int tag) {
        this.mode = tag;
        this.rows = rowsStatus;
        this.source = sourceKey;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Browse3RadioTransientUiState copy = (Browse3RadioTransientUiState) obj;
                copy.getClass();
                LoadState existing = copy.rowsStatus;
                LoadState desired = rows;
                String existingKey = copy.rowsStatusSourceKey;
                String desiredKey = source;
                String existingReason = copy.rowsStatusReason;
                String desiredReason = reason;
                // The status is compared by identity and the key and reason with null-tolerant
                // equality; the no-op path returns the very same instance and logs nothing.
                if (existing == desired) {
                    if (PlaybackUtils.objectsEqual(existingKey, desiredKey)) {
                        if (PlaybackUtils.objectsEqual(existingReason, desiredReason)) {
                            return copy;
                        }
                    }
                }
                // For statuses A and B, key k and reason r, the line reads "rows status A->B
                // source=k reason=r". Key and reason are the new values, and a null one prints as
                // "null".
                AppLog.d("Browse3RadioFilterProcessor",
                        StringConcat.builderOf("rows status ", existing.name(), "->", desired.name(), " source=")
                                .append(desiredKey).append(" reason=").append(desiredReason).toString());
                return Browse3RadioTransientUiState.copy(copy, 0, 0, desired, desiredKey, desiredReason, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -29, 255);
            // Same check and copy as mode 0, logged under the surface processor tag; any mode
            // other than 0 lands here.
            default:
                Browse3RadioTransientUiState browseState = (Browse3RadioTransientUiState) obj;
                browseState.getClass();
                LoadState currentRowsStatus = browseState.rowsStatus;
                LoadState expectedRowsStatus = rows;
                String currentSource = browseState.rowsStatusSourceKey;
                String expectedSource = source;
                String currentReason = browseState.rowsStatusReason;
                String expectedReason = reason;
                if (currentRowsStatus == expectedRowsStatus && PlaybackUtils.objectsEqual(currentSource, expectedSource) && PlaybackUtils.objectsEqual(currentReason, expectedReason)) {
                    return browseState;
                }
                AppLog.d("Browse3RadioSurfaceProcessor",
                        StringConcat.builderOf("rows status ", currentRowsStatus.name(), "->", expectedRowsStatus.name(), " source=")
                                .append(expectedSource).append(" reason=").append(expectedReason).toString());
                return Browse3RadioTransientUiState.copy(browseState, 0, 0, expectedRowsStatus, expectedSource, expectedReason, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -29, 255);
        }
    }
}
