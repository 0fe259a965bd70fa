/*
 * Sends a Throwable to one of two static error handlers of the song info dialog, chosen by type.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.SongInfoDialog;

public final class DialogErrorConsumer implements Consumer2 {
    public final int type;

    public DialogErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Throwable argument fails here with ClassCastException.
        Throwable error = (Throwable) obj;
        switch (this.type) {
            case 0:
                SongInfoDialog.handleError(error);
                return;
            // Every type other than 0 uses the fallback handler.
            default:
                SongInfoDialog.handleFallbackError(error);
                return;
        }
    }
}
