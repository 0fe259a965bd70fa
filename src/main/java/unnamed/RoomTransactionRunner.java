package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Helpers of the radio queue context (where a queue came from and how its screen is reached again),
 * of the station playback orchestration, and the runner of the radio DAOs' statements on a Room
 * connection.
 */
public final class RoomTransactionRunner {
    private RoomTransactionRunner() {
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String orDefault(String value, String fallback) {
        return normalize(value).isEmpty() ? fallback : value;
    }

    /** The screen a queue source opens on when no target type was given. */
    public static String defaultNavigationType(String sourceType) {
        String source = normalize(sourceType).toLowerCase(Locale.US);
        if (source.isEmpty()) {
            return "";
        }
        if (source.startsWith("podcast")) {
            return "podcast_detail";
        }
        switch (source) {
            case "favorites":
            case "recent":
            case "recordings":
                return source;
            case "playlist":
                return "playlist_detail";
            case "language":
                return "language_detail";
            case "country":
                return "country_detail";
            default:
                return "source_list";
        }
    }

    /** The key of that screen: the sub-genre, else the genre, else the source itself. */
    public static String defaultNavigationKey(String sourceType, String genreId, String subGenreId) {
        if (!normalize(subGenreId).isEmpty()) {
            return normalize(subGenreId);
        }
        if (!normalize(genreId).isEmpty()) {
            return normalize(genreId);
        }
        return normalize(sourceType);
    }

    /** One key for a queue context, used to cache its station list. */
    public static String buildContextKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return normalize(sourceType) + "|" + normalize(genreId) + "|" + normalize(subGenreId) + "|" + normalize(targetType) + "|"
                + normalize(targetKey) + "|" + normalize(filterId);
    }

