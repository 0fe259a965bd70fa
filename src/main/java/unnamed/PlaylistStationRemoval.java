package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * A confirmed removal of one station from a playlist shown on the radio genre screen
 * (RadioActionHandler2 4). The playlist is written off the main thread; then the screen's station
 * selection refreshes what shows the playlist.
 */
public final class PlaylistStationRemoval implements Runnable {
    public final StationMenuController controller;
    public final long playlistId;
    public final Station station;

    public PlaylistStationRemoval(StationMenuController controller, long playlistId, Station station) {
        this.controller = controller;
        this.playlistId = playlistId;
        this.station = station;
    }

    @Override
    public final void run() {
        Context context = (Context) controller.context.invoke();
        RadioGenreViewModel viewModel = (RadioGenreViewModel) controller.viewModel.invoke();
        if (context == null || viewModel == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        ArrayList stationIds = new ArrayList();
        stationIds.add(station.getStationId());
        Function2 removal = (scope, continuation) -> {
            new RadioPlaylistRepo(appContext).removeStationsFromPlaylist(playlistId, stationIds);
            AppHandlers.mainHandler.post(() -> {
                controller.onStationsChanged.invoke();
                controller.refreshList.invoke();
                controller.refreshCounts.invoke();
            });
            return Unit.INSTANCE;
        };
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.mutex.io, null, removal, 2);
    }
}
