/*
 * Timeline over a list of MediaSourceInfo groups, with one window per group and one period per
 * child period, or a single period when a group has none. The constructor lays out all periods in
 * one flat index space. groupOffsets holds each group's first period index, groupIndices maps each
 * period back to its group, and keyToIndex maps child uids to flat indices. Period and window
 * queries convert between flat and in-group indices through these tables.
 */
package unnamed;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends BaseTimeline {
    /**
     * Maps each flat period index to its group index, with one entry per period.
     */
    public final int[] groupIndices;
    public final HashMap<Object, Integer> keyToIndex;
    /**
     * First flat period index of each group; e.g. groups with 2, 0 and 3 child periods count as 2,
     * 1 and 3 periods and get offsets 0, 2 and 3.
     */
    public final int[] groupOffsets;
    public final BundleListFactory playlists;

    public ConcatenatedTimeline(List list) {
        int groupCount = list.size();
        BundleListFactory copyOf = BundleListFactory.copyOf(list);
        this.playlists = copyOf;
        int[] groupPeriodCounts = new int[groupCount];
        int periodOffset = 0;
        for (int i = 0; i < groupCount; i++) {
            MediaSourceInfo info = (MediaSourceInfo) list.get(i);
            // Records the running total before adding this group's count, so the stored offset is
            // the group's first index.
            groupPeriodCounts[i] = periodOffset;
            periodOffset += info.childPeriods.isEmpty() ? 1 : info.childPeriods.size();
        }
        this.groupOffsets = groupPeriodCounts;
        this.groupIndices = new int[periodOffset];
        this.keyToIndex = new HashMap<>();
        int globalIndex = 0;
        for (int i = 0; i < groupCount; i++) {
            MediaSourceInfo info = (MediaSourceInfo) list.get(i);
            for (int j = 0, count = info.childPeriods.isEmpty() ? 1 : info.childPeriods.size(); j < count; j++) {
                // A repeated child uid overwrites the earlier entry, so lookups return the later
                // index.
                this.keyToIndex.put(info.getChildUid(j), globalIndex);
                // In the example, groupIndices becomes [0, 0, 1, 2, 2, 2].
                this.groupIndices[globalIndex] = i;
                globalIndex++;
            }
        }
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Integer index = this.keyToIndex.get(uid);
        // An unknown uid maps to -1.
        return index == null ? -1 : index;
    }

    @Override
    public final PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        int groupIndex = this.groupIndices[periodIndex];
        // E.g. flat index 4 lies in group 2, whose offset is 3, so it is that group's period 1.
        int periodInGroup = periodIndex - groupOffsets[groupIndex];
        MediaSourceInfo info = (MediaSourceInfo) this.playlists.get(groupIndex);
        BundleListFactory childPeriods = info.childPeriods;
        if (childPeriods.isEmpty()) {
            Object pUid = info.uid;
            long offset = info.positionInFirstPeriodUs;

            // A group with no child periods uses its own uid as both id and uid. Its duration is
            // the window duration plus the first-period offset, and its position is minus that
            // offset; e.g. 10,000 and 500 give 10,500 and -500.
            period.set(pUid, pUid, groupIndex, info.windowDurationUs + offset, -offset, PeriodAdInfo.DEFAULT, info.manifest);
        } else {
            ChildPeriod innerPeriod = (ChildPeriod) childPeriods.get(periodInGroup);
            // A child period gets a uid that pairs the group uid with the child id, and takes its
            // position from the group's periodOffsets.
            period.set(
                    innerPeriod.id,
                    Pair.create(info.uid, innerPeriod.id),
                    groupIndex,
                    innerPeriod.durationUs,
                    info.periodOffsets[periodInGroup],
                    innerPeriod.adPlaybackState,
                    innerPeriod.isPlaceholder);
        }

        return period;
    }

    @Override
    public final PeriodHolder getPeriodByUid(Object uid, PeriodHolder period) {
        Integer index = (Integer) this.keyToIndex.get(uid);
        // An unknown uid throws NullPointerException here instead of returning -1.
        index.getClass();
        this.getPeriod(index, period, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.groupIndices.length;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int group = this.groupIndices[periodIndex];
        int offsetInGroup = periodIndex - this.groupOffsets[group];
        MediaSourceInfo info = (MediaSourceInfo) this.playlists.get(group);

        // Uses the same getChildUid as the constructor, so without duplicates the result maps back
        // to this index through keyToIndex.
        return info.getChildUid(offsetInGroup);
    }

    @Override
    public final WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionMs) {
        MediaSourceInfo info = (MediaSourceInfo) this.playlists.get(windowIndex);
        int firstPeriodIndex = this.groupOffsets[windowIndex];

        int periodCount = info.childPeriods.isEmpty() ? 1 : info.childPeriods.size();
        // Window index equals group index; e.g. group 2 in the example spans periods 3 to 5.
        int lastPeriodIndex = firstPeriodIndex + (periodCount - 1);

        window.set(
                info.uid,
                info.mediaItem,
                info.presentationStartTimeMs,
                info.windowStartTimeMs,
                info.elapsedRealtimeEpochOffsetMs,
                info.isSeekable,
                info.isDynamic,
                info.isLive,
                info.defaultPositionUs,
                info.durationUs,
                info.windowDurationUs,
                firstPeriodIndex,
                lastPeriodIndex,
                info.positionInFirstPeriodUs
        );
        window.manifest = info.manifest;

        return window;
    }

    @Override
    public final int getWindowCount() {
        return this.playlists.size();
    }
}
