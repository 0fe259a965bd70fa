package unnamed;

/**
 * The settings of outlier detection for a load balancer.
 */
public final class OutlierDetectionConfig {
}
