package unnamed;

import java.util.concurrent.Callable;

/**
 * A lookup run off the main thread for the text typed into a dialog. Kind 1: whether a local playlist
 * already holds that name (the new-playlist dialog of PlaylistSyncUtils).
 */
public final class TextLookup implements Callable<Boolean> {
    public final String text;
    public final int kind;

    public TextLookup(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return LocalPlaylistStore.getInstance().findPlaylistIdByName(text) != -1L;
    }
}
