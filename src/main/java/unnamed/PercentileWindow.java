package unnamed;

import java.util.ArrayList;

/**
 * A window of weighted samples over which a percentile is taken; reset by clearing the samples
 * and the counters.
 */
public final class PercentileWindow {
    public final int maxWeight;
    public final ArrayList samples = new ArrayList();
    /** -1 when the samples are in no particular order. */
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;

    public PercentileWindow(int maxWeight) {
        this.maxWeight = maxWeight;
    }
}
