/*
 * Holds several unrelated stateless callbacks, since the class declares no instance fields and its
 * twenty-seven constants are separate but interchangeable instances. The main logic is reduce,
 * which turns a BrowseScreenState and a BrowseEvent into a new state plus a list of effects;
 * withCacheEntry, resetState and resetWithTitle are its helpers. parseFilter builds a song filter
 * from a prefixed string, and matchesFilter tests a LocalMusicSongRecord against it, both using
 * the same "artist|album" key format. The remaining methods are a metadata decoder factory for
 * five MIME types, a message-info lookup, menu and lifecycle listener hooks, a response-closing
 * callback and a Firebase component factory.
 */
package unnamed;


import unnamed.PlaylistSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.gms.internal.cast.zzyh;
import com.google.android.gms.internal.measurement.zzmf;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import kotlinx.coroutines.ExecutorsKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerReducer implements MeasurementMessageInfoFactory, CoroutineContext.Key, jp0, MenuPresenter.Callback, zzyh, Lifecycle, MetadataDecoderFactory, ComponentFactory {
    public static final PlayerReducer FIRST = new PlayerReducer();
    public static final PlayerReducer SECOND = new PlayerReducer();
    public static final PlayerReducer THIRD = new PlayerReducer();
    public static final PlayerReducer FOURTH = new PlayerReducer();
    public static final PlayerReducer FIFTH = new PlayerReducer();
    public static final PlayerReducer SIXTH = new PlayerReducer();
    public static final PlayerReducer SEVENTH = new PlayerReducer();
    public static final PlayerReducer EIGHTH = new PlayerReducer();
    public static final PlayerReducer NINTH = new PlayerReducer();
    public static final PlayerReducer TENTH = new PlayerReducer();
    public static final PlayerReducer ELEVENTH = new PlayerReducer();
    public static final PlayerReducer TWELFTH = new PlayerReducer();
    public static final PlayerReducer THIRTEENTH = new PlayerReducer();
    public static final PlayerReducer FOURTEENTH = new PlayerReducer();
    public static final PlayerReducer FIFTEENTH = new PlayerReducer();
    public static final PlayerReducer SIXTEENTH = new PlayerReducer();
    public static final PlayerReducer SEVENTEENTH = new PlayerReducer();
    public static final PlayerReducer EIGHTEENTH = new PlayerReducer();
    public static final PlayerReducer NINETEENTH = new PlayerReducer();
    public static final PlayerReducer TWENTIETH = new PlayerReducer();
    public static final PlayerReducer TWENTY_FIRST = new PlayerReducer();
    public static final PlayerReducer TWENTY_SECOND = new PlayerReducer();
    public static final PlayerReducer TWENTY_THIRD = new PlayerReducer();
    public static final PlayerReducer TWENTY_FOURTH = new PlayerReducer();
    public static final PlayerReducer TWENTY_FIFTH = new PlayerReducer();
    public static final PlayerReducer TWENTY_SIXTH = new PlayerReducer();
    public static final PlayerReducer TWENTY_SEVENTH = new PlayerReducer();

    public PlayerReducer() {
    }

    /**
     * Returns true when the song satisfies the filter; each filter type reads different song
     * fields, and reaching the end of any branch without a match returns false.
     */
    public static boolean matchesFilter(MediaSourceProvider filter, LocalMusicSongRecord song) {
        String assetPath = song.legacyPath;
        String path = "";
        // The song path is legacyPath, else storageKey, else an empty string; the assignment
        // inside the condition runs only when legacyPath is null.
        if (assetPath == null && (assetPath = song.storageKey) == null) {
            assetPath = "";
        }
        if (filter instanceof ModedPath) {
            // Substring test ignoring case. For example, filter path "music/rock" matches a song
            // at "/sdcard/Music/Rock/a.mp3".
            String filterPath = ((ModedPath) filter).path;
            // A filter path that is blank never matches, whatever the song's path.
            if (!StringsKt.isBlank(filterPath) && StringsKt.contains(assetPath, filterPath, true)) {
                return true;
            }
        } else if (filter instanceof AlbumKey) {
            // The album artist wins over the track artist. A null album artist, or a blank one,
            // falls back to artistName, and then to an empty string.
            String artist = song.albumArtistName;
            if (artist == null || StringsKt.isBlank(artist)) {
                artist = null;
            }
            if (artist == null) {
                artist = song.artistName;
                if (artist == null) {
                    artist = "";
                }
            }
            String albumTitle = song.albumTitle;
            if (albumTitle != null) {
                path = albumTitle;
            }
            // Builds the same "artist|album" key that parseFilter builds from a filter string,
            // with "<unknown>" for any part that normalizes to empty. A song with no artist and no
            // album title therefore gets "<unknown>|<unknown>".
            String normalizedKey = AppUtils2.concat(TitleNormalizer.normalize(artist).length() == 0 ? "<unknown>" : TitleNormalizer.normalize(artist), "|", TitleNormalizer.normalize(path).length() == 0 ? "<unknown>" : TitleNormalizer.normalize(path));
            AlbumKey albumKey = (AlbumKey) filter;
            Long mediaStoreId = albumKey.mediaStoreId;
            // Matching by media store id is tried first. Long.equals returns false when the song's
            // album id is null, so such songs can only match through the canonical key.
            if (mediaStoreId != null && mediaStoreId.equals(song.albumMediaStoreId)) {
                return true;
            }
            String canonicalKey = albumKey.canonicalId;
            // A filter parsed from fewer than three parts has a null canonicalId, so this check is
            // skipped and only the id check above can match.
            if (canonicalKey != null && canonicalKey.equals(normalizedKey)) {
                return true;
            }
        } else if (filter instanceof ArtistFilterKey) {
            String artistName = song.artistName;
            // The track artist is compared first, then the album artist; matching either one is
            // enough. Unlike the album branch, a blank album artist is not skipped here; it
            // normalizes to "<unknown>" if the normalizer empties it.
            String normalizedTitle2 = TitleNormalizer.normalize(artistName == null ? "" : artistName);
            if (normalizedTitle2.length() == 0) {
                normalizedTitle2 = "<unknown>";
            }
            String expected = ((ArtistFilterKey) filter).normalizedName;
            if (normalizedTitle2.equals(expected)) {
                return true;
            }
            String albumArtist = song.albumArtistName;
            if (albumArtist != null) {
                path = albumArtist;
            }
            String normalizedTitle3 = TitleNormalizer.normalize(path);
            if (normalizedTitle3.length() == 0) {
                normalizedTitle3 = "<unknown>";
            }
            if (normalizedTitle3.equals(expected)) {
                return true;
            }
        } else {
            // Any filter type other than the three above is treated as impossible; if the
            // assertion returns, the song does not match.
            Assertions.unreachable();
            return false;
        }
        return false;
    }

    /**
     * Turns a stored filter string into one of three filter types, chosen by a case-sensitive
     * prefix; a string with neither "album::" nor "artist::" becomes a path filter holding the raw
     * string.
     */
    public static MediaSourceProvider parseFilter(String value, FilterMode mode) {
        if (StringsKt.startsWith(value, "album::", false)) {
            // Album strings hold fields separated by the U+001F unit separator: the id after the
            // prefix, then the album title, then the artist. For example "album::42" + U+001F +
            // "T" + U+001F + "A" gives mediaStoreId 42 and a key built from normalized "A" and
            // "T".
            List parts = StringsKt.split(value, new String[]{"\u001f"}, false, 0);
            String first = (String) CollectionsKt.firstOrNull(parts);
            // A non-numeric id, such as "album::x", yields a null mediaStoreId rather than an
            // exception.
            Long mediaStoreId = first != null ? StringsKt.toLongOrNull(StringsKt.removePrefix(first, "album::")) : null;
            String canonicalKey = null;
            // Fields beyond the third are ignored, and with fewer than three fields no canonical
            // key is built.
            if (parts.size() >= 3) {
                String artistName = (String) parts.get(2);
                String albumTitle = (String) parts.get(1);
                canonicalKey = AppUtils2.concat(TitleNormalizer.normalize(artistName).length() == 0 ? "<unknown>" : TitleNormalizer.normalize(artistName), "|", TitleNormalizer.normalize(albumTitle).length() == 0 ? "<unknown>" : TitleNormalizer.normalize(albumTitle));
            }
            return new AlbumKey(mediaStoreId, canonicalKey, mode);
        }
        if (StringsKt.startsWith(value, "artist::", false)) {
            String path = StringsKt.removePrefix(value, "artist::");
            // Normalized here so that matchesFilter can compare it directly with normalized song
            // artist names; an empty result becomes "<unknown>", the same placeholder
            // matchesFilter uses.
            String artistName2 = TitleNormalizer.normalize(path);
            if (artistName2.length() == 0) {
                artistName2 = "<unknown>";
            }
            return new ArtistFilterKey(artistName2, mode);
        }
        return new ModedPath(value, mode);
    }

    /**
     * Returns null for null input and when trimming yields an empty string; otherwise returns the
     * trimmed text.
     */
    public static String trimToNull(String value) {
        if (value != null) {
            String str = StringsKt.trim((CharSequence) value).toString();
            if (!(str == null || str.length() <= 0)) {
                return str;
            }
        }
        return null;
    }

    // Set bits in defaults keep the current genre (1), source key (2) and download source (4).
    public static Browse3RadioBrowseState withCacheEntry(PlayerReducer playerReducer, Browse3RadioBrowseState state, MusicCategory genre, String sourceKey, DownloadSource downloadSource, int defaults) {
        // The first copy applies the given values; the second adds the chip selection.
        Browse3RadioBrowseState updated = Browse3RadioBrowseState.copy(state, null, null, null, null, null,
                (defaults & 1) != 0 ? state.selectedGenre : genre, null, null, false, null, null, null,
                (defaults & 2) != 0 ? state.sourceKey : sourceKey,
                (defaults & 4) != 0 ? state.downloadSource : downloadSource, null, null, 53215);
        // While a personal source is selected, no chip selection is recorded and only the first
        // copy is returned.
        if (updated.personalSource != null) {
            return updated;
        }

        Map selections = updated.chipSelections;
        CategoryKind kind = updated.selectedKind;
        MusicCategory selectedGenre = updated.selectedGenre;
        String selectedSourceKey = updated.sourceKey;
        DownloadSource selectedDownloadSource = updated.downloadSource;

        // selectedGenre is dereferenced here, so the genre in effect must be non-null whenever no
        // personal source is set.
        Browse3RadioSourceChipSelection entry = new Browse3RadioSourceChipSelection(selectedGenre.id, selectedSourceKey, selectedDownloadSource);

        Map map;
        // A new map is built each time instead of writing into the existing one; an empty map
        // becomes an immutable singleton map, so the next update must copy it, as the else branch
        // does. An existing entry for the same kind is overwritten.
        if (selections.isEmpty()) {
            map = Collections.singletonMap(kind, entry);
        } else {
            AbstractMap linkedHashMap = new LinkedHashMap<>(selections);
            linkedHashMap.put(kind, entry);
            map = linkedHashMap;
        }

        return Browse3RadioBrowseState.copy(updated,
                null, null, null, null, null, null, null, null,
                false, null, null, null, null, null,
                map,
                null,
                49151);
    }

    /**
     * Keeps radio, session and search as they are and rebuilds only the content part;
     * resetWithTitle ends with it, and reduce applies it to a search that is not submitted.
     */
    public static BrowseScreenState resetState(BrowseScreenState state) {
        return BrowseScreenState.copy(state,
                null,
                BrowseContentState.copy(state.content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null,
                        null, null, false, null, null, null, null, null, null, null, null, "", "", false, false, "",
                        null, 0L, 0L, null, null, false, 0, 134217727, 255),
                null,
                null,
                13);
    }

    /**
     * Takes the session title from the search query, falling back to content.savedQuery when
     * the trimmed query is blank. resetState is then applied to the result.
     */
    public static BrowseScreenState resetWithTitle(BrowseScreenState state) {
        SearchTabState tabSnapshot = state.search;
        SessionState filesystemState = state.session;
        BrowseContentState content = state.content;
        String title = StringsKt.trim((CharSequence) tabSnapshot.query).toString();
        if (StringsKt.isBlank(title)) {
            title = StringsKt.trim((CharSequence) content.savedQuery).toString();
        }
        BrowseContentState clearedContent = BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0,
                false, null, null, null, null, null, false, null, null, null, null, null, null, null, "", null, null,
                false, false, null, null, 0L, 0L, null, null, false, 0, -67108865, 247);
        // A title under two characters after trimming counts as none, so the session keeps its
        // previous lastQuery. For example, a query of " a " leaves lastQuery unchanged.
        if (title.length() < 2) {
            title = null;
        }
        // Content is cleared first and resetState then runs on that result, so both content
        // rewrites take effect.
        return resetState(BrowseScreenState.copy(state, null, clearedContent,
                SessionState.copy(filesystemState, null, null, null, null, title == null ? filesystemState.lastQuery : title, null, null, 0L, 239),
                SearchTabState.copy(state.search, null, null, false, 1019), 1));
    }

    /**
     * Builds every new state by copying prev, so prev is never changed. Each event kind is matched
     * exactly once; an event that matches no branch reaches Assertions.unreachable, and if that
     * returns, reduce returns null instead of a ReduceResult.
     */
    public ReduceResult reduce(BrowseScreenState prev, BrowseEvent event) {
        SearchTabState tabSnapshot = prev.search;
        BrowseContentState content = prev.content;
        Browse3RadioBrowseState audioSnapshot = prev.radio;
        SessionState filesystemState = prev.session;
        SearchReset searchReset = SearchReset.INSTANCE;
        SearchCommitted searchCommitted = SearchCommitted.INSTANCE;
        DetailCleared detailCleared = DetailCleared.INSTANCE;
        NoticeCleared noticeCleared = NoticeCleared.INSTANCE;
        BrowseScreenState next;
        // The three replacement events swap one whole part of the state and leave the other parts
        // as they are.
        if (event instanceof ContentReplaced) {
            next = BrowseScreenState.copy(prev, null, ((ContentReplaced) event).content, null, null, 13);
        } else if (event instanceof SessionReplaced) {
            next = BrowseScreenState.copy(prev, null, null, ((SessionReplaced) event).session, null, 11);
        } else if (event instanceof EntryAdded) {
            // The new entry takes the current nextEntryId and the counter then advances by one.
            // For example, with nextEntryId 7 the entry gets id 7 and the counter becomes 8. plus
            // returns a new list, so the old session list is left unchanged.
            Collection entries = (Collection) filesystemState.entries;
            long nextEntryId = filesystemState.nextEntryId;
            InitialPlaybackState item = ((EntryAdded) event).entry;
            next = BrowseScreenState.copy(prev, null, null,
                    SessionState.copy(filesystemState, null, null, null, null, null, null, CollectionsKt.plus(entries, new QueuedEntry(nextEntryId, item)), filesystemState.nextEntryId + 1L, 63), null, 11);
        } else if (event instanceof EntryRemoved) {
            Iterable items = (Iterable) filesystemState.entries;
            // Every entry with the removed id is dropped; an unknown id produces an equal copy of
            // the list.
            long removedId = ((EntryRemoved) event).id;
            ArrayList newItems = new ArrayList<>();
            for (Object element : items) {
                if (((QueuedEntry) element).id != removedId) {
                    newItems.add(element);
                }
            }
            next = BrowseScreenState.copy(prev, null, null, SessionState.copy(filesystemState, null, null, null, null, null, null, newItems, 0L, 191), null, 11);
        } else if (event instanceof RadioStateReplaced) {
            next = BrowseScreenState.copy(prev, (Browse3RadioBrowseState) ((RadioStateReplaced) event).radio, null, null, null, 14);
        } else if (event.equals(noticeCleared)) {
            next = BrowseScreenState.copy(prev, null, null, SessionState.copy(filesystemState, null, null, null, null, null, null, null, 0L, 251), null, 11);
        } else if (event.equals(detailCleared)) {
            next = BrowseScreenState.copy(prev, null, null, SessionState.copy(filesystemState, null, null, null, null, null, null, null, 0L, 247), null, 11);
        } else if (event instanceof GenreSelected) {
            SourceIcon genre = ((GenreSelected) event).selection;
            // Genre choice order: a featured selection takes the first entry of
            // RadioGenres.featuredGenres, which must not be empty for first to succeed; otherwise
            // an id is looked up; otherwise the current genre stays.
            boolean shouldUpdateCursor = genre.featured;
            String itemId = genre.genreId;
            MusicCategory cat;
            if (shouldUpdateCursor) {
                cat = (MusicCategory) CollectionsKt.first(RadioGenres.featuredGenres);
            } else if (itemId != null) {
                cat = RadioGenres.findGenre(itemId);
            } else {
                cat = audioSnapshot.selectedGenre;
            }
            // A chip selection is recorded only when a genre was actually picked. defaults 6 keeps
            // the current source key and download source, so only the genre changes.
            boolean authorizeClicked = genre.featured || itemId != null;
            CategoryKind kind = genre.kind;
            Boolean expandedHint = genre.expanded;
            // A null expanded hint, title or subtitle on the selection keeps the value already in
            // the radio state.
            boolean shouldFocus = expandedHint != null ? expandedHint.booleanValue() : audioSnapshot.expanded;
            String contentRevision = genre.title == null ? audioSnapshot.title : genre.title;
            String subtitle = genre.subtitle;
            Browse3RadioBrowseState activityLifecycleState = Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, kind, cat, contentRevision, subtitle == null ? audioSnapshot.subtitle : subtitle, shouldFocus, null, null, null, null, null, null, null, 65039);
            // resetWithTitle then clears the content and takes the session title from the search
            // query.
            next = resetWithTitle(BrowseScreenState.copy(prev, authorizeClicked ? withCacheEntry(this, activityLifecycleState, cat, null, null, 6) : activityLifecycleState, null, null, null, 14));
        } else if (event instanceof GenreChanged) {
            MusicCategory deviceTypeSnapshot = (MusicCategory) ((GenreChanged) event).genre;
            // defaults 6 replaces the genre and keeps the current source key and download source.
            next = BrowseScreenState.copy(prev, withCacheEntry(this, audioSnapshot, deviceTypeSnapshot, null, null, 6), null, null, null, 14);
        } else if (event instanceof SourceKeyChanged) {
            String sourceKey = ((SourceKeyChanged) event).sourceKey;
            // defaults 5 keeps the genre (1) and the download source (4), so only the source key
            // changes.
            next = BrowseScreenState.copy(prev, withCacheEntry(this, audioSnapshot, null, sourceKey, null, 5), null, null, null, 14);
        } else if (event instanceof DownloadSourceChanged) {
            DownloadSourceChanged changed = (DownloadSourceChanged) event;
            // defaults 3 keeps the genre (1) and the source key (2), so only the download source
            // changes.
            next = BrowseScreenState.copy(prev, withCacheEntry(this, audioSnapshot, null, null, changed.downloadSource, 3), null, null, null, 14);
            if (changed.downloadSource == null) {
                // Clearing the download source also applies the same session copy as
                // DetailCleared, and a DetailClearedEffect is queued further down.
                next = BrowseScreenState.copy(next, null, null, SessionState.copy(next.session, null, null, null, null, null, null, null, 0L, 247), null, 11);
            }
        } else if (event instanceof ChipSelectionsReplaced) {
            Map selections = ((ChipSelectionsReplaced) event).selections;
            // Replaces the whole selection map; unlike ChipSelected, entries for other kinds are
            // not kept.
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, null, null, null, null, null, selections, null, 49151), null, null, null, 14);
        } else if (event instanceof ChipSelected) {
            Map map = audioSnapshot.chipSelections;
            ChipSelected selected = (ChipSelected) event;
            CategoryKind kind = selected.kind;
            Browse3RadioSourceChipSelection selection = selected.selection;
            Map updatedSelections;
            // Same copy-on-write rule as withCacheEntry: a selection for a kind that already has
            // one replaces it.
            if (map.isEmpty()) {
                updatedSelections = Collections.singletonMap(kind, selection);
            } else {
                AbstractMap linkedHashMap = new LinkedHashMap<>(map);
                linkedHashMap.put(kind, selection);
                updatedSelections = linkedHashMap;
            }
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, null, null, null, null, null, updatedSelections, null, 49151), null, null, null, 14);
        } else if (event instanceof ChipRestored) {
            ChipRestored restored = (ChipRestored) event;
            ChipState cs = restored.selection;
            // The chip's selectedSubFilterId becomes the radio sourceKey and its selectedMood
            // becomes the downloadSource, while the chip itself is stored under the restored kind.
            Browse3RadioSourceChipSelection chip = cs.selection;
            MusicCategory chipGenre = cs.genre;
            String chipSourceKey = chip.selectedSubFilterId;
            DownloadSource chipDownloadSource = chip.selectedMood;
            Map map = audioSnapshot.chipSelections;
            CategoryKind sourceType = restored.kind;
            Map selections;
            if (map.isEmpty()) {
                selections = Collections.singletonMap(sourceType, chip);
            } else {
                AbstractMap linkedHashMap = new LinkedHashMap<>(map);
                linkedHashMap.put(sourceType, chip);
                selections = linkedHashMap;
            }
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, chipGenre, null, null, false, null, null, null, chipSourceKey, chipDownloadSource, selections, null, 36831), null, null, null, 14);
            // A restored chip without a mood is handled like a cleared download source: same
            // session copy here and a DetailClearedEffect below.
            if (chip.selectedMood == null) {
                next = BrowseScreenState.copy(next, null, null, SessionState.copy(next.session, null, null, null, null, null, null, null, 0L, 247), null, 11);
            }
        } else if (event instanceof KindSelected) {
            CategoryKind contentSequence = ((KindSelected) event).kind;
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, contentSequence, null, null, null, false, null, null, null, null, null, null, null, 65263), null, null, null, 14);
        } else if (event instanceof ExpandedCleared) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65279), null, null, null, 14);
        } else if (event instanceof PersonalSourceSelected) {
            PersonalSourceSelected selected = (PersonalSourceSelected) event;
            PlaylistSource collectionUiState2 = selected.source;
            Long playlistId = selected.playlistId;
            // playlistId is passed only for PlaylistSource.PLAYLISTS; for any other source null is
            // passed in its place.
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, collectionUiState2, collectionUiState2 == PlaylistSource.PLAYLISTS ? playlistId : null, null, null, null, null, null, 63999), null, null, null, 14);
        } else if (event instanceof PlaylistsLoaded) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, null, null, ((PlaylistsLoaded) event).playlists, null, null, null, null, 63487), null, null, null, 14);
        } else if (event instanceof LanguageChanged) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, ((LanguageChanged) event).language, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65534), null, null, null, 14);
        } else if (event instanceof SourcesLoaded) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, ((SourcesLoaded) event).sources, null, null, null, null, null, false, null, null, null, null, null, null, null, 65531), null, null, null, 14);
        } else if (event instanceof CountryChanged) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, ((CountryChanged) event).country, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65533), null, null, null, 14);
        } else if (event instanceof HighlightChanged) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, ((HighlightChanged) event).highlight, null, null, null, null, false, null, null, null, null, null, null, null, 65527), null, null, null, 14);
        } else if (event instanceof TitlesChanged) {
            TitlesChanged event2 = (TitlesChanged) event;
            // New titles also clear the content and refresh the session title through
            // resetWithTitle.
            next = resetWithTitle(BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, event2.title, event2.subtitle, false, null, null, null, null, null, null, null, 65343), null, null, null, 14));
        } else if (event instanceof ConfigChanged) {
            next = BrowseScreenState.copy(prev, Browse3RadioBrowseState.copy(audioSnapshot, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, ((ConfigChanged) event).config, 32767), null, null, null, 14);
        } else if (event instanceof SearchSubmitted) {
            BrowseSearchRequest input = ((SearchSubmitted) event).request;
            String q = StringsKt.trim((CharSequence) input.text).toString();
            // The search counts as submitted only when the request asks for it and the trimmed
            // text has at least 2 characters. For example, "  jazz " with submit true gives q
            // "jazz" and shouldUpdate true; "j" with submit true gives false.
            boolean shouldUpdate = input.submit && q.length() >= 2;
            String effectiveQ = shouldUpdate ? q : null;
            BrowseContentState contentUpdated = BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, effectiveQ == null ? "" : effectiveQ, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -67108865, 255);
            // The session lastQuery uses the same 2-character rule but ignores the submit flag, so
            // typed text of 2 or more characters replaces it even without submitting.
            String titleQuery = q.length() >= 2 ? q : null;
            next = BrowseScreenState.copy(prev, null, contentUpdated,
                    SessionState.copy(filesystemState, null, null, null, null, titleQuery == null ? filesystemState.lastQuery : titleQuery, null, null, 0L, 239),
                    SearchTabState.copy(tabSnapshot, q, input.source, shouldUpdate, 1016), 1);
            // A search that does not qualify also gets resetState. With submit true and text "j"
            // that reset happens, yet no ReloadEffect is queued, since that effect is only queued
            // when submit is false.
            if (!shouldUpdate) {
                next = resetState(next);
            }
        } else if (event instanceof QueryChanged) {
            // The query is stored untrimmed here; only the submit and filter-text paths trim it.
            next = BrowseScreenState.copy(prev, null, null, null, SearchTabState.copy(tabSnapshot, ((QueryChanged) event).query, null, false, 1022), 7);
        } else if (event instanceof SourceChanged) {
            TabKind sourceType = ((SourceChanged) event).source;
            next = BrowseScreenState.copy(prev, null, null, null, SearchTabState.copy(tabSnapshot, null, sourceType, false, 1021), 7);
        } else if (event instanceof ContentFlagCleared) {
            next = BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -1, 223), null, null, 13);
        } else {
            LoadPhase loading = LoadPhase.Loading;
            if (event instanceof SkeletonVisibilityChanged) {
                BrowseContentState updatedContent;
                // Showing the skeleton marks the content as loading, reusing the content's own
                // sourceKey and the tag "skeleton-visible".
                if (((SkeletonVisibilityChanged) event).visible) {
                    updatedContent = BrowseContentState.copy(content, 0, 0, loading, content.sourceKey, "skeleton-visible", null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, true, 0, -29, 191);
                } else {
                    updatedContent = BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -1, 191);
                }
                next = BrowseScreenState.copy(prev, null, updatedContent, null, null, 13);
            } else if (event instanceof PageRequested) {
                String b = ((PageRequested) event).sourceKey;
                // The requested source key is passed into two argument positions of the copy,
                // together with the loading phase and the tag "paging-submitted".
                next = BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, 0, loading, b, "paging-submitted", null, null, 0, 0, false, null, null, null, null, b, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -131101, 255), null, null, 13);
            } else if (event instanceof RetryRequested) {
                // Each retry adds one to retryCount; nothing in this reducer caps or resets it.
                next = BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, content.retryCount + 1, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -3, 255), null, null, 13);
            } else if (event instanceof RenderStateChanged) {
                next = BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, ((RenderStateChanged) event).renderState, false, 0, -1, 239), null, null, 13);
            } else if (event instanceof FilterTextChanged) {
                // Unlike SearchSubmitted, the trimmed filter text always replaces the session
                // lastQuery, even when empty; the search flag is true only at 2 or more
                // characters.
                String q = StringsKt.trim((CharSequence) ((FilterTextChanged) event).text).toString();
                next = BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, q, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -67108865, 255),
                        SessionState.copy(filesystemState, null, null, null, null, q, null, null, 0L, 239),
                        SearchTabState.copy(tabSnapshot, q, null, q.length() >= 2, 1018), 1);
            } else if (event.equals(searchCommitted)) {
                next = resetWithTitle(prev);
            } else {
                // SearchReset is the last known event; it writes empty strings into content, the
                // search query and the session lastQuery, and sets the search source back to
                // TabKind.LOCAL.
                if (!event.equals(searchReset)) {
                    Assertions.unreachable();
                    return null;
                }
                next = BrowseScreenState.copy(BrowseScreenState.copy(prev, null, BrowseContentState.copy(content, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, "", "", "", false, false, "", null, 0L, 0L, null, null, false, 0, 67108863, 245), null, SearchTabState.copy(tabSnapshot, "", TabKind.LOCAL, false, 1016), 5),
                        null, null, SessionState.copy(filesystemState, null, null, null, null, "", null, null, 0L, 239), null, 11);
            }
        }
        // Applied once to whichever state the branch produced, including the second copy made for
        // a missing download source: the radio part's search is rebuilt from its UI states.
        BrowseScreenState copy = BrowseScreenState.copy(next, PlayerUtils2.copyWithDerivedItem(next.radio), null, null, null, 14);
        // Effects are gathered in a Kotlin list builder and frozen by build below, so the returned
        // list is read-only.
        java.util.List terminatedQueue = kotlin.collections.CollectionsKt.createListBuilder();
        // GenreSelected, TitlesChanged and SearchReset queue ClearSelectionEffect followed by
        // ReloadEffect(true), in that order. SearchCommitted queues ReloadEffect(false), as does
        // SearchSubmitted when its request is not a submit. A cleared download source, a restored
        // chip without a mood and DetailCleared queue DetailClearedEffect; NoticeCleared queues
        // NoticeClearedEffect. Every other event queues nothing.
        if (!(event instanceof GenreSelected) && !(event instanceof TitlesChanged) && !Intrinsics.areEqual(event, searchReset)) {
            if (Intrinsics.areEqual(event, searchCommitted)) {
                terminatedQueue.add(new ReloadEffect(false));
            } else if (event instanceof SearchSubmitted) {
                if (!((SearchSubmitted) event).request.submit) {
                    terminatedQueue.add(new ReloadEffect(false));
                }
            } else {
                DetailClearedEffect detailClearedEffect = DetailClearedEffect.INSTANCE;
                if (event instanceof DownloadSourceChanged) {
                    if (((DownloadSourceChanged) event).downloadSource == null) {
                        terminatedQueue.add(detailClearedEffect);
                    }
                } else if (event instanceof ChipRestored) {
                    if (((ChipRestored) event).selection.selection.selectedMood == null) {
                        terminatedQueue.add(detailClearedEffect);
                    }
                } else if (Intrinsics.areEqual(event, noticeCleared)) {
                    terminatedQueue.add(NoticeClearedEffect.INSTANCE);
                } else if (Intrinsics.areEqual(event, detailCleared)) {
                    terminatedQueue.add(detailClearedEffect);
                }
            }
        } else {
            terminatedQueue.add(ClearSelectionEffect.INSTANCE);
            terminatedQueue.add(new ReloadEffect(true));
        }
        java.util.List effects = kotlin.collections.CollectionsKt.build(terminatedQueue);
        return new ReduceResult(copy, effects);
    }

    @Override
    public boolean isSupported(Class type) {
        // Accepts zzmf itself and any of its subclasses; messageInfoFor applies the same test.
        return zzmf.class.isAssignableFrom(type);
    }

    @Override
    public Object messageInfoFor(Class type) {
        // For a supported type, calls zzl(3, null, null) on the instance returned by zzmf.e. Any
        // exception is reported through Logger2.reportError and turned into a null result.
        if (zzmf.class.isAssignableFrom(type)) {
            try {
                return zzmf.e(type.asSubclass(zzmf.class)).zzl(3, null, null);
            } catch (Exception e) {
                Logger2.reportError("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
        }
        // Unsupported types are reported instead of throwing, and the caller receives null.
        Logger2.reportUnsupported("Unsupported message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public Object e(Object obj) {
        ((okhttp3.ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Maps the five MIME types that supportsFormat accepts to their media3 decoders; a null or any
     * other sampleMimeType is reported and yields null.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        Logger2.reportUnsupported(StringConcat.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * Must list exactly the MIME types createDecoder handles, so a format that passes this check
     * never gets a null decoder.
     */
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Fetches the Executor registered under the Firebase @Lightweight qualifier and wraps it
        // as a coroutine dispatcher.
        Object executor = container.get(Qualified.qualified(Lightweight.class, Executor.class));
        return ExecutorsKt.from((Executor) executor);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }
}
