package unnamed;

/**
 * The BackgroundTaskExecutor contract that MusicUtils calls: only those members.
 */
public interface BackgroundTaskExecutor extends androidx.work.impl.utils.taskexecutor.TaskExecutor {
}
