package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The radio browse screen's playlist writer (the station menu's removal, PlayerStateDispatcher 17): a station leaves
 * a playlist off the main thread, then onDone gets null, or the failure, on the main thread.
 */
public final class PlaylistController {
    public final Context appContext;

    public PlaylistController(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final void removeStationFromPlaylist(long playlistId, String stationId, Function1 onDone) {
        ArrayList stationIds = new ArrayList();
        stationIds.add(stationId);
        BaseAdapterItem.launchTask("radio-playlist-remove", () -> {
            Throwable failure = null;
            try {
                new RadioPlaylistRepo(appContext).removeStationsFromPlaylist(playlistId, stationIds);
            } catch (RuntimeException e) {
                failure = e;
            }
            Throwable result = failure;
            AppHandlers.mainHandler.post(() -> onDone.invoke(result));
            return Unit.INSTANCE;
        });
    }
}
