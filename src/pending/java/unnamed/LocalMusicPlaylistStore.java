package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Where the browse screen's playlist changes go: the local playlist tables, and what to tell
 * when a change is written.
 */
public final class LocalMusicPlaylistStore {
    /** The play counts the most-played list is built from. */
    public static final Uri contentUri = Uri.parse(
            "content://frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider/play_count");

    public final Context context;
    public final LocalMusicPlaylistDatabase database;
    /** Runs after each written change. */
    public final Function1<Context, Unit> onChanged;

    public LocalMusicPlaylistStore(Context context, LocalMusicPlaylistDatabase database, Function1<Context, Unit> onChanged) {
        this.context = context;
        this.database = database;
        this.onChanged = onChanged;
    }
}
