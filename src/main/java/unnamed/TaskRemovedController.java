package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What the radio service does when the user removes the app from recents while nothing plays:
 * it stops, removes its notification and ends.
 */
public final class TaskRemovedController {
    /** Supplies the radio player. */
    public final BroadcastAction playerRef;
    public final ElapsedTimeTracker lastPlayed;
    public final Function0 stopAndExit;

    public TaskRemovedController(BroadcastAction playerRef, ElapsedTimeTracker lastPlayed, Function0 stopAndExit) {
        this.playerRef = playerRef;
        this.lastPlayed = lastPlayed;
        this.stopAndExit = stopAndExit;
    }

    public final void handleTaskRemoved() {
        this.stopAndExit.invoke();
    }
}
