/*
 * Holds an outlier detection config, a LazyUtils value and a mode. The checks run at construction.
 */
package unnamed;

public final class OutlierConfigHolder {
    public final int mode;
    public final OutlierDetectionConfig config;
    public final LazyUtils stats;

    public OutlierConfigHolder(OutlierDetectionConfig outlierDetection, LazyUtils lazyUtils, int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 1 requires successRateEjection to be non-null, and requireArgument rejects it
            // otherwise. It then falls through to default, which stores the fields.
            case 1:
                boolean hasConfig = true;
                if (outlierDetection.successRateEjection == null) {
                    hasConfig = false;
                }
                CodeUtils.requireArgument(hasConfig, "success rate ejection config is null");
            default:
                this.config = outlierDetection;
                this.stats = lazyUtils;
                return;
        }
    }
}
