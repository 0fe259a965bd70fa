package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The songs a menu action works on, gathered when the action runs. Kind 0 (the only one made) is
 * the one song it holds.
 */
public final class SongCallback implements Callable {
    public final int kind;
    public final Song2 song;

    public SongCallback(int kind, Song2 song) {
        this.kind = kind;
        this.song = song;
    }

    @Override
    public Object call() {
        ArrayList songs = new ArrayList();
        songs.add(this.song);
        return songs;
    }
}
