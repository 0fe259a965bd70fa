package unnamed;

import androidx.media3.common.C;

import java.util.List;

/** A list of periods together with a start time, a duration and the resulting end time. */
public final class TimeWindow {

  /** The list of contained periods. */
  public final BundleListFactory periods;

  /** The start time of the window, or {@link C#TIME_UNSET} if unknown. */
  public final long startTimeUs;

  /**
   * The end time of the window, or {@link C#TIME_UNSET} if the start time or the duration is
   * unknown.
   */
  public final long endTimeUs;

  /** The duration of the window, or {@link C#TIME_UNSET} if unknown. */
  public final long durationUs;

  /**
   * Creates a time window with the given list of periods.
   *
   * @param periods The periods of the window.
   * @param startTimeUs The start time of the window, or {@link C#TIME_UNSET} if unknown.
   * @param durationUs The duration of the window, or {@link C#TIME_UNSET} if unknown.
   */
  public TimeWindow(List periods, long startTimeUs, long durationUs) {
    this.periods = BundleListFactory.copyOf(periods);
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
    // The end time is computed only when both the start and the duration are known. Example: start
    // 1,000,000 plus duration 5,000,000 gives 6,000,000; if either is TIME_UNSET, the result is
    // TIME_UNSET.
    this.endTimeUs =
        (startTimeUs != C.TIME_UNSET && durationUs != C.TIME_UNSET)
            ? startTimeUs + durationUs
            : C.TIME_UNSET;
  }
}
