package unnamed;

/**
 * The StreamOptions contract that PlaybackHelpers calls: only those members.
 */
public interface StreamOptions {
}
