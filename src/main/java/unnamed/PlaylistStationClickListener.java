/*
 * Handles taps on a playlist detail row in one of two modes, chosen by which constructor built the
 * listener. Mode 0 plays a regular station: it syncs the queue context with the nearest ancestor
 * RadioFragment, logs the click, builds a play queue from the fragment's stations, reconciles the
 * tapped index against that queue, and hands station, queue and index to the service and a
 * view-model coroutine. Podcasts and audiobooks instead go to the service with index 0 and open
 * their episode list. Any other mode toggles the station's favorite flag and restyles the row's
 * button to match.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentCallbackBase;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PlaylistStationClickListener implements View.OnClickListener {

  public final PlaylistDetailFragment fragment;
  public final Station station;
  public final SectionRowViewHolder holder;
  /**
   * 0 selects play or open behavior, any other value the favorite toggle; only the constructors
   * set it.
   */
  public final int mode;

  /**
   * Argument order tells the constructors apart: fragment first yields mode 0, station first
   * yields mode 1.
   */
  public PlaylistStationClickListener(
      PlaylistDetailFragment detailFragment,
      Station stationObj,
      SectionRowViewHolder rowViewHolder) {
    mode = 0;
    fragment = detailFragment;
    station = stationObj;
    holder = rowViewHolder;
  }

  public PlaylistStationClickListener(
      Station stationObj,
      SectionRowViewHolder rowViewHolder,
      PlaylistDetailFragment detailFragment) {
    mode = 1;
    station = stationObj;
    holder = rowViewHolder;
    fragment = detailFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          PlaylistDetailFragment fragment = this.fragment;
          // Read at click time, so it may be -1 (NO_POSITION) or stale; the queue code below
          // corrects it before playback.
          int position = holder.getBindingAdapterPosition();
          ArrayList stations = fragment.stations;
          long playlistId = fragment.playlistId;
          boolean isRecent = fragment.isRecent;
          AppLog.d("RADIO_GENRE_TRACE", "playlist_detail_station_click playlistId=" + playlistId + " recently=" + isRecent + " index=" + position + " stationId=" + station.getStationIdProperty());
          // Podcasts skip playback here and fall through to the episode-opening path below, as do
          // audiobooks.
          boolean isPodcast = IntParser.textMatches(station.mt, "podcast");
          String recentlyKey = "recently";
          if (!isPodcast) {
            ArchiveLanguageProfile language = AudiobookRepository.ENGLISH;
            if (!AudiobookRepository.isAudiobook(station)) {
              androidx.fragment.app.Fragment cursor;
              // Walks up the parent chain to the nearest RadioFragment; cursor ends null when
              // there is none, and then the queue sync is skipped.
              for (cursor = fragment.getParentFragment(); cursor != null && !(cursor instanceof RadioFragment); cursor = cursor.getParentFragment()) {
              }
              // Queue title is "recently" for the recent list, otherwise the playlist id as text,
              // so id 42 gives "42".
              String effectiveTitle = !fragment.isRecent ? String.valueOf(fragment.playlistId) : recentlyKey;
              RadioFragmentCallbackBase callback = cursor instanceof RadioFragment ? (RadioFragment) cursor : null;
              if (callback != null) {
                callback.syncQueueContextFromNavigation(new ArrayList(stations), position, "playlist", effectiveTitle, "", station.getStationIdProperty(), "playlist", effectiveTitle, null, null, null, null);
              }
              AnalyticsLogger.logEvent(null,
                  EventBuilder.buildPlaybackEventName("rplplay", station.name, station.getStationIdProperty(), fragment.title, fragment.isRecent ? "recent" : "playlist"));
              EventBuilder.logRadioStationClick(position, station, "playlist", "playlist");
              StationViewModel v0 = (StationViewModel) fragment.lazyDelegate.getValue();
              // Copying separates the queue from later changes to the fragment's list; an empty
              // list falls back to a one-station queue holding just the tapped station.
              ArrayList stationsCopy = new ArrayList(stations);
              List queue = stationsCopy;
              if (stationsCopy.isEmpty()) {
                queue = null;
              }
              List playQueue = queue == null ? CollectionsKt.listOf(station) : queue;
              // Re-resolve the clicked position if the queue no longer holds this station there.
              resolvePosition: {
                // Keeps the index only if it is in range and points at the same station; otherwise
                // searches by non-blank station id, then by isSameStation, then falls back to 0.
                // Example: queue [A, B, C], tapped B at position -1 with id "b" resolves to index
                // 1.
                if (position < 0 || position >= playQueue.size()
                    || !StationViewModel.isSameStation((Station) playQueue.get(position), station)) {
                  String stationId = station.getStationIdProperty();
                  if (stationId == null || StringChecks.isBlank(stationId)) {
                    stationId = null;
                  }
                  if (stationId != null) {
                    Iterator iterator = playQueue.iterator();
                    int idIndex = 0;
                    while (true) {
                      if (!iterator.hasNext()) {
                        idIndex = -1;
                        break;
                      }
                      if (PlaybackUtils.objectsEqual(((Station) iterator.next()).getStationIdProperty(), stationId)) {
                        break;
                      }
                      idIndex++;
                    }
                    if (idIndex >= 0) {
                      position = idIndex;
                      break resolvePosition;
                    }
                  }
                  int matchIndex = -1;
                  int index = 0;
                  for (Station candidate : (List<Station>) playQueue) {
                    if (StationViewModel.isSameStation(candidate, station)) {
                      matchIndex = index;
                      break;
                    }
                    index++;
                  }
                  position = matchIndex >= 0 ? matchIndex : 0;
                }
              }
              Context appContext = v0.appContext;
              // The station is persisted and sent to the service with the reconciled index before
              // the queue task starts.
              MediaUtils2.persistCurrentStation(appContext, station, false, "RadioStationRepository");
              RadioStationStore.sendToService(station, "playlist", effectiveTitle, "", position);
              // Cancelling the view model's previous job means a newer tap replaces a queue task
              // still running from an earlier one.
              kotlinx.coroutines.Job previousJob = v0.stationStore;
              if (previousJob != null) {
                previousJob.cancel(null);
              }
              v0.stationStore = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(v0), null, null,
                  new PlayQueueTask(v0, station, playQueue, position, effectiveTitle, null), 3);
              MiniPlayerFragment.Companion.requestExternalRadioPreviewRefresh(station.getStationIdProperty(),
                  station.name, station.ctqueryString, station.logo);
              return;
            }
          }
          // Podcast and audiobook entries are sent with index 0 and the same "recently" or
          // playlist-id title rule.
          RadioStationStore.sendToService(station, "playlist", !fragment.isRecent ? String.valueOf(fragment.playlistId) : recentlyKey, "", 0);
          ArchiveLanguageProfile language = AudiobookRepository.ENGLISH;
          if (AudiobookRepository.isAudiobook(station)) {
            String stationId = station.getStationIdProperty();
            String idValue = stationId == null ? "" : stationId;
            String name = station.name;
            EventBuilder.logActionClick("audiobook", "aaction", "playlist_detail", idValue, name == null ? "" : name);
          } else {
            String stationId = station.getStationIdProperty();
            String idValue = stationId == null ? "" : stationId;
            String name = station.name;
            EventBuilder.logActionClick("podcast", "paction", "playlist_detail", idValue, name == null ? "" : name);
          }

          // Unlike the playback path, this lookup falls back to the activity's fragment list when
          // no ancestor RadioFragment exists; if both fail, nothing is opened.
          androidx.fragment.app.Fragment parent = fragment.getParentFragment();
          while (parent != null && !(parent instanceof RadioFragment)) {
            parent = parent.getParentFragment();
          }
          RadioFragment radioFragment;
          if (parent != null) {
            radioFragment = (RadioFragment) parent;
          } else {
            List fragments = fragment.requireActivity().getSupportFragmentManager().getFragments();
            fragments.getClass();
            radioFragment = PlaylistDetailFragment.findRadioFragment(fragments);
          }
          if (radioFragment != null) {
            radioFragment.openPodcastEpisodes(station);
          }
          return;
        }
      default:
        {
          // toggleFavorite returns the new state, which drives the icon, tint, accessibility text,
          // glow and toast below.
          boolean isFavorite = RadioStationStore.toggleFavorite(this.station);

          ImageView favoriteButton = holder.addPlaylistButton;
          favoriteButton.setImageResource(isFavorite ? R.drawable.ic_star_on : R.drawable.ic_star_off);
          Context context = holder.itemView.getContext();
          context.getClass();
          ThemeColors qs = PlaybackUiHelper.buildThemePalette(context);
          favoriteButton.setColorFilter(isFavorite ? qs.accentColor : qs.muted);

          String stationName = station.name;
          // A null or blank name is replaced by the not-available string so the accessibility text
          // still names something.
          if (stationName == null || StringChecks.isBlank(stationName)) {
            stationName = fragment.getString(R.string.radio_station_tile_subtitle_na);
          }

          favoriteButton.setContentDescription(isFavorite
              ? fragment.getString(R.string.a11y_remove_station_from_favorites, stationName)
              : fragment.getString(R.string.a11y_add_station_to_favorites, stationName));

          AppUtils.applyAccentGlow(favoriteButton, isFavorite);
          AppUtils.showFavoriteToast(fragment.requireContext(), station, isFavorite);
          return;
        }
    }
  }
}
