/*
 * Builds the personal radio lists and their chip counts from local repositories. loadStations
 * reads one source chosen by the enum's ordinal, filters it and removes duplicates. It then maps
 * each station to a BrowseItem and returns everything in a PersonalSnapshot. Recordings are turned
 * into Station objects marked with a "recording_" id prefix and media type "recording", the same
 * markers the recent and favorite lists drop and the item mapping checks. getStationCounts counts
 * recordings, playlists and saved stations, turning each failure into zero or an empty list, and
 * refreshChipProfile runs that work on stationStore's io dispatcher. fetchJob and refreshJob are
 * cancelled when the list is cleared and when the ViewModel ends.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Job;

import kotlin.Result;
import android.app.Application;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;

/**
 * ViewModel for the personal station lists (recent, favorites, recordings, saved playlists)
 * and their chip counts.
 */
public final class StationListViewModel extends AppViewModel {

    /**
     * Its io member is the dispatcher refreshChipProfile launches on.
     */
    public final SharedEventBus stationStore = new SharedEventBus();

    /**
     * Cancelled and set to null by clearPersonalState, and cancelled in onCleared.
     */
    public Job fetchJob;
    /**
     * Replaced on each refreshChipProfile call after the previous job is cancelled, and cancelled
     * in onCleared.
     */
    public Job refreshJob;

    /**
     * Starts as null, and clearPersonalState sets it back to null.
     */
    public final MutableStateFlow mutableStations =
            StationUtils.wrapNullable(null);
    /**
     * Read-only view of mutableStations for observers.
     */
    public final ReadOnlyStateFlow stations =
            new ReadOnlyStateFlow(mutableStations);

    public final MutableStateFlow mutableSelectedDate =
            StationUtils.wrapNullable(null);
    /**
     * Read-only view of mutableSelectedDate, which starts as null.
     */
    public final ReadOnlyStateFlow selectedDate =
            new ReadOnlyStateFlow(mutableSelectedDate);

    public final Context applicationContext;

    public StationListViewModel(Application application) {
        super(application);
        applicationContext = application.getApplicationContext();
    }

    /** Normalizes underscores, whitespace and separator characters in a title. */
    public static String sanitizeName(String raw) {
        // Underscores become spaces before whitespace runs collapse, so "jazz__fm" ends up with a
        // single space between the words.
        String cleaned = CommonUtils2.replaceRegexTrimmed("\\s+", IntParser.replaceChar(raw, '_', ' '), " ");
        // Only the ends are stripped, so "Jazz FM |" loses the bar but "Jazz | FM" keeps it.
        return StringUtils.trimChars(cleaned, ' ', '-', '\u2022', '|', '\u00b7', '\u2027', '\u25aa', '\u25ab', ':');
    }

    /** True for blank or generic placeholder titles that should not be shown as a name. */
    public static boolean isRecordingName(String name) {
        Locale locale = Locale.US;
        // Lower-casing with Locale.US keeps the comparisons independent of the device language,
        // for example Turkish dotted and dotless i.
        String normalized = AppUtils2.toLowerCaseLocale(locale, StringUtils.trim(name).toString(), locale);
        // Examples: "Recording 3" matches through the prefix, "12345" matches as three or more
        // digits only, "12" does not match, and neither does "Jazz".
        return StringUtils.isBlank(normalized)
                || normalized.equals("recording")
                || normalized.equals("recordings")
                || normalized.equals("private recording")
                || normalized.equals("private radio recording")
                || normalized.equals("private radio station")
                || IntParser.startsWith(normalized, "recording ", false)
                || Pattern.compile("^\\d{3,}$").matcher(normalized).matches();
    }

