package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Where the browse screen's playlist changes go: the local playlist tables, and what to tell
 * when a change is written.
 */
public final class LocalMusicPlaylistStore {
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
