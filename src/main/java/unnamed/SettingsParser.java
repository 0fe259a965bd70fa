package unnamed;

/**
 * The SettingsParser contract that StationRanker calls: only those members.
 */
public interface SettingsParser {
}
