package unnamed;

/**
 * The ProviderInfo contract that PlaybackHelpers and ValueHolder call: only those members.
 */
public interface ProviderInfo {
}
