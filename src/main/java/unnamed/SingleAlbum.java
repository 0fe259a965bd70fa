/*
 * Gives one album's key as the only key of this content, built fresh from the album on each call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The local music content of one album.
 */
public final class SingleAlbum implements KeySetProvider {
    public final Album album;

    public SingleAlbum(Album album) {
        this.album = album;
    }

    @Override
    public final Set getKeys() {
        // Collections.singleton returns an immutable set, so callers cannot add or remove keys
        // from it.
        return Collections.singleton(album.getKey());
    }

    @Override
    public final String toString() {
        return "SingleAlbum(album=" + album + ")";
    }
}
