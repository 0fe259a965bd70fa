/*
 * Track selection that keeps its current track until that track becomes excluded, then falls back
 * to another usable track in the group.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class ExcludeTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public ExcludeTrackSelection(TrackGroupInfo group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, SampleQueue[] chunkIterators) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!isTrackExcluded(this.selectedIndex, elapsedRealtime)) {
            return;
        }
        // The scan runs from the last index down. With length 3, track 2 excluded and track 1
        // usable, index 1 is picked; if every track is excluded, StateChecks.fail runs.
        for (int i = this.length - 1; i >= 0; i--) {
            if (!isTrackExcluded(i, elapsedRealtime)) {
                this.selectedIndex = i;
                return;
            }
        }
        StateChecks.fail();
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
