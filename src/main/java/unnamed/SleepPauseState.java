package unnamed;

import kotlinx.coroutines.Job;

/**
 * The sleep-timer fade: the player volume it has reached (1.0 is full), whether a fade runs, and
 * whether the timer stopped playback.
 */
public final class SleepPauseState {
    public volatile float volume = 1.0f;
    public volatile boolean running;
    public volatile boolean active;
    public volatile Job fadeJob;
}
