/*
 * Contract for adding and removing Consumer2 listeners for configuration changes.
 */
package unnamed;

public interface ConfigurationChangeSource {

    void addOnConfigurationChangedListener(Consumer2 consumer);

    void removeOnConfigurationChangedListener(Consumer2 consumer);
}