    /**
     * Reads the personal list for source and builds its snapshot, which holds the playlists
     * (filled only for the saved-playlist case), the playlist id actually used, the id asked for,
     * and the items. Every branch calls repositories directly, and the recent branch runs its
     * cleanup through RoomTransactionRunner.performBlocking.
     */
    public final PersonalSnapshot loadStations(PlaylistSource source, Long requestedPlaylistId) {
        Context ctx = applicationContext;
        List empty = EmptyList.INSTANCE;
        List<Station> stations;
        // Only the saved-playlist branch replaces this empty default.
        List<PlaylistItem> playlists = empty;
        // Only the saved-playlist branch overrides the requested id; the other sources pass it
        // through unchanged.
        Long currentPlaylistId = requestedPlaylistId;

        // Ordinals 0 to 3 are handled; any other ordinal goes to BranchErrors.noBranchMatched and
        // returns null.
        switch (source.ordinal()) {
            case 0: {
                // Recent stations
                RadioPlaylistRepo repo = new RadioPlaylistRepo(Objects.requireNonNull(ctx));
                int cleaned = ((Number) RoomTransactionRunner.performBlocking(((ListQueryRepository) repo.recentPlaylistDao).database,
                        false, true, new RadioDatabaseAction(7))).intValue();
                // The backup manager and the write listeners are told only when the action reports
                // a count above zero.
                if (cleaned > 0) {
                    Context repoContext = repo.appContext;
                    BackupRestoreAutoBackupManager.recordBackupDataChanged(repoContext);
                    AppLog.d("RadioPlaylistRepo",
                            "package:mine CONTINUE_TRACE | event=room_recent_recordings_cleaned | count=" + cleaned);
                    PlaylistWriteListeners.notifyContextReady(repoContext);
                }
                // Two passes follow: podcast stations are dropped first, then recordings, which
                // are recognised by a "recording_" id prefix or a media type equal to "recording".
                // An id of "recording_42" is therefore dropped.
                List<Station> recent = repo.loadRecentStations(false);
                List<Station> filtered = new ArrayList<Station>();
                for (Station station : recent) {
                    if (!FontLoader.isPodcastStation(station)) {
                        filtered.add(station);
                    }
                }
                List<Station> listenableFiltered = new ArrayList<Station>();
                for (Station station : filtered) {
                    String stationId = station.getStationIdProperty();
                    boolean recording = (stationId != null && IntParser.startsWith(stationId, "recording_", true))
                            || IntParser.equalsIgnoreCase(station.mt, "recording");
                    if (!recording) {
                        listenableFiltered.add(station);
                    }
                }
                stations = listenableFiltered;
                break;
            }
            case 1: {
                // Favorite stations
                StationRepository repo = new StationRepository(Objects.requireNonNull(ctx));
                Context repoContext = repo.context;
                // A failed cleanup is only logged, so the favorite list below still loads.
                try {
                    RadioDatabaseHolder provider = RadioMigrationDatabase.databaseHolder;
                    int cleaned = ((Number) RoomTransactionRunner.performBlocking(provider.getInstance(repoContext).favoritesDao().database,
                            false, true, new RadioQueryTask(19))).intValue();
                    if (cleaned > 0) {
                        BackupRestoreAutoBackupManager.recordBackupDataChanged(repoContext);
                        AppLog.d("RadioStationRepository", "recording favorites cleaned count=" + cleaned);
                    }
                } catch (Exception e) {
                    AppLog.w("RadioStationRepository", "recording favorites cleanup failed", e);
                }
                Iterable<Station> favorites = (Iterable<Station>) repo.getFavoriteStations();
                List<Station> filtered = new ArrayList<Station>();
                for (Station station : favorites) {
                    if (!FontLoader.isPodcastStation(station)) {
                        filtered.add(station);
                    }
                }
                List<Station> listenableFiltered = new ArrayList<Station>();
                for (Station station : filtered) {
                    String stationId = station.getStationIdProperty();
                    boolean recording = (stationId != null && IntParser.startsWith(stationId, "recording_", true))
                            || IntParser.equalsIgnoreCase(station.mt, "recording");
                    if (!recording) {
                        listenableFiltered.add(station);
                    }
                }
                stations = listenableFiltered;
                break;
            }
            case 2: {
                // Radio recordings turned into playable stations
                RecordingManager recordingRepo = AppHelpers.getInstance(ctx);
                recordingRepo.invalidateCache();
                Iterable<RecordingInfo> recordings = (Iterable<RecordingInfo>) recordingRepo.getRecordings();
                List<RecordingInfo> radioRecordings = new ArrayList<RecordingInfo>();
                for (RecordingInfo recording : recordings) {
                    // Only recordings whose sourceType equals "radio" become stations.
                    if (PlaybackUtils.objectsEqual(recording.sourceType, "radio")) {
                        radioRecordings.add(recording);
                    }
                }
                List<Station> converted = new ArrayList<Station>();
                for (RecordingInfo recording : radioRecordings) {
                    String uri = AppHelpers.getInstance(ctx).resolveRecordingUrl(recording);
                    long duration = recording.durationMs;
                    String title = recording.title;
                    // A null url becomes "", so the blank check below skips the recording and it
                    // produces no station.
                    if (uri == null) {
                        uri = "";
                    }

                    Station station = null;
                    if (!StringUtils.isBlank(uri)) {
                        // First usable candidate becomes the section name
                        Iterator<String> sectionCandidates = ((Iterable<String>) RadioUtils.asListOrEmpty(
                                new String[]{title, recording.stationName})).iterator();
                        String sectionName;
                        do {
                            if (!sectionCandidates.hasNext()) {
                                sectionName = ctx.getString(R.string.recording_section_radio);
                                break;
                            }
                            sectionName = sanitizeName(sectionCandidates.next());
                        } while (StringUtils.isBlank(sectionName) || isRecordingName(sectionName));

                        Locale locale = Locale.US;
                        // The lower-case key lets subtitle segments that only repeat the section
                        // name be skipped regardless of case.
                        String sectionKey = AppUtils2.toLowerCaseLocale(locale, sectionName, locale);
                        // Splits on runs of bar, bullet and dot characters together with the
                        // spaces around them. "Jazz FM • Live set | 128k" gives "Jazz FM", "Live
                        // set" and "128k", and with section "jazz fm" the first acceptable segment
                        // is "Live set".
                        Iterable<String> segments = (Iterable<String>) new kotlin.text.Regex(
                                "\\s*[|\u2022\u00b7\u2027\u25aa\u25ab]+\\s*").split(recording.subtitle, 0);
                        List<String> cleanedSegments = new ArrayList<String>(CollectionUtils2.sizeOrDefault(segments, 10));
                        for (String seg : segments) {
                            cleanedSegments.add(sanitizeName(seg));
                        }
                        String segmentName = null;
                        for (String seg : cleanedSegments) {
                            if (!StringUtils.isBlank(seg) && !isRecordingName(seg)
                                    && !seg.toLowerCase(Locale.US).equals(sectionKey)) {
                                segmentName = seg;
                                break;
                            }
                        }

                        // When no segment qualifies, the whole subtitle is tried under the same
                        // three rejections. A rejected or blank result becomes null, so the title
                        // is tried next.
                        String resolvedName = segmentName;
                        if (resolvedName == null) {
                            resolvedName = sanitizeName(recording.subtitle);
                            if (StringUtils.isBlank(resolvedName) || isRecordingName(resolvedName)
                                    || resolvedName.toLowerCase(Locale.US).equals(sectionKey)) {
                                resolvedName = "";
                            }
                        }
                        if (StringUtils.isBlank(resolvedName)) {
                            resolvedName = null;
                        }

                        String finalName = resolvedName;
                        // The last fallbacks are the sanitized title and then the section name.
                        // The recording_title string is used only if the section name is blank.
                        if (finalName == null) {
                            finalName = sanitizeName(title);
                            if (StringUtils.isBlank(finalName) || isRecordingName(finalName)) {
                                finalName = null;
                            }
                            if (finalName == null) {
                                finalName = StringUtils.isBlank(sectionName) ? ctx.getString(R.string.recording_title) : sectionName;
                            }
                        }

                        // Milliseconds become whole seconds, and negatives are clamped to zero,
                        // which gives an empty label. For example, 125000 ms becomes "2:05" and
                        // 3725000 ms becomes "1:02:05".
                        long totalSeconds = duration / 1000L;
                        if (totalSeconds < 0L) totalSeconds = 0L;
                        String durationLabel;
                        if (totalSeconds <= 0L) {
                            durationLabel = "";
                        } else {
                            long hours = totalSeconds / 3600L;
                            long minutes = (totalSeconds % 3600L) / 60L;
                            long seconds = totalSeconds % 60L;
                            durationLabel = hours > 0L
                                    ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                                    : String.format(Locale.US, "%d:%02d", minutes, seconds);
                        }

                        // cst holds the duration label, which later becomes the subtitle detail.
                        // ctqueryString holds the section name, which is the subtitle fallback,
                        // and the recording markers set here drive the isRecording check further
                        // down.
                        station = new Station();
                        station.setStationIdProperty("recording_".concat(recording.id));
                        station.name = finalName;
                        station.ctqueryString = sectionName;
                        station.genre = sectionName;
                        station.genre2 = recording.genre;
                        station.genre3 = DataUtils.concatLong(duration >= 0L ? duration : 0L, "recording_duration_ms=");
                        station.cst = durationLabel;
                        station.logo = recording.artworkUrl;
                        station.uriString = uri;
                        station.mt = "recording";
                        station.brbitrate = "Recording";
                    }
                    if (station != null) {
                        converted.add(station);
                    }
                }
                stations = converted;
                break;
            }
            case 3: {
                // Stations of a saved playlist
                RadioPlaylistRepo repo = new RadioPlaylistRepo(Objects.requireNonNull(ctx));
                playlists = repo.getPlaylists();
                Long resolvedPlaylistId = null;
                // A requested id is kept only if a playlist with that id exists; otherwise the
                // first playlist's id is used. For example, a request for 9 with playlists 4 and 7
                // resolves to 4, and with no playlists the result is null and the list is empty.
                if (requestedPlaylistId != null) {
                    long requested = requestedPlaylistId.longValue();
                    for (PlaylistItem item : playlists) {
                        if (item.id == requested) {
                            resolvedPlaylistId = requestedPlaylistId;
                            break;
                        }
                    }
                }
                if (resolvedPlaylistId == null) {
                    PlaylistItem first = (PlaylistItem) CollectionUtils.firstOrNull(playlists);
                    if (first != null) {
                        resolvedPlaylistId = first.id;
                    }
                }
                currentPlaylistId = resolvedPlaylistId;
                if (resolvedPlaylistId == null) {
                    stations = empty;
                } else {
                    // Saved playlists drop podcasts only; recording stations are kept here.
                    List<Station> saved = repo.getPlaylistStations(resolvedPlaylistId);
                    List<Station> filtered = new ArrayList<Station>();
                    for (Station station : saved) {
                        if (!FontLoader.isPodcastStation(station)) {
                            filtered.add(station);
                        }
                    }
                    stations = filtered;
                }
                break;
            }
            default:
                BranchErrors.noBranchMatched();
                return null;
        }

        // Keep the first station per id, uri or name
        LinkedHashMap<String, Station> unique = new LinkedHashMap<String, Station>();
        for (Station station : stations) {
            String stationId = station.getStationIdProperty();
            String key = stationId != null ? StringUtils.trim(stationId).toString() : null;
            if (key == null || StringUtils.isBlank(key)) {
                String uri = station.uriString;
                key = uri != null ? StringUtils.trim(uri).toString() : null;
                if (key == null || StringUtils.isBlank(key)) {
                    String stationName = station.name;
                    key = stationName != null ? StringUtils.trim(stationName).toString() : null;
                    if (key != null && StringUtils.isBlank(key)) {
                        key = null;
                    }
                }
            }
            if (key == null) continue;
            if (!unique.containsKey(key)) {
                unique.put(key, station);
            }
        }

        Iterable<Station> merged = (Iterable<Station>) CollectionUtils.toList(unique.values());
        List<BrowseItem> items = new ArrayList<BrowseItem>(CollectionUtils2.sizeOrDefault(merged, 10));
        int index = 0;
        for (Station station : merged) {
            // i counts positions after duplicates are removed, so it matches the item's place in
            // the returned list.
            int i = index++;
            String stationId = station.getStationIdProperty();
            String stationIdValue = stationId != null ? StringUtils.trim(stationId).toString() : null;
            stationIdValue = stationIdValue != null ? stationIdValue : "";
            String uriRaw = station.uriString;
            String uriValue = uriRaw != null ? StringUtils.trim(uriRaw).toString() : null;
            uriValue = uriValue != null ? uriValue : "";
            // Same id, then uri, then name order as the duplicate key, but an empty string stands
            // in where the key would be null.
            String stableKey = StringUtils.isBlank(stationIdValue)
                    ? (StringUtils.isBlank(uriValue) ? (station.name != null ? station.name : "") : uriValue)
                    : stationIdValue;
            String mediaTypeRaw = station.mt;
            String mediaType = mediaTypeRaw != null ? StringUtils.trim(mediaTypeRaw).toString() : null;
            String typeValue = (mediaType == null || StringUtils.isBlank(mediaType)) ? null : mediaType;
            String bitrateRaw = station.brbitrate;
            String bitrate = bitrateRaw != null ? StringUtils.trim(bitrateRaw).toString() : null;
            String bitrateValue = (bitrate == null || StringUtils.isBlank(bitrate)) ? null : bitrate;
            boolean isRecording = IntParser.startsWith(stationIdValue, "recording_", false)
                    || IntParser.equalsIgnoreCase(typeValue, "recording");
            Locale locale = Locale.US;
            // For example, the third item with no playlist gets "radio/personal/<lower-case source
            // name>/0/2/<hash of stableKey>". The index keeps ids distinct even when two keys hash
            // alike.
            String itemId = "radio/personal/" + AppUtils2.toLowerCaseLocale(locale, source.name(), locale)
                    + "/" + (currentPlaylistId != null ? currentPlaylistId : 0L)
                    + "/" + i
                    + "/" + stableKey.hashCode();

            String nameRaw = station.name;
            String name = nameRaw != null ? StringUtils.trim(nameRaw).toString() : null;
            String nameValue = name != null ? name : "";
            // A blank name falls back to the generic radio string.
            if (StringUtils.isBlank(nameValue)) {
                nameValue = ctx.getString(R.string.radio);
            }

            String detailRaw = station.cst;
            String detail = detailRaw != null ? StringUtils.trim(detailRaw).toString() : null;
            String detailValue = detail != null && !StringUtils.isBlank(detail) ? detail : null;
            // The media type is left out when it just repeats "recording" on a recording. A
            // recording's subtitle then reads like "2:05 • Recording", from its duration label and
            // its bitrate text.
            String mediaTypeDetail = (typeValue == null || (isRecording && typeValue.equalsIgnoreCase("recording")))
                    ? null : typeValue;
            String subtitle = CollectionUtils.joinToString(
                    CollectionsKt.listOfNotNull(new String[]{detailValue, bitrateValue, mediaTypeDetail}),
                    " \u2022 ", null, null, null, 62);
            // When detail, bitrate and type are all missing, the query string is used, which holds
            // the section name for recordings.
            if (StringUtils.isBlank(subtitle)) {
                String queryRaw = station.ctqueryString;
                String query = queryRaw != null ? StringUtils.trim(queryRaw).toString() : null;
                subtitle = (query != null && !StringUtils.isBlank(query)) ? query : null;
            }
            String logoRaw = station.logo;
            String logo = logoRaw != null ? StringUtils.trim(logoRaw).toString() : null;
            String logoValue = (logo != null && !StringUtils.isBlank(logo)) ? logo : null;

            String countryRaw = station.cst;
            String countryTrim = countryRaw != null ? StringUtils.trim(countryRaw).toString() : null;
            // cst is taken as a country code only when it has exactly two characters, so "de"
            // becomes "DE". A duration label such as "2:05" is too long to qualify.
            String countryValue = countryTrim != null && countryTrim.length() == 2 ? countryTrim : null;
            String countryCode = countryValue != null ? countryValue.toUpperCase(locale) : null;

            String taglineRaw = station.ml;
            String tagline = taglineRaw != null ? StringUtils.trim(taglineRaw).toString() : null;
            String taglineValue = (tagline == null || StringUtils.isBlank(tagline)) ? null : tagline;

            String genreRaw = station.genre;
            String genreTrim = genreRaw != null ? StringUtils.trim(genreRaw).toString() : null;
            String genreValue = (genreTrim == null || StringUtils.isBlank(genreTrim)) ? null : genreTrim;

            String secondaryRaw = station.genre2;
            String secondaryTrim = secondaryRaw != null ? StringUtils.trim(secondaryRaw).toString() : null;
            String secondaryValue = (secondaryTrim == null || StringUtils.isBlank(secondaryTrim)) ? null : secondaryTrim;

            String durationRaw = station.genre3;
            String durationTrim = durationRaw != null ? StringUtils.trim(durationRaw).toString() : null;
            String durationValue = (durationTrim == null || StringUtils.isBlank(durationTrim)) ? null : durationTrim;

            // Joins the secondary genre and the third genre field with a comma; for recordings
            // these are the recording's genre and its duration tag.
            String genreTagsJoined = CollectionUtils.joinToString(
                    CollectionsKt.listOfNotNull(new String[]{secondaryValue, durationValue}), ",", null, null, null, 62);
            String genreTags = StringUtils.isBlank(genreTagsJoined) ? null : genreTagsJoined;

            String typeLower = source.name().toLowerCase(locale);
            String sourceIdOrNull = StringUtils.isBlank(stationIdValue) ? null : stationIdValue;

            // The negated index gives 0 for the first item and falling values after it, in list
            // order.
            items.add(new BrowseItem(
                    itemId,
                    StationType.RADIO,
                    nameValue,
                    subtitle,
                    logoValue,
                    uriValue,
                    null,
                    countryCode,
                    taglineValue,
                    genreValue,
                    genreTags,
                    typeLower,
                    sourceIdOrNull,
                    null, null,
                    -(double) i,
                    0L,
                    "radio_personal_v1",
                    null, null,
                    0.0f,
                    1_925_184
            ));
        }

        return new PersonalSnapshot(source, playlists, currentPlaylistId, requestedPlaylistId, items, null, 224);
    }

