/*
 * Answers Android Auto browse searches and voice play requests for a media service, with a third
 * mode that forwards a delayed artwork refresh. A browse search checks the service's shared
 * AtomicLong search counter before and after collecting up to 50 local, catalog and radio matches
 * each, so a superseded search answers with an empty list. A voice request turns the spoken query
 * and intent extras into a VoiceSearchRequest, then tries podcast, local song and radio playback
 * in a fixed order. When nothing plays, it sets an error playback state, and it logs the elapsed
 * time.
 */
package unnamed;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogPostRefreshScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioStationArtworkRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One Runnable for three jobs chosen by kind: 0 answers a browse search through a
 * MediaBrowserServiceCompat.Result, 1 resolves a voice play request, and any other value hands off to
 * RadioNowPlayingDialogPostRefreshScheduler. What each shared field holds depends on kind.
 */
public final class AndroidAutoSearchTask implements Runnable {
    /**
     * Picks the branch in run and is fixed by the constructor used: 1 for voice, 0 for browse
     * search, 2 for the refresh, which run reaches through its default case.
     */
    public final int kind;
    /**
     * For kind 0 the id compared with the service's search counter; for kind 1 a millisecond
     * timestamp that run subtracts from the clock to log resolveMs; for kind 2 the delay passed
     * on.
     */
    public final long requestId;
    /**
     * The service for kinds 0 and 1, the refresh action for kind 2; run casts it back according to
     * kind.
     */
    public final Object owner;
    public final String query;
    /**
     * The voice intent Bundle for kind 1 (may be null), the Result to answer for kind 0, or the
     * Runnable handed to the refresh for kind 2.
     */
    public final Object extra;

    public AndroidAutoSearchTask(AndroidAutoMediaService service, String query, Bundle extras, long startTime) {
        this.kind = 1;
        this.owner = service;
        this.query = query;
        this.extra = extras;
        this.requestId = startTime;
    }

    /**
     * If the service's searchLock counter holds a different value when run starts, the search is
     * skipped and an empty list is sent.
     */
    public AndroidAutoSearchTask(AndroidAutoMediaService service, long requestId, MediaBrowserServiceCompat.Result searchResultReceiver, String query) {
        this.kind = 0;
        this.owner = service;
        this.requestId = requestId;
        this.extra = searchResultReceiver;
        this.query = query;
    }

