package unnamed;

import android.os.Handler;

/** A task that runs its work on its owner's handler thread (DispatchRunnable4 kind 2). No code of the program builds that kind. */
public final class PostedTask implements Runnable {
    public final Handler owner;
    public final Runnable work;

    public PostedTask(Handler owner, Runnable work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
