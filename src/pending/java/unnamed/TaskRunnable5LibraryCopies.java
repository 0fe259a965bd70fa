package unnamed;

import androidx.media3.session.MediaSessionService;

/**
 * The kinds of TaskRunnable5 that are decompiled copies of a served library's own runnables and
 * read its internals: kind 0 is media3's MediaSessionService task (nothing in the program builds
 * it; media3 runs its own). It stays out of the build and keeps its number.
 */
public final class TaskRunnable5LibraryCopies implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable5LibraryCopies(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MediaSessionService mediaSessionService = (MediaSessionService) this.target;
                String str = MediaSessionService.SERVICE_INTERFACE;
                mediaSessionService.b();
                return;
            }
            default:
                return;
        }
    }
}
