/*
 * Resolves a podcast or audiobook show into an episode queue and posts the outcome to the given
 * Handler. It fetches chapters or episodes, prepares each one, starts at the last saved episode
 * when it is found, and wraps the list in an EpisodeInfo. A failed or empty fetch yields a
 * fallback entry instead; entries not marked found go to the navigator, and found ones go to the
 * player with the shuffle and autoPlay flags.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ShowQueueResolveTask implements Runnable {
    public final Context context;
    public final Station station;
    public final int startIndex;
    public final Handler callbacks;
    public final ActionCallback2 navigator;
    public final MultiHandler player;
    public final boolean shuffle;
    public final boolean autoPlay;

    public ShowQueueResolveTask(Context context, Station station, int startIndex, Handler callbacks, ActionCallback2 navigator, MultiHandler player, boolean shuffle, boolean autoPlay) {
        this.context = context;
        this.station = station;
        this.startIndex = startIndex;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.player = player;
        this.shuffle = shuffle;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        Station station = this.station;
        String stationIdProperty = station.getStationIdProperty();
        // A missing id or name becomes an empty string, so the logs and the episode comparison
        // below never deal with null.
        String showId = stationIdProperty != null ? StringUtils.trim(stationIdProperty).toString() : null;
        if (showId == null) {
            showId = "";
        }
        String name = station.name;
        String showName = name != null ? StringUtils.trim(name).toString() : null;
        if (showName == null) {
            showName = "";
        }
        // The station and its mt field decide between audiobook chapters and podcast episodes for
        // the whole run.
        boolean isAudio = MediaUtils.isAudiobookStation(station, null, station.mt, null);
        String type = isAudio ? "audiobook" : "podcast";
        int startIndex = this.startIndex;
        // The caller's startIndex is only logged here and passed to the navigator on failure; the
        // queue position comes from episodeIndex.
        AppLog.d("RADIO_CONTEXT", AppUtils2.newBuilderWithInt(startIndex, "PODCAST_SHOW_QUEUE_RESOLVE_START type=", type, " index=", " showId=").append(showId).append(" name=").append(showName).toString());
        EpisodeInfo entry;
        resolve:
        {
            List episodes;
            try {
                if (isAudio) {
                    episodes = new AudiobookRepository(Objects.requireNonNull(applicationContext)).fetchChapters(station);
                } else {
                    episodes = PodcastStationResolver.loadEpisodes(new PodcastStationResolver(Objects.requireNonNull(applicationContext)), station, false, 4);
                }
            } catch (Throwable th) {
                // Any Throwable from either fetch is logged and turned into a fallback entry
                // tagged PODCAST_SHOW_FETCH_FAILED, and break resolve then skips the success path
                // but still reaches the posting below.
                AppLog.w("RADIO_CONTEXT", Logger2.concat("PODCAST_SHOW_QUEUE_RESOLVE_FAILED type=", isAudio ? "audiobook" : "podcast", " showId=", showId), th);
                entry = StationPlaybackUtils.buildEpisodeEntry(isAudio, showId, showName, station, "PODCAST_SHOW_FETCH_FAILED");
                break resolve;
            }
            // An empty result gets a fallback entry tagged PODCAST_SHOW_EMPTY.
            if (((Collection) episodes).isEmpty()) {
                Logger2.logConcat("PODCAST_SHOW_QUEUE_RESOLVE_EMPTY type=", isAudio ? "audiobook" : "podcast", " showId=", showId, "RADIO_CONTEXT");
                entry = StationPlaybackUtils.buildEpisodeEntry(isAudio, showId, showName, station, "PODCAST_SHOW_EMPTY");
            } else {
                // Each episode is prepared in place before the index search and the copy.
                for (Station episode : (List<Station>) episodes) {
                    MediaUiUtils.preparePodcastStation(episode);
                }
                String lastEpisodeId = RadioStationUtils.getLastEpisodeSnapshot(applicationContext, station);
                // Start at the last played episode when it is still in the list
                int episodeIndex = 0;
                // An empty saved id skips the search, and a null episode id compares as empty. If
                // the saved id matches the episode at position 3, episodeIndex becomes 3; with no
                // match it stays 0.
                if (lastEpisodeId.length() > 0) {
                    int size = ((Collection) episodes).size();
                    for (int i = 0; i < size; i++) {
                        String stationIdProperty2 = ((Station) episodes.get(i)).getStationIdProperty();
                        String episodeId = stationIdProperty2 != null ? StringUtils.trim(stationIdProperty2).toString() : null;
                        if (lastEpisodeId.equals(episodeId == null ? "" : episodeId)) {
                            episodeIndex = i;
                            break;
                        }
                    }
                }
                // The entry receives its own copy of the episode list.
                ArrayList episodes3 = new ArrayList((Collection) episodes);
                String typeLabel = isAudio ? "audiobook" : "podcast";
                int episodeCount = episodes3.size();
                AppLog.d("RADIO_CONTEXT", DataUtils.builderOfFive("PODCAST_SHOW_QUEUE_RESOLVE_APPLIED type=", typeLabel, " showId=", showId, " episodeIndex=").append(episodeIndex).append(" episodeCount=").append(episodeCount).toString());
                // The station's ctqueryString and uriString are trimmed, with null stored as an
                // empty string.
                String dataUri = station.ctqueryString;
                dataUri = dataUri != null ? StringUtils.trim(dataUri).toString() : null;
                String dataUriValue = dataUri == null ? "" : dataUri;
                String uriString = station.uriString;
                uriString = uriString != null ? StringUtils.trim(uriString).toString() : null;
                String uriStringValue = uriString == null ? "" : uriString;
                int emptyMessageRes = isAudio ? R.string.audiobook_episode_empty : R.string.podcast_episode_empty;
                // True marks the entry as found, which sends it down the player path below.
                entry = new EpisodeInfo(true, "", showId, showName, dataUriValue, uriStringValue, isAudio ? "audiobook" : "podcast", emptyMessageRes, episodes3, episodeIndex);
            }
        }
        // Both outcomes go through the Handler, so the navigator and the player run on its thread
        // rather than this one.
        if (!entry.found) {
            this.callbacks.post(new TaskRunnable3(this.navigator, startIndex, entry, 10));
        } else {
            // The type-specific string resource stored in the entry is resolved and passed to the
            // player as the queue key.
            String queueKey = context.getString(entry.emptyMessageRes);
            this.callbacks.post(new MultiActionRunnable(this.player, entry, queueKey, this.shuffle, this.autoPlay));
        }
    }
}
