package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers about radio stations and their queue: what a station is, how its texts are shown, where a
 * queue came from, and the queue limit of free users.
 */
public final class RadioStationUtils {
    /** Free users get at most this many stations from a premium-only source. */
    public static final int LOCKED_QUEUE_LIMIT = 5;

    private RadioStationUtils() {
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Stream metadata worth showing: not blank, not a placeholder ("-", "Unknown", a bare url or
     * number) and not the station's own generic label.
     */
    public static boolean isMeaningfulMetadata(String text) {
        String value = trim(text);
        if (value.isEmpty() || value.equals("-") || value.equals(" - ")) {
            return false;
        }
        String lower = value.toLowerCase(Locale.US);
        if (lower.equals("unknown") || lower.equals("unknown - unknown") || lower.equals("null") || lower.startsWith("http")) {
            return false;
        }
        return !MediaUiUtils.isPlaceholderTitle(value);
    }

    /** "Artist - Title" with surrounding separators and doubled blanks removed. */
    public static String formatMetadata(String text) {
        String value = trim(text).replaceAll("\\s+", " ");
        while (value.startsWith("-")) {
            value = value.substring(1).trim();
        }
        while (value.endsWith("-")) {
            value = value.substring(0, value.length() - 1).trim();
        }
        return value;
    }

    /** Stations added by hand, and podcast episodes, carry their own subtitle in ctqueryString. */
    public static boolean hasCustomSubtitle(Station station) {
        return station.type == Station.TYPE_MANUALLY_ADDED || FontLoader.isPodcastEpisode(station);
    }

    /** The subtitle of a podcast item: its show for an episode, else its genre or "Podcast". */
    public static String podcastSubtitle(Context context, Station station) {
        if (FontLoader.isPodcastEpisode(station)) {
            String show = trim(station.genre2);
            if (!show.isEmpty() && !RadioStationStore.isPodcastId(show)) {
                return show;
            }
            String genre = trim(station.genre);
            if (!genre.isEmpty()) {
                return genre;
            }
        }
        String genre = trim(station.genre);
        return genre.isEmpty() ? "Podcast" : genre;
    }

    /**
     * An artwork reference as a url: content and file uris and http(s) urls stay as they are, a
     * bare host gets https, and blank stays blank.
     */
    public static String resolveArtworkUri(String artwork, ContentResolver resolver) {
        String value = trim(artwork);
        if (value.isEmpty()) {
            return "";
        }
        Uri uri = Uri.parse(value);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return value.startsWith("//") ? "https:" + value : value.contains(".") && !value.startsWith("/") ? "https://" + value : value;
        }
        return value;
    }

    /** A copy of the station with another query (subtitle) text. */
    public static Station copyWithQuery(Station station, String query) {
        Station copy = RadioStationStore.copyStation(station);
        copy.ctqueryString = query;
        return copy;
    }

    /** Whether the station belongs to the queue source (same genre, or the podcast of that show). */
    public static boolean matchesSource(Station station, String sourceType, String sourceId) {
        if (station == null) {
            return false;
        }
        String type = trim(sourceType).toLowerCase(Locale.US);
        String id = trim(sourceId);
        if (type.isEmpty()) {
            return false;
        }
        if (id.isEmpty()) {
            return true;
        }
        return id.equalsIgnoreCase(trim(station.genre)) || id.equalsIgnoreCase(trim(station.genre2))
                || id.equalsIgnoreCase(trim(station.genre3)) || id.equalsIgnoreCase(RadioStationStore.podcastIdOf(station));
    }

    /** Whether the queue station is still one of the given source, genre and sub-genre. */
    public static boolean isQueueSourceStation(String sourceType, String subGenreId, String genreId, Station station) {
        if (station == null || trim(sourceType).isEmpty()) {
            return false;
        }
        String sub = trim(subGenreId);
        return matchesSource(station, sourceType, genreId) && (sub.isEmpty() || matchesSource(station, sourceType, sub)
                || sub.equalsIgnoreCase(trim(station.cst)));
    }

    /** Recordings are queued with ids starting with "recording_". */
    public static boolean isRecordingId(String stationId) {
        return trim(stationId).toLowerCase(Locale.US).startsWith("recording_");
    }

