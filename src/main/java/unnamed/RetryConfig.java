package unnamed;

/**
 * How many times a failed load is retried.
 */
public final class RetryConfig {
    public final int maxRetries;

    public RetryConfig(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
