// Stand-in for Google Analytics for Firebase (measurement), whose matching version no registry serves: its component registrar, which has no analytics connector to give.
package com.google.firebase.analytics.connector.internal;

public class AnalyticsConnectorRegistrar {
    /** The analytics connector for a component container: none, as analytics stays on the device. */
    public static Object zza(Object container) {
        return null;
    }
}
