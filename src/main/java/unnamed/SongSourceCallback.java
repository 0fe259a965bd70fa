/*
 * Extends BaseCallback with Status attach and detach hooks and a Task3-to-Runnable factory.
 */
package unnamed;

public interface SongSourceCallback extends BaseCallback {
    void attach(Status param);

    void detach(Status param);

    Runnable createRunnable(Task3 param);
}
