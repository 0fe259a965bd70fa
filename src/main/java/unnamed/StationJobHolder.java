package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The podcast browse screen's row menu actions (BrowseViewModel2.getJobHolder), run by
 * StationCoroutine on scope: the favourite toggle (replaceJob) and the add-to-playlist request
 * (playJob), one of each kept so a new one cancels the old. Lookups run on ioContext, and their
 * results go to the screen as effects through dispatchEvent. enabled tells whether the row is an
 * episode; for an episode whose show is not known the menu request carries the episode itself in
 * the show's place, and the library then finds the show from the episode.
 */
public final class StationJobHolder extends StationDetailsModel {
    public final Context context;
    public final CoroutineScope scope;
    private final CoroutineContext ioContext;
    private final Function1 dispatchEvent;
    public Job replaceJob;
    public Job playJob;

    public StationJobHolder(Context context, CoroutineScope scope, CoroutineContext ioContext, Function1 dispatchEvent) {
        this.context = context;
        this.scope = scope;
        this.ioContext = ioContext;
        this.dispatchEvent = dispatchEvent;
    }

    @Override
    public CoroutineContext getIoContext() {
        return this.ioContext;
    }

    @Override
    public Function1<Object, Unit> getDispatchEvent() {
        return this.dispatchEvent;
    }

    /**
     * What adding the row to a playlist offers (StationCoroutine 0): the episode, or every episode
     * of the show read from its feed, with the playlists to choose from.
     */
    @Override
    public Object loadInfo(boolean enabled, Station station, Station otherStation) {
        List episodes;
        if (enabled) {
            episodes = Collections.singletonList(station);
        } else {
            try {
                episodes = new PodcastStationResolver(this.context).episodes(otherStation, false);
            } catch (IOException e) {
                AppLog.w("PodcastBrowseFragment", "podcast show episodes failed for playlist: " + e.getMessage());
                episodes = Collections.emptyList();
            }
        }
        PlaylistRequest request = new PlaylistRequest();
        request.show = enabled && otherStation == station ? null : otherStation;
        request.episodes = episodes;
        request.playlists = new PodcastLibraryRepository(this.context).getPlaylists();
        return request;
    }

    /**
     * Toggles the favourite of the episode (in its show) or of the show (StationCoroutine 1), and
     * returns whether it is a favourite now.
     */
    @Override
    public boolean isFavorite(boolean enabled, Station station, Station otherStation) {
        PodcastLibraryRepository library = new PodcastLibraryRepository(this.context);
        return enabled ? library.toggleFavoriteEpisode(station == otherStation ? null : station, otherStation) : library.toggleFavoriteShow(station);
    }

    /** PlaybackCoroutine 3's lookup; no code of the program builds that case. */
    @Override
    public Object lookupFavorite(StationRequest request, RadioBrowserProvider source, String lookupKey, String resultKey) {
        throw new UnsupportedOperationException("StationJobHolder.lookupFavorite: not in the first commit");
    }
}
