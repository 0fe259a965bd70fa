/*
 * Holds TimeWindow entries in ascending start-time order and answers time queries against them.
 * contains() is the only method that inserts, and every lookup depends on the order it keeps.
 * getStartOffsetUs finds the next start or end boundary after a time, and getTimeUs finds the
 * latest boundary at or before it. getSeekPoint returns the periods of the window active at a
 * time, and setPositionUs drops windows that are already over. The constructor's type sets the
 * initial capacity and any setup, and clear() uses it to choose how to empty the list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

public final class CueTimeline implements PlaybackIndex {

    /**
     * Kept sorted by startTimeUs; windows with equal starts stay in the order they were inserted.
     */
    public final ArrayList entries;

    public final int type;

    public CueTimeline(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.entries = new ArrayList();
                break;
            case 2:
                // Type 2 creates the temp directory when it is missing and does not check what
                // mkdirs returns.
                File path = new File(System.getProperty("java.io.tmpdir"));
                if (!path.exists()) {
                    path.mkdirs();
                }
                this.entries = new ArrayList();
                break;
            case 3:
                this.entries = new ArrayList();
                break;
            default:
                this.entries = new ArrayList(20);
                break;
        }
    }

    // -9223372036854775807L marks a window without an end time.
    @Override
    public final long getStartOffsetUs(long timeUs) {
        ArrayList windows = this.entries;
        if (windows.isEmpty()) {
            return Long.MIN_VALUE;
        }
        // Example with windows [10,20) and [30, no end): timeUs 5 returns 10, the first start.
        if (timeUs < ((TimeWindow) windows.get(0)).startTimeUs) {
            return ((TimeWindow) windows.get(0)).startTimeUs;
        }
        for (int i = 1; i < windows.size(); i++) {
            long startUs = ((TimeWindow) windows.get(i)).startTimeUs;
            if (timeUs < startUs) {
                long previousEndUs = ((TimeWindow) windows.get(i - 1)).endTimeUs;
                // With the same windows, timeUs 15 returns 20 because the earlier window ends
                // before the next start; timeUs 25 returns 30.
                return (previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startUs) ? startUs : previousEndUs;
            }
        }
        long lastEndUs = ((TimeWindow) PlaybackHelpers.lastOrNull(windows)).endTimeUs;
        // Past the last start, the result is the last window's end if that end is still ahead;
        // otherwise Long.MIN_VALUE means no further boundary.
        return (lastEndUs == -9223372036854775807L || timeUs >= lastEndUs) ? Long.MIN_VALUE : lastEndUs;
    }

    // Inserts the window in start-time order and reports whether it is active at timeUs.
    @Override
    public final boolean contains(TimeWindow timeWindow, long timeUs) {
        long startUs = timeWindow.startTimeUs;
        CodeUtils.checkStateBoolean(startUs != -9223372036854775807L);
        boolean shown = startUs <= timeUs && (timeWindow.endTimeUs == -9223372036854775807L || timeUs < timeWindow.endTimeUs);
        ArrayList windows = this.entries;
        // Scanning from the end places a new window after any window with the same start.
        for (int index = windows.size() - 1; index >= 0; index--) {
            if (startUs >= ((TimeWindow) windows.get(index)).startTimeUs) {
                windows.add(index + 1, timeWindow);
                return shown;
            }
            // A window that starts later but has already begun by timeUs covers the new one, so
            // the new one is not reported as shown.
            if (((TimeWindow) windows.get(index)).startTimeUs <= timeUs) {
                shown = false;
            }
        }
        // Reached only when the new window starts before every stored window.
        windows.add(0, timeWindow);
        return shown;
    }

    @Override
    public final BundleListFactory getSeekPoint(long timeUs) {
        // indexAfter counts the windows that start at or before timeUs, so the entry at
        // indexAfter-1 is the latest one to have started.
        int indexAfter = indexAfter(timeUs);
        if (indexAfter == 0) {
            return BundleList.EMPTY;
        }
        TimeWindow timeWindow = (TimeWindow) this.entries.get(indexAfter - 1);
        if (timeWindow.endTimeUs != -9223372036854775807L && timeUs >= timeWindow.endTimeUs) {
            return BundleList.EMPTY;
        }
        return timeWindow.periods;
    }

    @Override
    public final void clear() {
        int kind = this.type;
        ArrayList windows = this.entries;
        switch (kind) {
            case 2: {
                int count = windows.size();
                int index = 0;
                while (index < count) {
                    Object item = windows.get(index);
                    index++;
                    if (item == null) {
                        try {
                            // For a null item, throw null raises NullPointerException, which is
                            // logged as a warning, and the loop goes on; the first non-null item
                            // calls markHandled and ends the loop. The list is cleared in both
                            // cases.
                            throw null;
                        } catch (Exception e) {
                            TempFileStore.getLogger().log(Level.WARNING, "could not delete file ", e);
                            continue;
                        }
                    }
                    CommandFactory.markHandled();
                    break;
                }
                windows.clear();
                break;
            }
            default:
                windows.clear();
                break;
        }
    }

    @Override
    public final long getTimeUs(long timeUs) {
        ArrayList windows = this.entries;
        // Before the first start, or with no windows, the result is the no-end marker value. With
        // windows [10,20) and [30,...): timeUs 15 gives 10, timeUs 25 gives 20, and timeUs 30
        // gives 30.
        if (!windows.isEmpty() && timeUs >= ((TimeWindow) windows.get(0)).startTimeUs) {
            for (int i = 1; i < windows.size(); i++) {
                long startUs = ((TimeWindow) windows.get(i)).startTimeUs;
                if (timeUs == startUs) {
                    return startUs;
                }
                if (timeUs < startUs) {
                    TimeWindow timeWindow = (TimeWindow) windows.get(i - 1);
                    return (timeWindow.endTimeUs == -9223372036854775807L || timeWindow.endTimeUs > timeUs) ? timeWindow.startTimeUs : timeWindow.endTimeUs;
                }
            }
            TimeWindow lastWindow = (TimeWindow) PlaybackHelpers.lastOrNull(windows);
            long lastEndUs = lastWindow.endTimeUs;
            return (lastEndUs == -9223372036854775807L || timeUs < lastEndUs) ? lastWindow.startTimeUs : lastWindow.endTimeUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final void setPositionUs(long timeUs) {
        int indexAfter = indexAfter(timeUs);
        if (indexAfter == 0) {
            return;
        }
        ArrayList windows = this.entries;
        long previousEndUs = ((TimeWindow) windows.get(indexAfter - 1)).endTimeUs;
        // The window at indexAfter-1 is kept while it has no end or its end is at or after timeUs.
        // Example: starts 10 and 30, the first ending at 20, timeUs 25 gives indexAfter 1 and
        // removes sublist(0,1).
        windows.subList(0, (previousEndUs == -9223372036854775807L || previousEndUs >= timeUs) ? indexAfter - 1 : indexAfter).clear();
    }

    /**
     * Linear scan that returns the index of the first window starting after timeUs, or the list
     * size. With starts 10 and 30, timeUs 30 returns 2.
     */
    public final int indexAfter(long timeUs) {
        int i = 0;
        while (true) {
            ArrayList windows = this.entries;
            if (i < windows.size()) {
                if (timeUs < ((TimeWindow) windows.get(i)).startTimeUs) {
                    return i;
                }
                i++;
            } else {
                return windows.size();
            }
        }
    }
}
