/*
 * A ToLongFunction that casts each input to Song2 and returns
 * SystemPlaylistPlaybackReader.getPlayOrder for it. An input of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.SystemPlaylistPlaybackReader;

import java.util.function.ToLongFunction;

public final class PlaylistPositionMapper implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        return SystemPlaylistPlaybackReader.getPlayOrder((Song2) obj);
    }
}
