package unnamed;

import android.os.Bundle;

/**
 * An analytics event name with its parameters, handed to the analytics logger.
 */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
