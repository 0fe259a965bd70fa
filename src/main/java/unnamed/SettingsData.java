package unnamed;

/**
 * The SettingsData contract that ValueHolder calls: only those members.
 */
public interface SettingsData {
}
