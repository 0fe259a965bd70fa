package unnamed;

/**
 * The PlaybackOptions contract that PlaybackUiHelper and TypedHolder call: only those members.
 */
public interface PlaybackOptions {
    Object createDataSource();
}
