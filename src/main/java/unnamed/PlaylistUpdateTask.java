/*
 * A Runnable whose action value picks one of three jobs for a playlist detail fragment. Action 0
 * applies a freshly loaded station list to the fragment's list, adapter, selection, empty view and
 * parent header. Action 1 removes stations through the repository and posts its outcome to the
 * fragment's main handler. A success posts a new task with action 2, and a failure posts an error
 * runnable. Action 2 falls to the default branch, which logs analytics, clears the selection,
 * shows a toast and reloads the stations.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;

public final class PlaylistUpdateTask implements Runnable {
    public final int action;
    public final PlaylistDetailFragment playlistFragment;
    public final ArrayList stations;

   public PlaylistUpdateTask(PlaylistDetailFragment fragment, ArrayList stations, int action) {
       this.action = action;
      this.playlistFragment = fragment;
      this.stations = stations;
   }

   @Override
   public void run() {
      switch (this.action) {
         case 0:
            // The fragment may have been detached by the time the load finishes; requireContext
            // below would throw if it were.
            if (!this.playlistFragment.isAdded()) {
               return;
            }

            AppLog.d("RADIO_GENRE_TRACE", "playlist_detail_load_done playlistId=" + playlistFragment.playlistId + " recently=" + playlistFragment.isRecent + " count=" + stations.size());
            Context view = playlistFragment.requireContext();

            ThemeColors c = PlaybackUiHelper.buildThemePalette(view);
            // Snapshots of the old and the incoming lists are taken before the fragment's list is
            // replaced, so the diff compares the two states.
            ArrayList diffResult = new ArrayList(playlistFragment.stations);
            ArrayList newStation = new ArrayList(stations);

            UpdateCallback diff = PlaybackUtils.computeDiff(new StationDiffCallback(diffResult, newStation, playlistFragment));

            // The fragment's list is replaced before the diff is dispatched, so the adapter
            // already holds the new data when it is notified.
            playlistFragment.stations.clear();
            playlistFragment.stations.addAll(newStation);

            // Keep only selections whose station is still in the playlist.
            ArrayList stationIds = new ArrayList();
            for (int index = 0; index < playlistFragment.stations.size(); index++) {
               String stationId = ((Station) playlistFragment.stations.get(index)).getStationIdProperty();
               if (stationId != null) {
                  stationIds.add(stationId);
               }
            }
            // For example, selected ids {a, b, c} and a new list holding a and c leave {a, c};
            // stations with a null id never keep a selection.
            playlistFragment.selectedIds.retainAll((Collection) CollectionUtils.toSet(stationIds));
            // The saved-order key is recomputed from the list as it is now, so no resync is pending.
            playlistFragment.lastSyncKey = PlaylistDetailFragment.joinStationIds(playlistFragment.stations);
            playlistFragment.resyncNeeded = false;

            SwipeRefreshLayout tvEmpty2 = playlistFragment.swipeRefreshLayout;

            // throwUninitialized is followed by throw null, so this branch always ends in an
            // exception and never continues with a null adapter.
            if (playlistFragment.adapter == null) {
               PlaybackUtils.throwUninitialized("adapter");
               throw null;
            }
            diff.dispatchUpdatesTo(new CrashReporter(5, playlistFragment.adapter));
            if (playlistFragment.emptyStateView == null) {
               PlaybackUtils.throwUninitialized("emptyStateView");
               throw null;
            }
            playlistFragment.emptyStateView.setTextColor(c.textColor);
            View tvEmpty = playlistFragment.emptyStateView;
            if (tvEmpty == null) {
               PlaybackUtils.throwUninitialized("emptyStateView");
               throw null;
            }
            if (playlistFragment.stations.isEmpty()) {
               tvEmpty.setVisibility(View.VISIBLE);
            } else {
               tvEmpty.setVisibility(View.GONE);
            }

            // The refresh layout may be null, so the spinner is stopped only when it exists and is
            // spinning.
            if (tvEmpty2 != null) {
               if (tvEmpty2.isRefreshing()) {
                  tvEmpty2.setRefreshing(false);
               }
            }

            RadioPlaylistFragment parent = null;
            Fragment parentFragment = playlistFragment.getParentFragment();
            if (parentFragment instanceof RadioPlaylistFragment) {
               parent = (RadioPlaylistFragment) parentFragment;
            }

            // Only a parent of type RadioPlaylistFragment gets its track count and header updated;
            // any other parent is left alone.
            if (parent != null) {
               int size = this.stations.size();
               int trackCount = size >= 0 ? size : 0;
               parent.trackCount = trackCount;
               parent.updateHeader();
            }

            playlistFragment.refreshControls();
            return;
         case 1:
            // Results go through the main handler rather than being applied directly to the
            // fragment.
            Handler handler = playlistFragment.mainHandler;
            try {
               RadioPlaylistRepo repository = playlistFragment.playlistRepo;
               if (repository != null) {
                  repository.removeStationsFromPlaylist(playlistFragment.playlistId, this.stations);
                  // Action 2 has no case of its own, so the posted task runs the default branch.
                  handler.post(new PlaylistUpdateTask(playlistFragment, this.stations, 2));
                  break;
               } else {
                  PlaybackUtils.throwUninitialized("repository");
                  throw null;
               }
            } catch (Throwable error) {
               // Any failure, including a missing repository, is handed to ErrorReportRunnable on
               // the handler, and no action 2 task is posted.
               handler.post(new ErrorReportRunnable(playlistFragment, error, 1));
               break;
            }
         default:
            Bundle bundle = new Bundle();
            bundle.putInt("removed_count", stations.size());
            AnalyticsLogger.logEvent(bundle, "radio_playlist_station_removed");

            Bundle bundle2 = new Bundle();
            bundle2.putInt("removed_count", stations.size());
            // The size before removal is read from the fragment's list before loadStations
            // refreshes it.
            bundle2.putInt("playlist_size_before", playlistFragment.stations.size());
            playlistFragment.logPlaylistEvent("radio_playlist_bulk_removed", "bulk_remove", bundle2);
            // The selection is cleared even when the fragment is no longer added, since this
            // happens before the isAdded check.
            playlistFragment.selectedIds.clear();

            if (!playlistFragment.isAdded()) {
               return;
            }

            Context context = playlistFragment.requireContext();

            AppUtils.showRemovedFromPlaylistToast(context, stations.size(), playlistFragment.title);
            playlistFragment.loadStations();
      }

   }
}
