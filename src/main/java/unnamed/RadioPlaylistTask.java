/*
 * Runs one piece of playlist-screen work against a PlaylistDetailFragment, chosen by action.
 * Actions 2 and 5 use the repository and report back by posting a follow-up to the fragment's
 * mainHandler: action 5 posts the loaded stations or, on failure, action 3, and action 2 posts
 * PlaylistClearedTask or, on failure, action 4. The other actions update the list view, adapter
 * rows, toasts and analytics directly.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;

import java.util.ArrayList;

public final class RadioPlaylistTask implements Runnable {
    public final int action;
    public final PlaylistDetailFragment fragment;

    public RadioPlaylistTask(PlaylistDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList;
        int i = this.action;
        boolean playlistRemoved = false;
        PlaylistDetailFragment playlistFragment = this.fragment;
        switch (i) {
            case 0:
                RecyclerView recyclerView = playlistFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                    return;
                } else {
                    PlaybackUtils.throwUninitialized("recyclerView");
                    throw null;
                }
            case 1:
                StationRowAdapter stationRowAdapter = playlistFragment.adapter;
                if (stationRowAdapter == null) {
                    PlaybackUtils.throwUninitialized("adapter");
                    throw null;
                }
                // Action 1 redraws only the adapter rows whose highlight may have changed,
                // comparing the stored station id and state with the current ones.
                String currentStationId = RadioStationStore.currentStationId();
                Context adapterContext = stationRowAdapter.fragment.requireContext();
                // getClass on the context acts as a null check, throwing if it is null.
                adapterContext.getClass();
                int playbackState = RadioStationStore.playbackStateFor(adapterContext, currentStationId);
                int previousIndex = stationRowAdapter.indexOfStation(stationRowAdapter.currentStationId);
                int currentIndex = stationRowAdapter.indexOfStation(currentStationId);
                // When both ids map to the same row, that row is redrawn only if the id or
                // playback state differs. Otherwise the old and new rows are redrawn separately,
                // skipping -1 for a station not in the list; previous at 3 and current at 7
                // redraws rows 3 and 7.
                if (previousIndex == currentIndex && previousIndex != -1) {
                    if (!PlaybackUtils.objectsEqual(stationRowAdapter.currentStationId, currentStationId) || stationRowAdapter.currentPosition != playbackState) {
                        stationRowAdapter.notifyItemChanged(previousIndex);
                    }
                } else {
                    if (previousIndex != -1) {
                        stationRowAdapter.notifyItemChanged(previousIndex);
                    }
                    if (currentIndex != -1) {
                        stationRowAdapter.notifyItemChanged(currentIndex);
                    }
                }
                // Stored so the next run compares against this state.
                stationRowAdapter.currentStationId = currentStationId;
                stationRowAdapter.currentPosition = playbackState;
                return;
            case 2:
                Handler handler = playlistFragment.mainHandler;
                try {
                    RadioPlaylistRepo repository = playlistFragment.playlistRepo;
                    if (repository == null) {
                        PlaybackUtils.throwUninitialized("repository");
                        throw null;
                    }
                    long playlistId = playlistFragment.playlistId;
                    Context repoContext = repository.appContext;
                    ListQueryRepository dao = (ListQueryRepository) repository.recentPlaylistDao;
                    // LongArgAction 5 runs first in a transaction; only when loadById then finds
                    // nothing for the id does action 6 run and the cleared task learn the playlist
                    // was removed.
                    RoomTransactionRunner.execute(dao.database, false, true, new LongArgAction(playlistId, 5));
                    if (dao.loadById(playlistId).isEmpty()) {
                        RoomTransactionRunner.execute(dao.database, false, true, new LongArgAction(playlistId, 6));
                        playlistRemoved = true;
                    }
                    // Listeners and the backup manager are told about the change only after both
                    // writes succeed.
                    PlaylistWriteListeners.notifyContextReady(repoContext);
                    BackupRestoreAutoBackupManager.recordBackupDataChanged(repoContext);
                    handler.post(new PlaylistClearedTask(playlistRemoved, playlistFragment));
                } catch (Throwable e) {
                    handler.post(new RadioPlaylistTask(playlistFragment, 4));
                }
                return;
            case 3:
                SwipeRefreshLayout swipeRefreshLayout = playlistFragment.swipeRefreshLayout;
                // setRefreshing(false) is called only when the layout exists and is refreshing. The
                // toast is shown either way.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The message depends on isRecent, so the recent-stations view and a normal
                // playlist report different failures.
                RadioStreamUtils.makeToast(playlistFragment.requireContext(), playlistFragment.isRecent ? "Failed to load recently played" : "Failed to load playlist", 0).show();
                return;
            case 4:
                AnalyticsLogger.logEvent(null, "radio_playlist_clear_failed");
                RadioStreamUtils.makeToast(playlistFragment.requireContext(), "Failed to clear playlist", 0).show();
                return;
            case 5:
                Handler handler2 = playlistFragment.mainHandler;
                try {
                    // Recent mode loads stations with loadRecentStations(true); otherwise the
                    // stations of playlistId are fetched. The list is delivered through
                    // PlaylistUpdateTask on the main handler and any failure posts action 3.
                    if (playlistFragment.isRecent) {
                        RadioPlaylistRepo radioPlaylistRepo = playlistFragment.playlistRepo;
                        if (radioPlaylistRepo == null) {
                            PlaybackUtils.throwUninitialized("repository");
                            throw null;
                        }
                        arrayList = radioPlaylistRepo.loadRecentStations(true);
                    } else {
                        RadioPlaylistRepo radioPlaylistRepo2 = playlistFragment.playlistRepo;
                        if (radioPlaylistRepo2 == null) {
                            PlaybackUtils.throwUninitialized("repository");
                            throw null;
                        }
                        arrayList = radioPlaylistRepo2.getPlaylistStations(playlistFragment.playlistId);
                    }
                    handler2.post(new PlaylistUpdateTask(playlistFragment, arrayList, 0));
                    return;
                } catch (Throwable e2) {
                    handler2.post(new RadioPlaylistTask(playlistFragment, 3));
                    return;
                }
            default:
                // The default action reports a single removal, shows the removed toast with the
                // playlist title and reloads the stations.
                Bundle bundle = new Bundle();
                bundle.putInt("removed_count", 1);
                // The size is read before loadStations, so it is the count before the removal
                // was reflected.
                bundle.putInt("playlist_size_before", playlistFragment.stations.size());
                AnalyticsLogger.logEvent(bundle, "radio_playlist_station_removed");
                Context context = playlistFragment.requireContext();
                context.getClass();
                AppUtils.showRemovedFromPlaylistToast(context, 1, playlistFragment.title);
                playlistFragment.loadStations();
                return;
        }
    }
}
