package unnamed;

/**
 * The SerialRunner contract that MusicUtils calls: only those members.
 */
public interface SerialRunner {
}
