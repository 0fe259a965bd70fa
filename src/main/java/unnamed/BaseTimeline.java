package unnamed;

/**
 * The structure of what a player plays: windows (items as shown to the user) made of periods
 * (pieces of media), each looked up by index or period uid.
 */
public abstract class BaseTimeline {
    /**
     * A timeline with no windows and no periods.
     */
    public static final BaseTimeline EMPTY = new BaseTimeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    /**
     * Fills window with window windowIndex, its default position projected forward by
     * defaultPositionProjectionUs, and returns it.
     */
    public abstract WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    /**
     * Fills period with period periodIndex, with its id and uid only when setIds holds, and returns it.
     */
    public abstract PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds);

    /**
     * Returns the index of the period with uid, or -1.
     */
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Fills period with the period whose uid is uid, ids included.
     */
    public PeriodHolder getPeriodByUid(Object uid, PeriodHolder period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }
}