    public static String queueKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return buildContextKey(sourceType, genreId, subGenreId, targetType, targetKey, filterId);
    }

    /** The queue context saved with the last playback (see PlayerUtils.saveLastPlayback). */
    public static PlaybackNavigationState loadQueueContext(SharedPreferences preferences) {
        PlaybackNavigationState state = new PlaybackNavigationState();
        state.setContext(preferences.getString("lastSourceType", ""), preferences.getString("lastGenreId", ""),
                preferences.getString("lastSubGenreId", ""), preferences.getString("lastNavigationTargetType", ""),
                preferences.getString("lastNavigationTargetKey", ""), preferences.getString("lastNavigationTitle", ""),
                preferences.getString("lastNavigationSubtitle", ""), preferences.getString("lastNavigationFilterId", ""),
                preferences.getString("lastNavigationEmptyMessage", ""));
        return state;
    }

    /** Reads playlist urls and podcast feeds off the main thread, one station start at a time. */
    private static final ExecutorService STREAM_RESOLVER = Executors.newSingleThreadExecutor();

    /** How often a station whose stream could not be found is tried again before the queue moves on. */
    public static final int MAX_START_RETRIES = 2;

    /**
     * Starts the station at index of the radio queue: leaves the previous station (timers, recording,
     * podcast progress, analytics), makes the station current, then plays its stream, first reading
     * a playlist url or a podcast show's feed off the main thread when it needs one. A station that
     * is already playing is left alone unless restart is set.
     */
    public static void runPlayback(int index, boolean userInitiated, boolean playWhenReady, boolean restart, ScreenState state,
            RadioStationPlaybackOrchestratorCallbacks callbacks) {
        callbacks.validateQueueState.invoke("runPlayback");
        List queue = state.queue;
        if (queue == null || index < 0 || index >= queue.size()) {
            callbacks.logPlaybackEntry.invoke("index_out_of_range index=" + index + " size=" + (queue == null ? 0 : queue.size()));
            callbacks.dispatchQueueState.signal();
            return;
        }
        Station station = (Station) queue.get(index);
        String stationId = normalize(station.getStationIdProperty());
        callbacks.logPlaybackEntry.invoke("index=" + index + " stationId=" + stationId + " user=" + userInitiated + " restart=" + restart);
        callbacks.logMiniPlayerPlayDiagnostics.invoke("runPlayback");
        ExoPlayer player = (ExoPlayer) state.player;
        boolean sameStation = !stationId.isEmpty() && stationId.equals(normalize(state.currentStationId));
        if (sameStation && !restart && player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_IDLE) {
            callbacks.applyCurrentIndex.invoke(index);
            callbacks.dispatchQueueState.signal();
            return;
        }
        callbacks.cancelSleepFadePause.signal();
        callbacks.cancelPendingRetries.signal();
        callbacks.cancelBufferingTimeout.signal();
        callbacks.cancelUserSkipTimeout.signal();
        if (userInitiated) {
            callbacks.userSkipClearer.signal();
        }
        if (!sameStation) {
            callbacks.recordingStopper.invoke(station);
            callbacks.podcastProgressSaver.invoke(station);
            callbacks.analyticsEnder.invoke("station_change");
            callbacks.namedAnalyticsEnder.invoke("station_change");
        }
        callbacks.applyCurrentIndex.invoke(index);
        callbacks.generatePlaybackToken.signal();
        callbacks.dispatchQueueState.signal();
        if (Boolean.TRUE.equals(callbacks.isPodcastShowStation.invoke(station))) {
            callbacks.playPodcastShowFromQueue.invoke(station);
            return;
        }
        if (!callbacks.requestAudioFocus.requestFocus()) {
            callbacks.logPlaybackEntry.invoke("audio_focus_refused stationId=" + stationId);
            return;
        }
        ResolvedStream stream = new ResolvedStream(station, index, playWhenReady, null);
        boolean needsResolution = Boolean.TRUE.equals(callbacks.needsPlaylistResolution.apply(station))
                || RadioStationUtils.needsStreamResolution(station);
        if (!needsResolution) {
            stream.uri = RadioStreamUtils.resolveStationUri(station);
            startResolved(stream, state, callbacks);
            return;
        }
        long token = state.runtime.playbackToken;
        STREAM_RESOLVER.execute(() -> {
            Object resolved;
            try {
                resolved = callbacks.resolveStationUri.apply(station);
            } catch (Throwable t) {
                AppLog.w("RadioStationPlaybackOrchestrator", "stream resolution failed stationId=" + stationId, t);
                resolved = null;
            }
            Object uri = resolved;
            state.secondaryAction.execute(() -> {
                // A later start renewed the token: this station is no longer wanted.
                if (state.runtime.playbackToken != token) {
                    return;
                }
                if (uri instanceof Station) {
                    // The episode as its feed lists it now, with the url it lacked.
                    station.uriString = ((Station) uri).uriString;
                    station.uriArrayList = ((Station) uri).uriArrayList;
                    stream.uri = RadioStreamUtils.resolveStationUri(station);
                } else {
                    stream.uri = (Uri) uri;
                }
                startResolved(stream, state, callbacks);
            });
        });
    }

    /** Plays a station whose stream is known, or handles a station that has none. */
    private static void startResolved(ResolvedStream stream, ScreenState state, RadioStationPlaybackOrchestratorCallbacks callbacks) {
        if (stream.uri != null) {
            callbacks.prepareResolvedPlayback.invoke(stream);
            return;
        }
        Station station = stream.station;
        callbacks.namedStationErrorLogger.invoke(station);
        // A few more tries before the station counts as failed and the queue moves on.
        OrchestratorCallback retry = FontLoader.isPodcastEpisode(station) ? callbacks.retryFailedEpisode : callbacks.retryFailedStation;
        if (Boolean.TRUE.equals(retry.invoke(stream))) {
            return;
        }
        callbacks.terminalFailureRecorder.invoke(station);
        PlaybackException error = (PlaybackException) callbacks.terminalExceptionBuilder.apply("no_stream_url");
        callbacks.terminalErrorDispatcher.invoke(error);
        callbacks.navigationFailureAdvancer.invoke(stream.index);
    }

    /**
     * The ExoPlayer of the radio service plays the stream: the station becomes the current one,
     * the media item carries its name and logo, and the follow-ups of a started station run.
     */
    public static void playResolved(ActionHost host, ResolvedStream stream) {
        RadioPlaybackService2 service = host.service;
        ExoPlayer player = (ExoPlayer) host.playerProvider.invoke();
        if (player == null) {
            AppLog.w("RadioStationPlaybackOrchestrator", "no player for stationId=" + stream.station.getStationIdProperty());
            return;
        }
        Station station = stream.station;
        String stationId = normalize(station.getStationIdProperty());
        host.sessionStore.switching = true;
        host.sessionStore.targetStationId = stationId;
        RadioPlaybackService2.assignStation(service, station);
        service.updateCurrentStation(station, stream.index);
        MediaMetadata.Builder metadata = new MediaMetadata.Builder().setDisplayTitle(station.name).setStation(station.name);
        if (station.logo != null && !station.logo.trim().isEmpty()) {
            metadata.setArtworkUri(Uri.parse(station.logo.trim()));
        }
        // The stream urls to try for the station (its receipt, preferred, direct and HLS forms), played from the first.
        host.streamSource.reset(RadioStreamUtils.buildCandidateUris(stream.uri, service, station));
        Uri uri = RadioStreamUtils.normalizeIcyUri(host.streamSource.variants.isEmpty() ? stream.uri : host.streamSource.getUri(), "RadioStationPlaybackOrchestrator");
        player.setMediaItem(new MediaItem.Builder().setUri(uri).setMediaId(stationId).setMediaMetadata(metadata.build()).build());
        player.prepare();
        player.setPlayWhenReady(stream.playWhenReady);
        host.filterConfig.playWhenReady = stream.playWhenReady;
        host.sessionStore.switching = false;
        if (FontLoader.isPodcastEpisode(station)) {
            RadioPlaybackService2.restorePodcastPosition(service, station, player);
        }
        host.errorReporter.onPlaybackStarted();
        AppLog.d("RadioStationPlaybackOrchestrator", "PLAY stationId=" + stationId + " uri=" + uri);
    }

    /**
     * Tries a station without a stream again after a short wait, at most MAX_START_RETRIES times;
     * false once the tries are used up.
     */
    public static boolean retryStart(ActionHost host, ResolvedStream stream) {
        String stationId = normalize(stream.station.getStationIdProperty());
        RetryState retries = host.playbackController;
        int count = retries.stationRetryCount(stationId);
        if (count >= MAX_START_RETRIES) {
            retries.resetStation(stationId);
            return false;
        }
        synchronized (retries) {
            retries.stationRetryCounts.put(stationId, count + 1);
        }
        RadioPlaybackService2.scheduleRetry(host.service, 3000L * (count + 1),
                () -> host.pagerState.start(stream.index, false, stream.playWhenReady, true));
        return true;
    }

    /** The stream of a station: its playlist read for the stream it lists, or a podcast episode looked up in its feed. */
    public static Object resolveStream(ActionHost host, Station station) throws java.io.IOException {
        if (RadioStationUtils.needsStreamResolution(station)) {
            // An episode without a url: the same episode in its show's feed gives one.
            PodcastStationResolver resolver = new PodcastStationResolver(host.service);
            for (Object episode : resolver.episodes(station, false)) {
                Station candidate = (Station) episode;
                if (RadioStationStore.isSameStation(station, candidate) && candidate.hasValidUri()) {
                    return candidate;
                }
            }
            return null;
        }
        Uri direct = RadioStreamUtils.resolveStationUri(station);
        if (direct != null) {
            return direct;
        }
        String playlist = station.uriString;
        if (playlist == null || playlist.trim().isEmpty()) {
            return null;
        }
        String stream = AppHelpers.getInstance(host.service).resolveRadioUrl(playlist);
        return stream == null ? null : Uri.parse(stream);
    }

    /** Plays a podcast show of the radio queue from its newest episode, read from its feed off the main thread. */
    public static void playShow(ActionHost host, Station show) {
        RadioPlaybackService2 service = host.service;
        STREAM_RESOLVER.execute(() -> {
            List episodes;
            try {
                episodes = new PodcastStationResolver(service).episodes(show, false);
            } catch (Throwable t) {
                AppLog.w("RadioStationPlaybackOrchestrator", "show episodes failed showId=" + show.getStationIdProperty(), t);
                episodes = java.util.Collections.emptyList();
            }
            List found = episodes;
            host.secondaryAction.execute(() -> {
                if (found.isEmpty()) {
                    RadioPlaybackService2.dispatchPlaybackError(service, null, "podcast_show_without_episodes");
                    return;
                }
                try {
                    service.preparePodcastEpisode((Station) found.get(0), found, 0, false, true);
                } catch (Exception e) {
                    AppLog.w("RadioStationPlaybackOrchestrator", "show start failed showId=" + show.getStationIdProperty(), e);
                }
            });
        });
    }

    /** Ends a recording of another station when the radio switches stations. */
    public static void stopOtherRecording(ActionHost host, Station next) {
        RecordingManager recordings = AppHelpers.getInstance(host.service);
        ActiveRecording active = recordings.activeRecording;
        if (active != null && !normalize(active.info.stationId).equals(normalize(next.getStationIdProperty()))) {
            recordings.stopActive("station_change");
        }
    }

    /** A station of the queue with the stream it plays, once known. */
    public static final class ResolvedStream {
        public final Station station;
        public final int index;
        public final boolean playWhenReady;
        public Uri uri;

        public ResolvedStream(Station station, int index, boolean playWhenReady, Uri uri) {
            this.station = station;
            this.index = index;
            this.playWhenReady = playWhenReady;
            this.uri = uri;
        }
    }

    /**
     * Runs block on one of the database's connections, as a write transaction when inTransaction,
     * and returns what it returns. The block sees the connection as a {@link DatabaseConnection}.
     */
    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction,
                connection -> block.invoke(new RoomConnection(connection)));
    }

    public static Object runQuery(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object perform(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object runInTransaction(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    /** How many rows the connection's last statement changed. */
    public static int changeCount(DatabaseConnection connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /** Room's connection as the DatabaseConnection the radio schema code takes. */
    public static DatabaseConnection asDatabaseConnection(SQLiteConnection connection) {
        return new RoomConnection(connection);
    }

    /** The Room connection behind a DatabaseConnection made by asDatabaseConnection. */
    public static SQLiteConnection sqliteConnectionOf(DatabaseConnection connection) {
        return ((RoomConnection) connection).connection;
    }

    /** A Room connection seen as a DatabaseConnection. */
    private static final class RoomConnection implements DatabaseConnection {
        private final SQLiteConnection connection;

        RoomConnection(SQLiteConnection connection) {
            this.connection = connection;
        }

        @Override
        public SqlStatement prepare(String sql) {
            return new RoomStatement(connection.prepare(sql));
        }

        @Override
        public void close() {
            connection.close();
        }
    }

    /** A Room statement seen as a SqlStatement. */
    private static final class RoomStatement implements SqlStatement {
        private final SQLiteStatement statement;

        RoomStatement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void bindText(int index, String value) { statement.bindText(index, value); }
        @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
        @Override public void bindNull(int index) { statement.bindNull(index); }
        @Override public boolean step() { return statement.step(); }
        @Override public String getText(int index) { return statement.getText(index); }
        @Override public long getLong(int index) { return statement.getLong(index); }
        @Override public double getDouble(int index) { return statement.getDouble(index); }
        @Override public boolean isNull(int index) { return statement.isNull(index); }
        @Override public int getColumnCount() { return statement.getColumnCount(); }
        @Override public String getColumnName(int index) { return statement.getColumnName(index); }
        @Override public void close() { statement.close(); }
    }
}
