package unnamed;

/** DispatchRunnable4 kind 2's target: the task it posts to the task's own handler. No code of the program builds that kind. */
public final class TaskHandle {
    public final PostedTask task;

    public TaskHandle(PostedTask task) {
        this.task = task;
    }
}
