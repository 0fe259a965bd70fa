package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * Shuffle and repeat of a queue of recordings played back in the radio service: the recordings in
 * their playing order (entries), whether shuffle is on, and the repeat mode (RECORDING_REPEAT_OFF 0,
 * _ALL 1 or _ONE 2).
 */
public final class RepeatState {
    public final ArrayList<Station> entries = new ArrayList<>();
    public boolean shuffleEnabled;
    public int repeatMode = 1;
    /** Set once the user changed shuffle or repeat for this queue. */
    public boolean modified;
    public boolean active;
    /** Playback position of the recording, in milliseconds. */
    public long progress;

    /** True while a recordings queue with more than one entry plays. */
    public final boolean isActive() {
        return this.entries.size() > 1;
    }

    public final boolean isRepeatOne() {
        return this.repeatMode == 2;
    }

    public final boolean isRepeatingTrack() {
        return this.repeatMode == 2;
    }
}