    /** Only the premium editorial source limits the queue of free users. */
    public static boolean requiresRestrictedQueue(String sourceType, String genreId, String key) {
        return "editorial_premium".equalsIgnoreCase(trim(sourceType)) || "editorial_premium".equalsIgnoreCase(trim(genreId))
                || "editorial_premium".equalsIgnoreCase(trim(key));
    }

    /**
     * The queue as played: for a free user on a restricted source only the first five stations, with
     * the index kept inside them; otherwise the list as given.
     */
    public static QueueClampResult arrangeQueue(List<? extends Station> stations, int index, boolean restricted, boolean premium) {
        if (restricted && !premium && stations.size() > LOCKED_QUEUE_LIMIT) {
            ArrayList<Station> limited = new ArrayList<>(stations.subList(0, LOCKED_QUEUE_LIMIT));
            int clamped = Math.max(0, Math.min(index, limited.size() - 1));
            return new QueueClampResult(limited, clamped, true);
        }
        return new QueueClampResult(new ArrayList<>(stations), index, false);
    }

    /**
     * The index of the first station from "from" on, stepping by step (1 forward, -1 back), that the
     * radio can play next: not a duplicate placeholder and, for a podcast queue, a playable episode.
     */
    public static int indexOfNonMatchingStation(String sourceType, List queue, int from, int step) {
        boolean podcastQueue = trim(sourceType).toLowerCase(Locale.US).startsWith("podcast");
        for (int i = from; i >= 0 && i < queue.size(); i += step) {
            Station station = (Station) queue.get(i);
            if (station == null || trim(station.getStationIdProperty()).isEmpty()) {
                continue;
            }
            if (podcastQueue && !FontLoader.isPodcastEpisode(station)) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /** The key a podcast station is remembered by: its show id, else its own id. */
    public static String podcastStationKeySource(Station station) {
        String show = RadioStationStore.podcastIdOf(station);
        return show.isEmpty() ? trim(station.getStationIdProperty()) : show;
    }

    // -----------------------------------------------------------------------
    // Podcast episode positions
    // -----------------------------------------------------------------------

    /** Positions and last episodes are kept with the radio service state. */
    private static android.content.SharedPreferences podcastPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("radio_service_state", Context.MODE_PRIVATE);
    }

    /** Gives a podcast episode without an id the id of its stream url, so its position can be kept. */
    public static void ensurePodcastStationId(Station station) {
        if (station == null || !trim(station.getStationIdProperty()).isEmpty()) {
            return;
        }
        String uri = RadioStationStore.uriOf(station);
        if (!uri.isEmpty() && FontLoader.isPodcastEpisode(station)) {
            station.setStationIdProperty("podcast_episode_" + Integer.toHexString(uri.hashCode()));
        }
    }

    /** The key an episode is remembered by: its id, else its stream url. */
    public static String episodeKey(Station station) {
        String id = trim(station.getStationIdProperty());
        if (id.isEmpty()) {
            String uri = RadioStationStore.uriOf(station);
            return uri.isEmpty() || !FontLoader.isPodcastEpisode(station) ? uri : "podcast_episode_" + Integer.toHexString(uri.hashCode());
        }
        return id;
    }

    public static String podcastPositionKey(Station station) {
        return "podcast_position_" + episodeKey(station);
    }

    private static String lastEpisodeKey(Station show) {
        return "podcast_last_episode_" + podcastStationKeySource(show);
    }

    /** Saves where an episode was left, and that it is the show's last episode. */
    public static void savePodcastPosition(Context context, Station episode, long positionMs) {
        ensurePodcastStationId(episode);
        podcastPreferences(context).edit().putLong(podcastPositionKey(episode), Math.max(0L, positionMs))
                .putString(lastEpisodeKey(episode), trim(episode.getStationIdProperty())).apply();
    }

    /** Forgets the position of a finished episode. */
    public static void clearPodcastPosition(Context context, Station episode) {
        podcastPreferences(context).edit().remove(podcastPositionKey(episode)).apply();
    }

    public static long getPodcastPosition(Context context, Station episode) {
        return episode == null ? 0L : podcastPreferences(context).getLong(podcastPositionKey(episode), 0L);
    }

    public static long getSavedPosition(Context context, Station episode) {
        return getPodcastPosition(context, episode);
    }

    public static boolean hasSavedPosition(Context context, Station episode) {
        return episode != null && podcastPreferences(context).contains(podcastPositionKey(episode));
    }

    /** An episode counts as started once more than five seconds were heard. */
    public static boolean hasPlayedOverFiveSeconds(Context context, Station episode) {
        return getPodcastPosition(context, episode) >= 5000L;
    }

    public static boolean hasResumePosition(Context context, Station episode) {
        return hasPlayedOverFiveSeconds(context, episode);
    }

    /** The id of the show's episode played last, or "". */
    public static String getLastPodcastEpisodeStationId(Context context, Station show) {
        String id = podcastPreferences(context).getString(lastEpisodeKey(show), "");
        return id == null ? "" : id;
    }

    public static String getLastEpisodeSnapshot(Context context, Station show) {
        return getLastPodcastEpisodeStationId(context, show);
    }

    public static String getResumeEpisodeId(Context context, Station show) {
        return getLastPodcastEpisodeStationId(context, show);
    }

    /** Keeps the podcast episode last played, for the mini player of the next start. */
    public static void saveLastPodcastSnapshot(Context context, Station episode) {
        String json = AppUtils3.stationsToJson(java.util.Collections.singletonList(episode));
        podcastPreferences(context).edit().putString("lastPodcastMiniSnapshot", json).apply();
        RadioSnapshotHolder.current.snapshotJson = json;
        RadioSnapshotHolder.current.hasPendingSnapshot.set(true);
    }

    /** An episode's stream is looked up in its feed first when it has a feed but no url. */
    public static boolean needsStreamResolution(Station episode) {
        return RadioStationStore.uriOf(episode).isEmpty() && !trim(episode.podcastFeedUrl).isEmpty();
    }


    /**
     * Whether a station is the one the radio service plays: the same id as the current station or
     * its queue entry, the same station object data, or a stream url the player uses.
     */
    public static boolean matchesCurrentStation(Station station, CachedStrings current, boolean podcastMode, Station playing,
            List<Station> queue, int index, java.util.Set<Uri> variants, String playbackUri) {
        if (station == null) {
            return false;
        }
        String id = trim(station.getStationIdProperty());
        if (!id.isEmpty() && id.equals(trim(current.name))) {
            return true;
        }
        if (playing != null && RadioStationStore.isSameStation(station, playing)) {
            return true;
        }
        Station queued = index >= 0 && index < queue.size() ? queue.get(index) : null;
        if (queued != null && RadioStationStore.isSameStation(station, queued)) {
            return true;
        }
        String uri = RadioStationStore.uriOf(station);
        if (uri.isEmpty() || podcastMode && !FontLoader.isPodcastEpisode(station)) {
            return false;
        }
        return uri.equals(trim(playbackUri)) || variants.contains(Uri.parse(uri));
    }

    // -----------------------------------------------------------------------
    // Theme colours, card and dialog styling
    // -----------------------------------------------------------------------

    private static float dp(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    public static int getBackgroundColor(Context context) {
        return PlaybackUiHelper.getBackgroundColor(context);
    }

    public static int getSurfaceColor(Context context) {
        return PlaybackUiHelper.getCardColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return PlaybackUiHelper.buildThemePalette(context).accentColor;
    }

    /** A readable text colour on the given background. */
    public static int getTextColorOnBackground(int backgroundColor, Context context) {
        return PlaybackUiHelper.getContrastTextColor(backgroundColor, context);
    }

    /** Dark themes have a background darker than middle grey. */
    public static boolean isNightTheme(Context context) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(getBackgroundColor(context)) < 0.5d;
    }

    /** The soft image card style draws cards as translucent tints over the background image. */
    public static boolean isImageCardStyleSoft(Context context) {
        return PlaybackUiHelper.isSoftCardStyle(context);
    }

    private static android.graphics.drawable.GradientDrawable rounded(int color, float radiusDp, Context context) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, radiusDp));
        return drawable;
    }

    /** A card: rounded (16 dp) and filled with the colour. */
    public static android.graphics.drawable.GradientDrawable createFilledCardBackground(int color, Context context) {
        return rounded(color, 16f, context);
    }

    /** A card in the card style of the theme: translucent for the soft style. */
    public static android.graphics.drawable.Drawable createCardDrawable(int color, Context context) {
        return rounded(isImageCardStyleSoft(context) ? androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0x99) : color, 16f, context);
    }

    public static android.graphics.drawable.Drawable cardBackground(int color, Context context) {
        return createCardDrawable(color, context);
    }

    public static android.graphics.drawable.Drawable createCardBackground(Context context) {
        return createCardDrawable(getSurfaceColor(context), context);
    }

    public static android.graphics.drawable.Drawable solidBackground(int color, Context context) {
        return rounded(color, 16f, context);
    }

    /** The soft style card: the surface colour at about 40 % opacity. */
    public static android.graphics.drawable.Drawable softBackground(Context context) {
        return rounded(androidx.core.graphics.ColorUtils.setAlphaComponent(getSurfaceColor(context), 0x66), 16f, context);
    }

    /** A full-bleed background in the colour. */
    public static android.graphics.drawable.Drawable createBackgroundDrawable(int color, Context context) {
        return new android.graphics.drawable.ColorDrawable(color);
    }

    public static android.graphics.drawable.Drawable backgroundDrawable(int color, Context context) {
        return createBackgroundDrawable(color, context);
    }

    /** A vertical gradient from the light to the dark tint. */
    public static android.graphics.drawable.Drawable createGradientBackground(Context context, int lightTint, int darkTint) {
        return new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {lightTint, darkTint});
    }

    /** A list row: rounded (12 dp) in the tint. */
    public static android.graphics.drawable.Drawable createRowBackground(int color, Context context) {
        return rounded(color, 12f, context);
    }

    /** A transparent card with a 1 dp outline in the secondary text colour. */
    public static android.graphics.drawable.Drawable createOutlineBackground(Context context) {
        android.graphics.drawable.GradientDrawable drawable = rounded(android.graphics.Color.TRANSPARENT, 16f, context);
        drawable.setStroke(Math.max(1, Math.round(dp(context, 1f))), PlaybackUiHelper.getSecondaryOnSurface(context));
        return drawable;
    }

    /** A dialog's background: rounded (24 dp) in the colour. */
    public static android.graphics.drawable.Drawable getDialogBackground(int color, Context context) {
        return rounded(color, 24f, context);
    }

    public static void applyCardStyle(android.view.View view, Context context) {
        view.setBackground(createCardBackground(context));
    }

    /** The card look plus a small elevation, except in the soft style. */
    public static void applyCardEffect(android.view.View view, Context context) {
        applyCardStyle(view, context);
        view.setElevation(isImageCardStyleSoft(context) ? 0f : dp(context, 2f));
    }

    public static void styleRow(android.view.View row, Context context) {
        row.setBackground(createRowBackground(getSurfaceColor(context), context));
    }

    /** Dialog windows get the theme's rounded dialog background. */
    public static void applyDialogWindowStyle(android.app.Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Context context = dialog.getContext();
        dialog.getWindow().setBackgroundDrawable(getDialogBackground(getSurfaceColor(context), context));
    }

    public static void styleDialog(android.app.Dialog dialog) {
        applyDialogWindowStyle(dialog);
    }

    /** The dialog background plus buttons in the theme's primary colour. */
    public static void applyDialogColors(android.app.Dialog dialog, Context context) {
        applyDialogWindowStyle(dialog);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) dialog;
            int primary = getPrimaryColor(context);
            int[] buttons = {android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE,
                    android.content.DialogInterface.BUTTON_NEUTRAL};
            for (int which : buttons) {
                android.widget.Button button = alert.getButton(which);
                if (button != null) {
                    button.setTextColor(primary);
                }
            }
        }
    }

    /** Styles the dialog once it is shown and attached to a window. */
    public static void applyDialogColorsIfAttached(android.app.Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null && dialog.getWindow().getDecorView().isAttachedToWindow()) {
            applyDialogColors(dialog, dialog.getContext());
        }
    }

    /** A snackbar in the theme's surface colour with readable text. */
    public static com.google.android.material.snackbar.Snackbar makeStyledSnackbar(android.view.View anchor, CharSequence message, int duration) {
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(anchor, message, duration);
        Context context = anchor.getContext();
        int surface = getSurfaceColor(context);
        snackbar.setBackgroundTint(surface);
        snackbar.setTextColor(getTextColorOnBackground(surface, context));
        snackbar.setActionTextColor(getPrimaryColor(context));
        return snackbar;
    }

    public static com.google.android.material.snackbar.Snackbar makeStyledSnackbarRes(android.view.View anchor, int messageRes, int duration) {
        return makeStyledSnackbar(anchor, anchor.getContext().getText(messageRes), duration);
    }

    public static com.google.android.material.snackbar.Snackbar makeSnackbar(android.view.View anchor, CharSequence message, int duration) {
        return makeStyledSnackbar(anchor, message, duration);
    }

    // -----------------------------------------------------------------------
    // Playback speed, states and errors
    // -----------------------------------------------------------------------

    /** The podcast playback speeds offered, in order. */
    public static final float[] PLAYBACK_SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};

    /** A speed within 0.5 to 3.0; anything else (or NaN) becomes 1.0. */
    public static float coercePlaybackSpeed(float speed) {
        if (Float.isNaN(speed) || speed < 0.5f || speed > 3.0f) {
            return 1.0f;
        }
        return speed;
    }

    /** The speed rounded to the nearest 0.05 step. */
    public static float roundToSpeedStep(float speed) {
        return Math.round(coercePlaybackSpeed(speed) * 20f) / 20f;
    }

    public static String playbackStateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "BUFFERING";
            case 3:
                return "READY";
            case 4:
                return "ENDED";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    /** A file path for comparison: trimmed, with backslashes and doubled slashes made single "/". */
    public static String normalizeFilePath(String path) {
        return trim(path).replace('\\', '/').replaceAll("/{2,}", "/");
    }

    /** An error that playback cannot recover from by retrying: a decoder or audio output failure. */
    public static boolean isFatalError(androidx.media3.common.PlaybackException error) {
        if (error == null) {
            return false;
        }
        int code = error.errorCode;
        return code >= 4000 && code < 6000;
    }

    /** "network", "http", "decoder", "source" or "unknown" for analytics. */
    public static String classifyError(androidx.media3.common.PlaybackException error, String reason) {
        if (error == null) {
            return trim(reason).isEmpty() ? "unknown" : AnalyticsText.normalize(reason);
        }
        if (PlaybackErrorUtils.httpStatusCode(error) > 0) {
            return "http";
        }
        if (PlaybackErrorUtils.isNetworkError(error.errorCode)) {
            return "network";
        }
        if (isFatalError(error)) {
            return "decoder";
        }
        return PlaybackErrorUtils.isIoError(error.errorCode) ? "source" : "unknown";
    }

    /**
     * The message shown for a player error, in its radio (live) or podcast wording: network,
     * timeout, restricted (HTTP 401, 403, 451), or a format the player cannot decode.
     */
    public static int toErrorMessageRes(androidx.media3.common.PlaybackException error, boolean isLiveStream) {
        int code = error == null ? 0 : error.errorCode;
        int status = error == null ? 0 : PlaybackErrorUtils.httpStatusCode(error);
        if (code == androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                || code == androidx.media3.common.PlaybackException.ERROR_CODE_TIMEOUT) {
            return isLiveStream ? R.string.radio_stream_timeout_error : R.string.podcast_stream_timeout_error;
        }
        if (status == 401 || status == 403 || status == 451) {
            return isLiveStream ? R.string.radio_stream_restricted_error : R.string.podcast_stream_restricted_error;
        }
        if (isFatalError(error)) {
            return isLiveStream ? R.string.radio_stream_format_error : R.string.podcast_stream_format_error;
        }
        return isLiveStream ? R.string.radio_stream_network_error : R.string.podcast_stream_network_error;
    }

    /** The id of the station the radio service plays, or "" when another or none plays. */
    public static String getCurrentStationId(Context context, Station station) {
        String current = com.privelor.jukebox.RadioPlaybackService.getActiveCurrentStationId();
        return current == null ? "" : current;
    }

    /** Whether the station is the one the radio service plays. */
    public static boolean isCurrentStation(Context context, Station station) {
        return station != null && com.privelor.jukebox.RadioPlaybackService.matchesActiveStation(station);
    }

    public static int indexOfStation(List queue, Station station) {
        return StationUtils.indexOfStation(queue, station);
    }

    // -----------------------------------------------------------------------
    // Character and range checks
    // -----------------------------------------------------------------------

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** The title-case form of a character, as a string (some characters become two). */
    public static String capitalizeChar(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return c == '\u0149' ? upper : upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT);
        }
        return String.valueOf(Character.toTitleCase(c));
    }

    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Resumes an intercepted continuation with result; its dispatcher decides the thread it runs on.
     */
    public static void resumeWithDispatched(kotlin.coroutines.Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
