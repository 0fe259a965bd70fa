/*
 * Delegates every BaseTimeline query it overrides to the wrapped timeline, passing the arguments
 * through unchanged and returning its result as is, including the holder object the caller hands
 * in.
 */
package unnamed;

/**
 * A timeline that answers from another one; subclasses change some answers.
 */
public abstract class ForwardingTimeline extends BaseTimeline {
    /**
     * Never reassigned and read by every overridden query, so a null timeline makes each of them
     * throw NullPointerException.
     */
    public final BaseTimeline timeline;

    public ForwardingTimeline(BaseTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
