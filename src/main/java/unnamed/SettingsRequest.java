/*
 * Plain mutable holder of a settings request's device, build and app identifiers, an install id
 * provider and an int source; fields start null or 0.
 */
package unnamed;

/**
 * The values of SettingsRequest that Joiner reads.
 */
public class SettingsRequest {
    public String buildVersion;

    public String deviceModel;

    public String displayVersion;

    public String googleAppId;

    public InstallIdProvider installIdProvider;

    public String instanceId;

    public String osBuildVersion;

    public String osDisplayVersion;

    public int source;
}
