package unnamed;

/**
 * The BackgroundTaskExecutor contract that MusicUtils calls: only those members.
 */
public interface BackgroundTaskExecutor {
}
