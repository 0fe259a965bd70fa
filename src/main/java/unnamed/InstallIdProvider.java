package unnamed;

/**
 * Gives the ids this installation is known by, as the settings request sends them.
 */
public interface InstallIdProvider {
    InstallIds getInstallIds();
}
