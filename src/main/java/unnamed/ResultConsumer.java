/*
 * accept casts both the stored payload and the incoming value according to kind, so the
 * constructor's payload and the producer's result type must agree. Kind 0 pairs a Song2 with a
 * Boolean, kind 1 an expected image background with PaletteColors, and any other kind a
 * CreatePlaylistCallback with a PlaylistRecord that may be null. The two-argument constructor
 * always sets kind 2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * A cancellable future (all its behaviour comes from CancellableFutureBase) that also takes the
 * result of a background step, chosen by kind: a ringtone change, an artwork palette or a created
 * playlist.
 */
public final class ResultConsumer extends CancellableFutureBase implements Consumer2 {
    public final Object payload;
    public final Context context;
    public final int kind;

    public ResultConsumer(CreatePlaylistCallback payload, Context context) {
        this.kind = 2;
        this.payload = payload;
        this.context = context;
    }

    public ResultConsumer(Context context, Object obj, int i) {
        this.kind = i;
        this.context = context;
        this.payload = obj;
    }

    // kind 0: ringtone result, 1: artwork palette, otherwise: created playlist
    @Override
    public final void accept(Object o) {
        int i = this.kind;
        Context context = this.context;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Song2 song = (Song2) obj;
                // The value must be a non-null Boolean. true shows the success text with the song
                // title, false shows the failure text.
                String message = ((Boolean) o).booleanValue()
                        ? context.getString(R.string.ringtone_set, song.title)
                        : context.getString(R.string.ringtone_set_failed);
                RadioStreamUtils.makeToast(context, message, 0).show();
                return;
            case 1:
                String expected = (String) obj;
                PaletteColors colors = (PaletteColors) o;
                // The palette is applied only while the theme's image background still equals the
                // one it was computed for. A newer artwork makes this result stale, so it is
                // logged and dropped.
                String current = StationPlaybackUtils.getThemeConfig(context).imageBackground;
                if (!TextUtils.equals(current, expected)) {
                    HashUtil.logWithTag("SKIN_THEME_STATE | applyArtworkThemeAsync/palette_stale_ignored expected=", expected, " current=", current, "ShuttleUtils");
                    return;
                } else {
                    ShuttleUtils.applyResolvedPalette(context, colors);
                    return;
                }
            default:
                CreatePlaylistCallback state = (CreatePlaylistCallback) obj;
                PlaylistRecord playlist = (PlaylistRecord) o;
                // A null record means creation failed, so an error toast is shown and no tracks
                // are added.
                if (playlist != null) {
                    PlaylistSyncUtils.addTracksToPlaylistAsync(
                            (Context) state.context,
                            playlist,
                            (List) state.tracks,
                            (Runnable) state.onDone
                    );
                } else {
                    RadioStreamUtils.makeToastRes(context, R.string.dialog_create_playlist_error, 1).show();
                }
                return;
        }
    }
}
