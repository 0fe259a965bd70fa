package unnamed;

import java.util.ArrayList;

/**
 * What MultiTaskCallable 8 finds before songs are added to a playlist: how many members the
 * playlist already has (where the new rows' play order starts) and which of the songs to add are
 * among them, in the order of the songs list.
 */
public final class PlaylistMatchResult {
    public final int count;
    public final ArrayList matched;

    public PlaylistMatchResult(int count, ArrayList matched) {
        this.count = count;
        this.matched = matched;
    }
}
