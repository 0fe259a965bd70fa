package unnamed;

/**
 * The settings of outlier detection for a load balancer.
 */
public final class OutlierDetectionConfig {
    /** The success-rate ejection settings, or null when that ejection is off. */
    public Object successRateEjection;
}
