/*
 * Turns a list of ids into a timeline where each id is one window and one period, with per-id
 * values copied into parallel arrays indexed by position. The constructor reads each id's
 * WindowSnapshot once. getWindow and getPeriod then fill caller-supplied holders from those arrays
 * and return them, so holders can be reused.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;

public final class SingleWindowTimeline extends BaseTimeline {

  private static final long TIME_UNSET = -9223372036854775807L;

  public static final SingleWindowTimeline EMPTY =
      new SingleWindowTimeline(new int[0], new SparseArray<>());

  public final SparseIntArray indexById;
  public final int[] ids;
  public final long[] durationsUs;
  public final long[] defaultPositionsUs;
  public final boolean[] isPlaceholder;
  public final MediaItemInfo[] mediaItems;

  public SingleWindowTimeline(int[] periodIds, SparseArray<WindowSnapshot> playlistWindows) {
    int windowCount = periodIds.length;
    indexById = new SparseIntArray(windowCount);
    // Copied so later changes to the caller's array do not alter this timeline.
    ids = Arrays.copyOf(periodIds, windowCount);
    durationsUs = new long[windowCount];
    defaultPositionsUs = new long[windowCount];
    isPlaceholder = new boolean[windowCount];
    mediaItems = new MediaItemInfo[windowCount];
    for (int i = 0; i < ids.length; i++) {
      int id = ids[i];
      // A repeated id overwrites its earlier entry, so lookup returns the last position holding
      // it; ids absent from the map fall back to WindowSnapshot.DEFAULT.
      indexById.put(id, i);
      WindowSnapshot playlistWindow =
          playlistWindows.get(id, WindowSnapshot.DEFAULT);
      mediaItems[i] = playlistWindow.mediaItem;
      durationsUs[i] = playlistWindow.durationUs;
      // An unset default position becomes 0, so stored default positions are never TIME_UNSET.
      defaultPositionsUs[i] =
          playlistWindow.defaultPositionUs == TIME_UNSET
              ? 0
              : playlistWindow.defaultPositionUs;
      isPlaceholder[i] = playlistWindow.isPlaceholder;
    }
  }

  @Override
  public final int getWindowCount() {
    return ids.length;
  }

  @Override
  public final WindowHolder getWindow(
      int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
    long durationUs = durationsUs[windowIndex];
    // An unset duration marks the window dynamic; this flag and its negation fill the two boolean
    // slots.
    boolean isDynamic = durationUs == TIME_UNSET;
    int id = ids[windowIndex];
    MediaItemInfo mediaItem = mediaItems[windowIndex];
    // Only flagged (live) windows pass the media item's live configuration to the window.
    Object manifest =
        isPlaceholder[windowIndex] ? mediaItem.liveConfiguration : null;
    window.set(
        id,
        mediaItem,
        null,
        TIME_UNSET,
        TIME_UNSET,
        TIME_UNSET,
        !isDynamic,
        isDynamic,
        manifest,
        defaultPositionsUs[windowIndex],
        durationUs,
        windowIndex,
        windowIndex,
        0L);
    return window;
  }

  @Override
  public final int getPeriodCount() {
    return ids.length;
  }

  @Override
  public final PeriodHolder getPeriod(
      int periodIndex, PeriodHolder period, boolean setIds) {
    period.set(
        ids[periodIndex],
        ids[periodIndex],
        periodIndex,
        durationsUs[periodIndex],
        0L,
        PeriodAdInfo.DEFAULT,
        false);
    return period;
  }

  @Override
  public final int getIndexOfPeriod(Object id) {
    // Uids are boxed Integers; any other type, or an id not in the timeline, gives -1.
    return id instanceof Integer ? indexById.get((int) id, -1) : -1;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    return ids[periodIndex];
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SingleWindowTimeline)) {
      return false;
    }

    SingleWindowTimeline other = (SingleWindowTimeline) obj;
    // Media items are not compared, so two timelines with equal ids, durations, positions and
    // flags are equal; hashCode uses the same four arrays.
    return Arrays.equals(ids, other.ids)
        && Arrays.equals(durationsUs, other.durationsUs)
        && Arrays.equals(defaultPositionsUs, other.defaultPositionsUs)
        && Arrays.equals(isPlaceholder, other.isPlaceholder);
  }

  @Override
  public final int hashCode() {
    int result = Arrays.hashCode(ids);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * result + Arrays.hashCode(defaultPositionsUs);
    result = 31 * result + Arrays.hashCode(isPlaceholder);
    return result;
  }
}
