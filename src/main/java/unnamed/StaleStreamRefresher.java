/*
 * Finds a replacement Station for a stale stream and schedules a StaleStreamRefreshTask with it.
 * run first asks the service using the primary query and then the fallback query. If both lookups
 * fail, it gathers candidate strings from the title, the subtitle and the station's URLs, and
 * derives a copied Station from the first candidate that buildStreamUrl rewrites. The result,
 * which may still be null, is passed to the task along with the stale station and the pass-through
 * fields, and the task is posted through the playback holder's handler.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Runnable that looks up a replacement for a stale stream, deriving one from the station's
 * candidate URLs when no lookup succeeds, and hands the result to a {@link StaleStreamRefreshTask}.
 */
public final class StaleStreamRefresher implements Runnable {
    /**
     * Source of the resolveStation lookups made in run.
     */
    public final StationCallbackAdapter service;
    public final Station station;
    public final String query;
    public final String fallbackQuery;
    /**
     * Only its owner is read, for the radio filter id and the episode filter.
     */
    public final StationCallbackAdapter streamResolver;
    public final String title;
    public final String subtitle;
    /**
     * Supplies the handler that the refresh task is posted with.
     */
    public final ActionCallback2 playbackHolder;
    /**
     * Artist, album and the fields after them, apart from streamResolver, are passed unchanged to
     * StaleStreamRefreshTask.
     */
    public final String artist;
    public final String album;
    public final StationCallbackAdapter artworkLoader;
    public final int position;
    public final List queue;
    public final String source;
    public final String extra;
    public final int mode;
    public final String tag;
    public final StationCallbackAdapter loaderA;
    public final StationCallbackAdapter loaderB;
    public final StationCallbackAdapter loaderC;
    public final boolean shuffle;

    public StaleStreamRefresher(StationCallbackAdapter service, Station station, String query, String fallbackQuery, StationCallbackAdapter streamResolver, String title, String subtitle, ActionCallback2 playbackHolder, String artist, String album, StationCallbackAdapter artworkLoader, int position, List list, String source, String extra, int mode, String tag, StationCallbackAdapter loaderA, StationCallbackAdapter loaderB, StationCallbackAdapter loaderC, boolean shuffle) {
        this.service = service;
        this.station = station;
        this.query = query;
        this.fallbackQuery = fallbackQuery;
        this.streamResolver = streamResolver;
        this.title = title;
        this.subtitle = subtitle;
        this.playbackHolder = playbackHolder;
        this.artist = artist;
        this.album = album;
        this.artworkLoader = artworkLoader;
        this.position = position;
        this.queue = list;
        this.source = source;
        this.extra = extra;
        this.mode = mode;
        this.tag = tag;
        this.loaderA = loaderA;
        this.loaderB = loaderB;
        this.loaderC = loaderC;
        this.shuffle = shuffle;
    }

