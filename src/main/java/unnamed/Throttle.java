package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The values of Throttle that TypedHolder reads.
 */
public class Throttle {
    public int maxTokens;

    public AtomicInteger tokenCount;

    public int tokenRatio;

    /**
     * Takes one failure (1000 token units) off the count; false once the count is at or below half
     * of maxTokens, when no more attempts may start.
     */
    public boolean recordFailure() {
        int current;
        int left;
        do {
            current = tokenCount.get();
            if (current == 0) {
                return false;
            }
            left = Math.max(current - 1000, 0);
        } while (!tokenCount.compareAndSet(current, left));
        return left > maxTokens / 2;
    }
}
