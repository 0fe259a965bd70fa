package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The values of Throttle that TypedHolder reads.
 */
public class Throttle {
    public int maxTokens;

    public AtomicInteger tokenCount;

    public int tokenRatio;
}
