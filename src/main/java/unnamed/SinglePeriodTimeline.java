/*
 * Timeline with exactly one window and one period, built from fixed timing values passed to the
 * constructor. getWindow and getPeriod fill caller-owned holders in place and return them, after
 * checking that the index is 0. The period is identified by the shared PERIOD_UID object.
 * getWindow shifts the default position by the requested offset only for dynamic, non-placeholder
 * timelines.
 */
package unnamed;

import android.net.Uri;

public final class SinglePeriodTimeline extends BaseTimeline {
    /**
     * Compared by reference in getIndexOfPeriod, so only this exact object maps to period 0 and
     * any other uid gives -1.
     */
    public static final Object PERIOD_UID = new Object();
    public final long periodDurationUs;
    public final long windowStartMs;
    public final Object manifest;
    public final MediaItemInfo mediaItem;
    public final PlayerTimingConfig liveConfiguration;
    public final long durationUs;
    public final long presentationStartMs;
    public final long positionInPeriodUs;
    public final boolean placeholder;
    public final boolean seekable;
    public final boolean dynamic;
    public final long windowDurationUs;

    static {
        MediaItemInfoBuilder builder = new MediaItemInfoBuilder();
        builder.id = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }

    public SinglePeriodTimeline(long presentationStartMs, long windowStartMs, long durationUs, long periodDurationUs, long windowDurationUs, long positionInPeriodUs, boolean seekable, boolean dynamic, boolean placeholder, DummyMediaDrm manifest, MediaItemInfo mediaItem, PlayerTimingConfig liveConfiguration) {
        this.presentationStartMs = presentationStartMs;
        this.windowStartMs = windowStartMs;
        this.durationUs = durationUs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInPeriodUs = positionInPeriodUs;
        this.seekable = seekable;
        this.dynamic = dynamic;
        this.placeholder = placeholder;
        this.manifest = manifest;
        // Only mediaItem is required here: getClass throws NullPointerException for null, while
        // manifest and liveConfiguration may be null.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return PERIOD_UID != uid ? -1 : 0;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        // A size of 1 makes 0 the only index accepted.
        CodeUtils.checkElementIndex(periodIndex, 1);
        return PERIOD_UID;
    }

    @Override
    public final WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionUs) {
        CodeUtils.checkElementIndex(windowIndex, 1);
        long adjustedPositionUs = this.positionInPeriodUs;
        boolean isDynamic = this.dynamic;
        // Example: positionInPeriodUs 1000000 plus a defaultPositionUs of 500000 gives 1500000;
        // with periodDurationUs 2000000 that value stays, and with 1200000 it exceeds the period
        // and becomes -9223372036854775807.
        if (isDynamic && !this.placeholder && defaultPositionUs != 0L) {
            long j = this.periodDurationUs;
            if (j != -9223372036854775807L) {
                adjustedPositionUs += defaultPositionUs;
                if (adjustedPositionUs > j) {
                    adjustedPositionUs = -9223372036854775807L;
                }
            } else {
                // When the period duration itself is -9223372036854775807, the adjusted position
                // takes that same value.
                adjustedPositionUs = -9223372036854775807L;
            }
        }
        Object obj = WindowHolder.DEFAULT_UID;
        long j4 = this.windowDurationUs;
        // The holder is overwritten in place, with windowDurationUs passed last and both period
        // indices set to 0.
        window.set(obj, this.mediaItem, this.manifest, this.presentationStartMs, this.windowStartMs, -9223372036854775807L, this.seekable, isDynamic, this.liveConfiguration, adjustedPositionUs, this.periodDurationUs, 0, 0, j4);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean z) {
        CodeUtils.checkElementIndex(periodIndex, 1);
        // The uid is attached only when z is true, and otherwise the period gets null.
        Object obj = z ? PERIOD_UID : null;
        // The period's offset is the negation of windowDurationUs.
        long j = -this.windowDurationUs;
        period.getClass();
        PeriodAdInfo adInfo = PeriodAdInfo.DEFAULT;
        period.set(null, obj, 0, this.durationUs, j, adInfo, false);
        return period;
    }
}
