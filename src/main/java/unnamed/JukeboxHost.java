package unnamed;

/**
 * The JukeboxHost contract that PlaybackHelpers calls: only those members.
 */
public interface JukeboxHost {
}
