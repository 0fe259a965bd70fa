package unnamed;

import kotlinx.coroutines.Job;

/**
 * The sleep-timer fade: the player volume it has reached (1.0 is full), whether a fade runs,
 * whether the timer stopped playback, and whether an elapsed timer waits for the playing episode
 * to end.
 */
public final class SleepPauseState {
    public volatile float volume = 1.0f;
    public volatile boolean running;
    public volatile boolean active;
    public volatile Job fadeJob;
    public volatile boolean waiting;
}
