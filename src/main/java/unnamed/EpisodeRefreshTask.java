/*
 * Runs the lookup half of an episode refresh. It builds an audiobook or podcast source from the
 * application context, fetches the parent's items and scans them for the entry matching the stored
 * episode. It then hands that match to an EpisodeRefreshApplyTask and posts the task on the
 * controller's handler. Only owner, episodeRef, parentStation, audiobook and controller steer the
 * fetch; every other constructor value goes unchanged into the apply task. A failed fetch is
 * logged but does not stop the post, so the apply task still runs, with a null match.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Re-fetches the parent's chapters or episodes, picks the one matching episodeRef, and posts
 * EpisodeRefreshApplyTask with that match to the controller's handler.
 */
public final class EpisodeRefreshTask implements Runnable {
   public final StationCallbackAdapter owner;
   public final Station episodeRef;
   public final Station parentStation;
   public final boolean audiobook;
   public final ActionCallback2 controller;
   public final String stationName;
   public final String stationUrl;
   public final StationCallbackAdapter repository;
   public final int pageSize;
   public final List cachedItems;
   public final String queryText;
   public final Preconditions2 callback;
   public final int maxResults;
   public final String lookupKey;
   public final StationCallbackAdapter episodeSource;
   public final StationCallbackAdapter stationSource;
   public final StationCallbackAdapter feedSource;
   public final boolean notifyUi;

   public EpisodeRefreshTask(StationCallbackAdapter owner, Station episodeRef, Station parentStation, boolean audiobook, ActionCallback2 controller, String stationName, String stationUrl, StationCallbackAdapter repository, int pageSize, List cachedItems, String queryText, Preconditions2 callback, int maxResults, String lookupKey, StationCallbackAdapter episodeSource, StationCallbackAdapter stationSource, StationCallbackAdapter feedSource, boolean notifyUi) {
      this.owner = owner;
      this.episodeRef = episodeRef;
      this.parentStation = parentStation;
      this.audiobook = audiobook;
      this.controller = controller;
      this.stationName = stationName;
      this.stationUrl = stationUrl;
      this.repository = repository;
      this.pageSize = pageSize;
      this.cachedItems = cachedItems;
      this.queryText = queryText;
      this.callback = callback;
      this.maxResults = maxResults;
      this.lookupKey = lookupKey;
      this.episodeSource = episodeSource;
      this.stationSource = stationSource;
      this.feedSource = feedSource;
      this.notifyUi = notifyUi;
   }

   @Override
   public final void run() {
      // The context is reached through owner.owner.app. requireNonNull throws before any fetch or
      // post when it is null.
      Context context = this.owner.owner.app.getApplicationContext();
      Objects.requireNonNull(context);
      Station found = null;
      final Station episode = this.episodeRef;
      Station parent = this.parentStation;
      boolean isAudiobook = this.audiobook;

      try {
         Iterable items;
         // The audiobook flag chooses the source. True fetches the chapters of parentStation from
         // AudiobookRepository; false resolves its episodes through PodcastStationResolver with
         // the arguments false and 4.
         if (isAudiobook) {
            AudiobookRepository audiobookRepository = new AudiobookRepository(Objects.requireNonNull(context.getApplicationContext()));
            items = (Iterable)audiobookRepository.fetchChapters(parent);
         } else {
            PodcastStationResolver resolver = new PodcastStationResolver(Objects.requireNonNull(context.getApplicationContext()));
            items = (Iterable)PodcastStationResolver.resolveEpisodes(resolver, parent, false, 4);
         }

         Iterator iterator = items.iterator();

         // Pick the first fetched item that matches the episode being refreshed.
         while(iterator.hasNext()) {
            Station candidate = (Station)iterator.next();
            // Matching relies on MediaUtils.isSameStation rather than reference equality. found
            // stays null when the fetched list is empty or has no match.
            if (MediaUtils.isSameStation(candidate, episode)) {
               found = candidate;
               break;
            }
         }
      } catch (Throwable e) {
         // Catching Throwable covers failures in building the source, fetching and iterating.
         // found is still null on this path, because a match ends the loop at once.
         String type = isAudiobook ? "audiobook" : "podcast";
         String stationIdProperty = episode.getStationIdProperty();
         String episodeId;
         // The episode id is trimmed when present. A missing id is logged as an empty string, not
         // as null.
         if (stationIdProperty != null) {
            episodeId = StringUtils.trim(stationIdProperty).toString();
         } else {
            episodeId = null;
         }
         AppLog.w("RADIO_CONTEXT", Logger2.formatMessage("EPISODE_REFRESH_FETCH_FAILED type=", type, " episode=", episodeId == null ? "" : episodeId), e);
      }

      EpisodeRefreshApplyTask task = new EpisodeRefreshApplyTask(found, this.stationName, this.stationUrl, this.repository, this.pageSize, this.cachedItems, this.queryText, this.callback, episode, this.maxResults, this.lookupKey, this.episodeSource, this.audiobook, this.stationSource, this.feedSource, this.notifyUi);
      // The apply task is handed to the controller's handler instead of being run inline, so it
      // runs there after this method has returned.
      this.controller.handler.post(task);
   }
}