    @Override
    public final void run() {
        // Attempt to resolve a fresh Station from the query / fallback query
        Station fromService = this.service.resolveStation(this.station, this.query);
        // The fallback query is tried only when the first lookup returned null and the two queries
        // differ; TextUtils.equals treats two nulls as equal, so when both are null the second
        // call is skipped.
        if (fromService == null && !TextUtils.equals(this.query, this.fallbackQuery)) {
            fromService = this.service.resolveStation(this.station, this.fallbackQuery);
        }

        // Title and subtitle are read once and serve both as candidates and as task arguments.
        String title = this.title;
        String subtitle = this.subtitle;

        if (fromService == null) {
            // Build derived station from candidate URLs
            RadioQueueController ctrl = this.streamResolver.owner;
            String expectedFeed = ctrl.radioParams.filterId;
            // episodeFilter returns a boxed Boolean, so unboxing throws if it yields null.
            boolean isPodcast = ((Boolean) ctrl.episodeFilter.invoke(this.station)).booleanValue();

            // LinkedHashSet keeps candidates in insertion order and drops repeats: title,
            // subtitle, the station's uriString, then each listed URI.
            LinkedHashSet candidates = new LinkedHashSet();
            MediaUtils2.addIfNotBlank(candidates, title);
            MediaUtils2.addIfNotBlank(candidates, subtitle);
            MediaUtils2.addIfNotBlank(candidates, this.station.uriString);

            ArrayList uriList = this.station.uriArrayList;
            if (uriList != null) {
                int count = uriList.size();
                for (int i = 0; i < count; i++) {
                    Uri u = (Uri) uriList.get(i);
                    String uriStr = u != null ? u.toString() : null;
                    // A null entry becomes an empty string before it is offered to addIfNotBlank.
                    if (uriStr == null) uriStr = "";
                    MediaUtils2.addIfNotBlank(candidates, uriStr);
                }
            }

            Iterator iter = candidates.iterator();
            while (iter.hasNext()) {
                Object next = iter.next();
                String candidate = (String) next;
                String processed = PlaybackUtils.buildStreamUrl(candidate);
                // A candidate qualifies only if buildStreamUrl gives a non-empty result that
                // differs from the candidate, so a candidate that comes back unchanged is skipped.
                // The first qualifying candidate wins because of the break below.
                if (processed.length() != 0 && !processed.equals(candidate)) {
                    // The derived station copies the identity and metadata of the stale one field
                    // by field.
                    fromService = new Station();
                    fromService.setStationIdProperty(this.station.getStationIdProperty());
                    fromService.name = this.station.name;
                    fromService.brbitrate = this.station.brbitrate;
                    fromService.ctqueryString = this.station.ctqueryString;
                    fromService.genre = this.station.genre;
                    fromService.lc = this.station.lc;
                    fromService.mt = this.station.mt;
                    fromService.logo = this.station.logo;
                    fromService.ml = this.station.ml;
                    fromService.genre2 = this.station.genre2;
                    fromService.genre3 = this.station.genre3;
                    fromService.cst = this.station.cst;
                    fromService.languageHint = this.station.languageHint;
                    fromService.transientIdentityKey = this.station.transientIdentityKey;
                    fromService.podcastFeedUrl = this.station.podcastFeedUrl;
                    fromService.uriString = this.station.uriString;

                    ArrayList arrayList = this.station.uriArrayList;
                    // The URI list is copied into a new ArrayList so the derived station does not
                    // share the stale station's list.
                    fromService.uriArrayList = arrayList != null ? new ArrayList(arrayList) : null;

                    if (isPodcast) {
                        // For episodes, the feed URL is what orDefault returns from the filter id
                        // and the station's own feed URL, trimmed; an empty result leaves the
                        // copied feed URL in place.
                        String raw = RoomTransactionRunner.orDefault(expectedFeed, this.station.podcastFeedUrl);
                        String trimmed = MediaUtils2.trimNullToEmpty(raw);
                        if (trimmed.length() > 0) {
                            fromService.podcastFeedUrl = trimmed;
                        }
                    }

                    // The stream location is replaced by the rewritten URL, and the URI list by a
                    // list holding only that URL in parsed form.
                    fromService.uriString = processed;
                    Uri parsed = Uri.parse(processed);
                    fromService.uriArrayList = RadioUtils.arrayListOf(parsed);

                    // Logs the station id together with the original and rewritten URLs under
                    // RADIO_CONTEXT.
                    AppUtils2.appendAndLog(StringConcat.builderOf("STALE_STREAM_REFRESH_DERIVED station=",
                            MediaUtils2.trimNullToEmpty(this.station.getStationIdProperty()),
                            " from=", candidate, " to="), processed, "RADIO_CONTEXT");
                    break;
                }
            }
        }

        // fromService is still null here when both lookups failed and no candidate qualified; the
        // task also receives the stale station and the title and subtitle read above.
        StaleStreamRefreshTask refreshTask = new StaleStreamRefreshTask(
                fromService,
                this.artist,
                this.album,
                this.artworkLoader,
                this.position,
                this.station,
                title,
                subtitle,
                this.queue,
                this.source,
                this.extra,
                this.mode,
                this.tag,
                this.loaderA,
                this.loaderB,
                this.loaderC,
                this.shuffle
        );
        // The task is handed to RadioPlaybackService2.runOnMainThread together with the playback
        // holder's handler.
        RadioPlaybackService2.runOnMainThread(this.playbackHolder.handler, refreshTask);
    }
}
