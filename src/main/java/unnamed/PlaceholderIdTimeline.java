/*
 * Wraps a timeline so a period uid equal to periodId is reported as the shared PLACEHOLDER object,
 * and a window uid equal to windowId is reported as WindowHolder.DEFAULT_UID. getIndexOfPeriod
 * maps PLACEHOLDER back to periodId, so a uid handed out here can be looked up again.
 */
package unnamed;

import java.util.Objects;

// Replaces the wrapped timeline's window and period ids with placeholders
public final class PlaceholderIdTimeline extends ForwardingTimeline {
    /**
     * Matched by identity in getIndexOfPeriod, so only this exact instance is translated back to
     * periodId.
     */
    public static final Object PLACEHOLDER;
    public final Object windowId;
    public final Object periodId;

    static {
        PLACEHOLDER = new Object();
    }

    public PlaceholderIdTimeline(BaseTimeline timeline, Object windowId, Object periodId) {
        super(timeline);
        this.windowId = windowId;
        this.periodId = periodId;
    }

    @Override // unnamed.BaseTimeline
    public final int getIndexOfPeriod(Object obj) {
        Object reference;
        // With a null periodId, PLACEHOLDER is passed to the wrapped timeline unchanged.
        if (PLACEHOLDER != obj || this.periodId == null) {
            reference = obj;
        } else {
            reference = this.periodId;
        }
        return this.timeline.getIndexOfPeriod(reference);
    }

    @Override // unnamed.ForwardingTimeline, unnamed.BaseTimeline
    public final PeriodHolder getPeriod(int index, PeriodHolder period, boolean setIds) {
        this.timeline.getPeriod(index, period, setIds);
        // Replaced only when setIds is true; Objects.equals also treats a null uid as matching a
        // null periodId.
        if (Objects.equals(period.uid, this.periodId) && setIds) {
            period.uid = PLACEHOLDER;
        }
        return period;
    }

    @Override // unnamed.ForwardingTimeline, unnamed.BaseTimeline
    public final Object getUidOfPeriod(int index) {
        Object uid = this.timeline.getUidOfPeriod(index);
        return Objects.equals(uid, this.periodId) ? PLACEHOLDER : uid;
    }

    @Override // unnamed.ForwardingTimeline, unnamed.BaseTimeline
    public final WindowHolder getWindow(int index, WindowHolder window, long projection) {
        this.timeline.getWindow(index, window, projection);
        // Unlike periods, the window uid is replaced whatever the projection value.
        if (Objects.equals(window.uid, this.windowId)) {
            window.uid = WindowHolder.DEFAULT_UID;
        }
        return window;
    }
}