    /** Drops the personal list shown: the running fetch is cancelled and no snapshot is published. */
    public final void clearPersonalState() {
        Job previous = this.fetchJob;
        if (previous != null) {
            previous.cancel(null);
        }
        // Clearing the reference lets onCleared skip a job that was already cancelled.
        this.fetchJob = null;
        mutableStations.setValue(null);
    }

    /** Counts the chips again off the main thread (TaskContinuation kind 1); an earlier count still running is cancelled. */
    public final void refreshChipProfile() {
        Job previous = this.refreshJob;
        if (previous != null) {
            previous.cancel(null);
        }
        // The new job replaces the reference, so later cancels target the latest count.
        this.refreshJob = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), stationStore.io, null, new TaskContinuation(this, null, 1), 2);
    }

    /**
     * Runs three counts, each in its own try block, and turns a failure into 0 or an empty
     * playlist list, so one failing source does not stop the others. Recordings count only when
     * their sourceType is "radio" and their url is not blank, the same rule loadStations uses
     * before converting a recording. The result holds the recording count, the playlist count and
     * the saved-station count.
     */
    public final PersonalChipProfile getStationCounts() {
        Context ctx = applicationContext;

        Object recordingResult;
        try {
            RecordingManager recordingRepo = AppHelpers.getInstance(ctx);
            recordingRepo.invalidateCache();
            Iterable<RecordingInfo> recordings = (Iterable<RecordingInfo>) recordingRepo.getRecordings();
            int recordingCount = 0;
            for (RecordingInfo recording : recordings) {
                if (!PlaybackUtils.objectsEqual(recording.sourceType, "radio")) continue;
                String url = recordingRepo.resolveRecordingUrl(recording);
                String value = url != null ? url : "";
                if (!StringUtils.isBlank(value)) {
                    recordingCount++;
                }
            }
            recordingResult = recordingCount;
        } catch (Throwable t) {
            recordingResult = new Result.Failure(t);
        }
        if (recordingResult instanceof Result.Failure) {
            recordingResult = 0;
        }

        RadioPlaylistRepo repo = new RadioPlaylistRepo(Objects.requireNonNull(ctx));
        Object playlistsResult;
        try {
            playlistsResult = repo.getPlaylists();
        } catch (Throwable t) {
            playlistsResult = new Result.Failure(t);
        }
        if (playlistsResult instanceof Result.Failure) {
            playlistsResult = EmptyList.INSTANCE;
        }
        List<PlaylistItem> playlists = (List<PlaylistItem>) playlistsResult;

        Object savedCountResult;
        try {
            // With more than one playlist only a non-zero marker is reported
            int savedCount = 1;
            // With one playlist, its non-podcast stations are counted, so five stations with one
            // podcast give 4. With none the count is 0, and with two or more the count is 1
            // without loading any stations.
            if (playlists.size() <= 1) {
                savedCount = 0;
                for (PlaylistItem playlist : playlists) {
                    List<Station> stations = repo.getPlaylistStations(playlist.id);
                    int visibleCount = 0;
                    if (!stations.isEmpty()) {
                        for (Station station : stations) {
                            if (!FontLoader.isPodcastStation(station)) {
                                visibleCount++;
                            }
                        }
                    }
                    savedCount += visibleCount;
                }
            }
            savedCountResult = savedCount;
        } catch (Throwable t) {
            savedCountResult = new Result.Failure(t);
        }
        if (savedCountResult instanceof Result.Failure) {
            savedCountResult = 0;
        }

        return new PersonalChipProfile(
                ((Number) recordingResult).intValue(),
                playlists.size(),
                ((Number) savedCountResult).intValue()
        );
    }

    @Override
    public final void onCleared() {
        Job fetch = this.fetchJob;
        if (fetch != null) {
            fetch.cancel(null);
        }
        Job refresh = this.refreshJob;
        if (refresh != null) {
            refresh.cancel(null);
        }
        super.onCleared();
    }
}