    /**
     * Does no work itself; run passes all four values unchanged to refreshAfterDelay.
     */
    public AndroidAutoSearchTask(long delay, RadioStationArtworkRefreshAction radioStationArtworkRefreshAction, String query, Runnable runnable) {
        this.kind = 2;
        this.requestId = delay;
        this.owner = radioStationArtworkRefreshAction;
        this.query = query;
        this.extra = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AndroidAutoMediaService service = (AndroidAutoMediaService) this.owner;
                // Stale check before any work: a mismatch falls to the else branch, which still
                // calls sendResult so the Result is always answered.
                if (((AtomicLong) service.searchLock.value).get() == this.requestId) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String trimmedQuery = StringsKt.trim((CharSequence) this.query).toString();
                    Locale US = Locale.US;
                    // Trimmed and passed with Locale.US through toLowerCaseLocale; this
                    // normalizedQuery is what every source below and the log line use.
                    String normalizedQuery = AppUtils2.toLowerCaseLocale(US, trimmedQuery, US);
                    // Stays empty when the query is blank, so a blank query sends an empty list
                    // without touching any source.
                    List results = EmptyList.INSTANCE;
                    if (!StringsKt.isBlank(normalizedQuery)) {
                        // Each source is capped at 50 before items are built: radio hits from
                        // searchRadio here, catalog hits from podcastCatalog next.
                        List list = CollectionUtils.take((Iterable) service.searchRadio(normalizedQuery), 50);
                        StationSearchRepository stationSearchRepository = service.podcastCatalog;
                        // podcastCatalog may not be set yet; throwUninitialized is called with its
                        // name, and the throw null after it ends the branch if that call returns.
                        if (stationSearchRepository == null) {
                            PlaybackUtils.throwUninitialized("podcastCatalog");
                            throw null;
                        }
                        List list2 = CollectionUtils.take((Iterable) stationSearchRepository.searchStations(normalizedQuery), 50);
                        String trimmedNormalized = StringsKt.trim((CharSequence) normalizedQuery).toString();
                        if (!StringsKt.isBlank(trimmedNormalized)) {
                            // Local items are kept in list order when localItemMatches accepts
                            // them for the query, then capped at 50.
                            Iterable iterable = (Iterable) service.getLocalList();
                            ArrayList matches = new ArrayList();
                            for (Object next : iterable) {
                                if (AndroidAutoMediaService.localItemMatches((Song2) next, trimmedNormalized)) {
                                    matches.add(next);
                                }
                            }
                            results = CollectionUtils.take(matches, 50);
                        }
                        // results holds the local matches at this point; they are copied into
                        // list3 before results is overwritten with the combined list.
                        List list3 = CollectionUtils.take((Iterable) results, 50);
                        List radioItems = service.buildRadioItems("auto_search", list);
                        List podcastAndRadioItems = CollectionUtils.concat(service.buildEpisodeItems("auto_search", list2), radioItems);
                        // Final order is local items, then catalog items from buildEpisodeItems,
                        // then radio items, all built with the "auto_search" source string; with
                        // 50 per source the list holds at most 150 entries.
                        results = CollectionUtils.concat(service.buildLocalItems("auto_search", list3), podcastAndRadioItems);
                    }
                    boolean result = false;
                    // A newer search may have replaced this one while it ran
                    if (((AtomicLong) service.searchLock.value).get() == this.requestId) {
                        result = true;
                    }
                    Long l4 = Long.valueOf(System.currentTimeMillis() - currentTimeMillis);
                    String str3 = "AndroidAutoMedia";
                    // current records whether the results will be delivered, logged with the count
                    // and the search time in milliseconds.
                    AppLog.d(str3, "Android Auto search query=" + normalizedQuery + " request=" + this.requestId + " count=" + results.size() + " searchMs=" + l4 + " current=" + result);
                    // A new list is sent either way; when the search is no longer current it stays
                    // empty.
                    ArrayList result2 = new ArrayList();
                    if (result) {
                        result2.addAll(results);
                    }
                    ((MediaBrowserServiceCompat.Result) this.extra).sendResult((List) result2);
                } else {
                    ((MediaBrowserServiceCompat.Result) this.extra).sendResult((List) new ArrayList());
                }
                break;
            }
            case 1: {
                AndroidAutoMediaService service = (AndroidAutoMediaService) this.owner;
                Bundle extras = (Bundle) this.extra;
                Set keyExtras = AndroidAutoMediaService.radioKeywords;
                String query = this.query;
                // A null query becomes empty so the trims and regex splits below never see null.
                if (query == null) {
                    query = "";
                }
                String trimmedQuery = StringsKt.trim((CharSequence) query).toString();
                // With null extras every extra below is null and focus becomes empty, so none of
                // the focus flags is set.
                String focus = (extras != null ? extras.getString("android.intent.extra.focus") : null);
                if (focus == null) {
                    focus = "";
                }
                String title = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.title") : null;
                String artist = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.artist") : null;
                String album = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.album") : null;
                String genre = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.genre") : null;
                if (genre == null) {
                    genre = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.genre") : null;
                }
                String playlist = extras != null ? VoiceQueryUtils.getTrimmedString(extras, "android.intent.extra.playlist") : null;
                // Each flag is an exact match against a MediaStore focus type; an unknown or empty
                // focus leaves all five false.
                boolean isAudioFocus = focus.equals("vnd.android.cursor.item/audio");
                boolean isArtistFocus = focus.equals("vnd.android.cursor.item/artist");
                boolean isAlbumFocus = focus.equals("vnd.android.cursor.item/album");
                boolean isGenreFocus = focus.equals("vnd.android.cursor.item/genre");
                boolean isPlaylistFocus = focus.equals("vnd.android.cursor.item/playlist");
                // Radio is wanted when the query contains a radio keyword or the focus is genre or
                // playlist; a podcast only when a podcast keyword appears.
                boolean wantsRadio = VoiceQueryUtils.containsAnyKeyword(trimmedQuery, AndroidAutoMediaService.radioKeywords) || isGenreFocus || isPlaylistFocus;
                boolean wantsPodcast = VoiceQueryUtils.containsAnyKeyword(trimmedQuery, AndroidAutoMediaService.podcastKeywords);
                List localTerms = VoiceQueryUtils.distinctNonBlank(title, artist, album, trimmedQuery);
                // Words are split on runs of whitespace and dropped when their lowercase form is
                // in radioPlayKeywords; kept words keep their original case and are rejoined with
                // single spaces.
                Iterable radioWords = (Iterable) new Regex("\\s+").split(trimmedQuery, 0);
                ArrayList radioQueryWords = new ArrayList();
                for (Object word : radioWords) {
                    String lowerWord = ((String) word).toLowerCase(Locale.US);
                    if (!AndroidAutoMediaService.radioPlayKeywords.contains(lowerWord)) {
                        radioQueryWords.add(word);
                    }
                }
                // Radio terms in order: genre, playlist, the full query, the query without play
                // keywords, then artist and title only when radio is wanted.
                List radioTerms = VoiceQueryUtils.distinctNonBlank(genre, playlist, trimmedQuery, StringsKt.trim((CharSequence) CollectionUtils.joinToString(radioQueryWords, " ", null, null, null, 62)).toString(), wantsRadio ? artist : null, wantsRadio ? title : null);
                Iterable podcastWords = (Iterable) new Regex("\\s+").split(trimmedQuery, 0);
                ArrayList podcastQueryWords = new ArrayList();
                for (Object word : podcastWords) {
                    String lowerWord = ((String) word).toLowerCase(Locale.US);
                    if (!AndroidAutoMediaService.podcastPlayKeywords.contains(lowerWord)) {
                        podcastQueryWords.add(word);
                    }
                }
                // Podcast terms: the query without podcastPlayKeywords, then title and artist only
                // when a podcast is wanted.
                List podcastTerms = VoiceQueryUtils.distinctNonBlank(StringsKt.trim((CharSequence) CollectionUtils.joinToString(podcastQueryWords, " ", null, null, null, 62)).toString(), wantsPodcast ? title : null, wantsPodcast ? artist : null);
                // Example: a query with a radio keyword, no focus and no title gives wantsRadio
                // true, so every clause is false and local songs are tried only after radio.
                boolean useBroadMatch = !wantsRadio && !wantsPodcast || isAudioFocus || isAlbumFocus || isArtistFocus || title != null && !StringsKt.isBlank(title);
                // Fall back to the whole spoken query when no terms are left
                if (radioTerms.isEmpty()) {
                    // Holds at most the one trimmed query, so a blank query leaves radioTerms
                    // empty.
                    LinkedHashSet fallbackTerms = new LinkedHashSet();
                    String fallbackTerm = StringsKt.trim((CharSequence) trimmedQuery).toString();
                    if (!StringsKt.isBlank(fallbackTerm)) {
                        fallbackTerms.add(fallbackTerm);
                    }
                    radioTerms = (List) CollectionUtils.toList(fallbackTerms);
                }
                if (podcastTerms.isEmpty()) {
                    LinkedHashSet fallbackTerms = new LinkedHashSet();
                    String fallbackTerm = StringsKt.trim((CharSequence) trimmedQuery).toString();
                    if (!StringsKt.isBlank(fallbackTerm)) {
                        fallbackTerms.add(fallbackTerm);
                    }
                    podcastTerms = (List) CollectionUtils.toList(fallbackTerms);
                }
                VoiceSearchRequest request = new VoiceSearchRequest(trimmedQuery, focus, title, artist, album, genre, playlist, localTerms, radioTerms, podcastTerms, useBroadMatch, wantsRadio, wantsPodcast);
                AppLog.d("AndroidAutoMedia", "Android Auto voice search " + request);
                try {
                    // Each step that starts playback leaves with break resolve, so later steps run
                    // only when earlier ones played nothing.
                    resolve:
                    {
                        boolean hasPermission = AutoPermissionChecker.hasPermission(service);
                        // A non-empty request that would only match local songs needs the
                        // permission; without it the permission-required message is shown and
                        // nothing is searched.
                        if (!request.isEmpty2() && useBroadMatch && !wantsRadio && !wantsPodcast && !hasPermission) {
                            service.cancelPendingTask();
                            service.updatePlaybackState(7, 10, service.getString(R.string.android_auto_permission_required_safe_error), -1L);
                            break resolve;
                        }
                        // With an empty request, up to 50 local songs are played when permitted;
                        // the || tries up to 50 cached stations only if that does not play.
                        if (request.isEmpty2()) {
                            if (!(hasPermission && service.playVoiceSong("voice_any_local", CollectionUtils.take((Iterable) service.getLocalList(), 50))
                                    || service.playVoiceStation("voice_any_cached_radio", CollectionUtils.take((Iterable) service.getRadioList(), 50)))) {
                                service.cancelPendingTask();
                                service.updatePlaybackState(7, 1, service.getString(R.string.radio_stream_terminal_error), -1L);
                            }
                            break resolve;
                        }
                        // Only the first podcast term is searched; an empty term list searches the
                        // catalog with an empty string.
                        if (wantsPodcast) {
                            StationSearchRepository stationSearchRepository = service.podcastCatalog;
                            if (stationSearchRepository == null) {
                                PlaybackUtils.throwUninitialized("podcastCatalog");
                                throw null;
                            }
                            String firstPodcastTerm = (String) CollectionUtils.firstOrNull(podcastTerms);
                            if (service.playVoicePodcast(stationSearchRepository.searchStations(firstPodcastTerm == null ? "" : firstPodcastTerm))) {
                                break resolve;
                            }
                        }
                        // Broad requests try ranked local songs before radio.
                        if (useBroadMatch && hasPermission && service.playVoiceSong("voice_local", service.rankLocalSongs(request))) {
                            break resolve;
                        }
                        // Results for every radio term are gathered, merged by mergeUniqueStations
                        // and capped at 50 before a single play attempt.
                        if (wantsRadio) {
                            ArrayList stations = new ArrayList();
                            for (Object term : radioTerms) {
                                CollectionsKt.addAll(stations, (Iterable) service.searchRadio((String) term));
                            }
                            if (service.playVoiceStation("voice_cached_radio", CollectionUtils.take(AndroidAutoMediaService.mergeUniqueStations(stations), 50))) {
                                break resolve;
                            }
                        }
                        // Narrow requests reach local songs only after podcast and radio did not
                        // play.
                        if (!useBroadMatch && hasPermission && service.playVoiceSong("voice_local_fallback", service.rankLocalSongs(request))) {
                            break resolve;
                        }
                        // Here the request wanted radio or a podcast, since the earlier check
                        // handled the other case, yet nothing played; the permission message is
                        // shown instead of the generic error.
                        if (useBroadMatch && !hasPermission) {
                            service.cancelPendingTask();
                            service.updatePlaybackState(7, 10, service.getString(R.string.android_auto_permission_required_safe_error), -1L);
                            break resolve;
                        }
                        AppLog.w("AndroidAutoMedia", "Android Auto voice search had no playable result " + request);
                        service.cancelPendingTask();
                        service.updatePlaybackState(7, 1, service.getString(R.string.radio_stream_terminal_error), -1L);
                    }
                } catch (Throwable th) {
                    // Only logs the elapsed time and rethrows, so resolveMs is logged whether
                    // resolving finishes or throws.
                    Long l = Long.valueOf(System.currentTimeMillis() - this.requestId);
                    AppLog.d("AndroidAutoMedia", "Android Auto voice search resolved query=" + trimmedQuery + " resolveMs=" + l);
                    throw th;
                }
                Long l3 = Long.valueOf(System.currentTimeMillis() - this.requestId);
                AppLog.d("AndroidAutoMedia", "Android Auto voice search resolved query=" + trimmedQuery + " resolveMs=" + l3);
                break;
            }
            default:
                RadioNowPlayingDialogPostRefreshScheduler.refreshAfterDelay(this.requestId, (RadioStationArtworkRefreshAction) this.owner, this.query, (Runnable) this.extra);
                break;
        }
    }
}
