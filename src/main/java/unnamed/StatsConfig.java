package unnamed;

/**
 * Where call statistics are reported; without either reporter nothing is counted.
 */
public final class StatsConfig {
    public final Object primaryReporter;
    public final Object secondaryReporter;

    public StatsConfig(Object primaryReporter, Object secondaryReporter) {
        this.primaryReporter = primaryReporter;
        this.secondaryReporter = secondaryReporter;
    }
}
