package unnamed;

/**
 * A period of a timeline, filled in by BaseTimeline.getPeriod: its ids, its window, its duration
 * and its offset from the start of that window.
 */
public final class PeriodHolder {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    /**
     * Position of the period's start in its window; negative when the period starts before the window.
     */
    public long offsetUs;
    public PeriodAdInfo adInfo = PeriodAdInfo.DEFAULT;
    public boolean isPlaceholder;

    public PeriodHolder set(Object id, Object uid, int windowIndex, long durationUs, long offsetUs, PeriodAdInfo adInfo, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.offsetUs = offsetUs;
        this.adInfo = adInfo;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
