package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerArtworkEffectHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerNavigationHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.MessageFormatter;
import unnamed.PlaybackEvent;
import unnamed.StationTitleCleaner;

/**
 * Abstract base for fragments that host the mini-player view.
 */
public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {

    private static final String TAG = "MiniPlayerFragment";
    /**
     * A pending UI preview from the service counts only if it was updated within this many
     * milliseconds.
     */
    private static final long RADIO_PREVIEW_MAX_AGE_MS = 15_000L;

    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();

    private FragmentMiniPlayerBinding binding;

    View rootView;
    View parentView;
    ImageView miniArtwork;

    MiniPlayerNavigationHandler miniPlayerNavigation;
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;
    private MiniPlayerArtworkEffectHandler miniPlayerArtworkEffects;
    private boolean localPlaybackStartPending;
    private long localPlaybackStartPendingAt;

    private boolean radioPlayRequested;
    private boolean radioActiveSession;
    private boolean radioPlaying;
    private boolean radioBuffering;
    private boolean radioTerminalError;
    private boolean hasSeenRadioSource;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);

    private boolean miniUiRefreshPending;

    /**
     * Empty strings, not null, mean "no station", so these fields can be compared and checked with
     * isEmpty without null guards.
     */
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

    private SharedSourceMode currentSharedSourceMode = SharedSourceMode.NONE;
    private SharedSourceMode secondarySharedSourceMode = SharedSourceMode.NONE;

    /**
     * Last-resort station fields, read only when no persisted Station snapshot is resolved.
     */
    private String persistedRadioStationId = "";
    private String persistedRadioStationTitle = "";
    private String persistedRadioStationSubtitle = "";
    private String persistedRadioStationLogo = "";

    /**
     * Logs on-screen bounds, visibility, alpha and clickability of a view to the debug log.
     */
    private void logMiniViewBounds(String tag, View view) {
        if (view == null) {
            AppLog.d(TAG, tag + " bounds=null");
            return;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        AppLog.d(TAG, tag + " bounds=" + loc[0] + "," + loc[1] + "-"
                + (loc[0] + view.getWidth()) + "," + (loc[1] + view.getHeight())
                + " vis=" + view.getVisibility() + " alpha=" + view.getAlpha()
                + " clickable=" + view.isClickable());
    }

    private boolean looksLikeLeakedRecordingSubtitle(String subtitle) {
        // Locale.US keeps lowercasing independent of the device locale. Both the word "recording"
        // and a parsable duration token must be present.
        String normalized = trimToEmpty(subtitle).toLowerCase(java.util.Locale.US);
        return normalized.contains("recording") && !formatRecordingDurationToken(normalized).isEmpty();
    }

    /**
     * Flags subtitles that add nothing. That is an echo of the title or station id (ignoring
     * case), or a string of only digits and separators with at least 3 digits. "00:03:21" is noise
     * (6 digits, no letters), "12" is not (2 digits), "128 kbps" is not (letters), and empty input
     * is never noise.
     */
    private boolean looksLikeMiniRadioSubtitleNoise(String stationId, String stationTitle, String subtitle) {
        String cleanSubtitle = trimToEmpty(subtitle);
        if (cleanSubtitle.isEmpty()) return false;

        String cleanTitle = trimToEmpty(stationTitle);
        if (!cleanTitle.isEmpty() && cleanSubtitle.equalsIgnoreCase(cleanTitle)) return true;

        String cleanStationId = trimToEmpty(stationId);
        if (!cleanStationId.isEmpty() && cleanSubtitle.equalsIgnoreCase(cleanStationId)) return true;

        boolean hasLetters = false;
        boolean hasMeaningfulSymbols = false;
        int numericChars = 0;
        for (int index = 0; index < cleanSubtitle.length(); index++) {
            char ch = cleanSubtitle.charAt(index);
            if (Character.isDigit(ch)) {
                numericChars++;
                continue;
            }
            if (Character.isLetter(ch)) {
                hasLetters = true;
                continue;
            }
            // These separators do not count as content. Any other symbol, such as '#' or '+',
            // keeps the subtitle.
            if (!Character.isWhitespace(ch)
                    && ch != ':'
                    && ch != '.'
                    && ch != ','
                    && ch != '-'
                    && ch != '_'
                    && ch != '/'
                    && ch != '|'
                    && ch != '•') {
                hasMeaningfulSymbols = true;
            }
        }

        return !hasLetters && !hasMeaningfulSymbols && numericChars >= 3;
    }

    /**
     * Static setters like this let other classes change private playback flags without any of the
     * side effects of the mark methods.
     */
    public static void setRadioActiveSession(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioActiveSession = value;
    }

    private void markLocalPlaybackStartPending() {
        localPlaybackStartPending = true;
        localPlaybackStartPendingAt = System.currentTimeMillis();
    }

    /**
     * The terminal error is cleared first so the new request is not masked by an earlier failure.
     * Buffering is shown at once, and the remote coordinator gets a 15 000 ms pending window.
     */
    private void markRadioPlayRequestPending() {
        radioTerminalError = false;
        radioActiveSession = true;
        radioPlayRequested = true;
        radioBuffering = true;
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        miniPlayerRemotePlayback.markPlayRequestPending(15000L);
        startRadioUiSyncWatchdog();
        updateRadioBufferingFeedback();
    }

    /**
     * Pending state is cleared before the flags are set, and the watchdog and feedback are stopped
     * so no buffering UI reappears after the failure.
     */
    private void markRadioTerminalErrorState() {
        clearRadioPlayRequestPending();
        radioTerminalError = true;
        radioPlayRequested = false;
        radioPlaying = false;
        radioBuffering = false;
        stopRadioUiSyncWatchdog();
        radioBufferingFeedbackCoordinator.cancel();
        updateMiniPlayerVisibility();
    }

    public static void setRadioBuffering(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioBuffering = value;
    }

    /**
     * Rewrites the title only for "recording_" stations or titles that look like a leaked
     * recording subtitle. Otherwise it returns the cleaned title unchanged.
     */
    private String normalizeMiniRecordingSubtitle(String title, String subtitle, String cleanedTitle) {
        String cleanTitle = StationTitleCleaner.cleanTitle(cleanedTitle);
        String result = cleanTitle;
        String cleanRawTitle = trimToEmpty(title);
        boolean isRecordingStation = cleanRawTitle.toLowerCase(java.util.Locale.US).startsWith("recording_");

        if (isRecordingStation || looksLikeLeakedRecordingSubtitle(cleanTitle)) {
            ArrayList<String> parts = new ArrayList<>();
            // The duration resolved from the raw title takes priority, and duration tokens found
            // in the text are used only when it is empty.
            String resolvedDuration = resolveMiniRecordingDurationLabel(title);
            if (!resolvedDuration.isEmpty()) {
                appendUniqueRecordingPart(parts, resolvedDuration);
            }

            String cleanSubtitle = cleanRecordingDisplayText(subtitle);

            // Splits on runs of |, •, ·, ‧, ▪ or ▫ with the spaces around them. "Jazz FM | 12:30 •
            // recording" gives "Jazz FM", "12:30" and "recording".
            String[] rawTokens = cleanTitle.split("\\s*[|•·‧▪▫]+\\s*");
            for (String rawToken : rawTokens) {
                String token = cleanRecordingDisplayText(rawToken);
                if (token.isEmpty()) continue;

                String duration = formatRecordingDurationToken(token);
                if (!duration.isEmpty()) {
                    if (resolvedDuration.isEmpty()) {
                        appendUniqueRecordingPart(parts, duration);
                    }
                    continue;
                }

                if (isInternalRecordingDisplayToken(token)) {
                    if ("recording".equalsIgnoreCase(token)) {
                        appendUniqueRecordingPart(parts, "Recording");
                    }
                    continue;
                }

                // Tokens equal to the subtitle are dropped so the same text is not shown twice.
                if (cleanSubtitle.isEmpty() || !token.equalsIgnoreCase(cleanSubtitle)) {
                    appendUniqueRecordingPart(parts, token);
                }
            }

            // For recording stations "Recording" is appended after the other parts. With no parts
            // at all the result is just "Recording".
            if (!parts.isEmpty()) {
                if (isRecordingStation) {
                    appendUniqueRecordingPart(parts, "Recording");
                }
                result = joinRecordingParts(parts);
            } else if (isRecordingStation) {
                result = "Recording";
            }
        }
        return result;
    }

    public static void cancelRadioBufferingPlaybackFor(MiniPlayerAndroidHostFragment self) {
        self.cancelRadioBufferingPlayback();
    }

    public static void setRadioPlayRequested(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioPlayRequested = value;
    }

    /**
     * Restores the last podcast snapshot without starting playback.
     */
    private boolean openLastPodcastMiniSnapshot(boolean destination) {
        return restoreLastPodcastMiniSnapshot(destination, false);
    }

    /** Force-open episode details for the saved podcast snapshot. */
    private boolean openLastPodcastMiniSnapshotDetails() {
        if (!isAdded()) {
            return false;
        }
        Station snapshot = resolveLastPodcastMiniSnapshot();
        return miniPlayerNavigation.openPodcastDetails(snapshot);
    }

    /** Force-open the audio player for the saved podcast snapshot. */
    private boolean openLastPodcastMiniSnapshotPlayer() {
        if (!isAdded()) {
            return false;
        }
        Station snapshot = resolveLastPodcastMiniSnapshot();
        return miniPlayerNavigation.openPodcastPlayer(snapshot);
    }

    private void openLocalPlayerFromMiniPlayer(boolean fromSecondaryTap) {
        if (!isAdded()) {
            return;
        }

        // A primary tap while the interaction source is radio goes to radio details instead. A
        // secondary tap always opens the local player and pins the current mode to LOCAL.
        if (!fromSecondaryTap && resolveSharedSourceModeForInteraction() == SharedSourceMode.RADIO) {
            openRadioDetailsFromMiniPlayer();
            return;
        }

        if (fromSecondaryTap) {
            currentSharedSourceMode = SharedSourceMode.LOCAL;
        }

        miniPlayerNavigation.openLocalPlayer(
                miniArtwork,
                parentView,
                miniPlayerArtworkEffects != null && miniPlayerArtworkEffects.getUsesGeneratedFallback()
        );
    }

    private void openPodcastPlayerFromMiniPlayer() {
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        // Podcast mini bar tap opens the full audio player, never episode details.
        if (!miniPlayerNavigation.openPodcastPlayer(resolveLastPodcastMiniSnapshot())) {
            AppLog.d(TAG, "MINI_PODCAST_OPEN skipped reason=no_active_episode_or_snapshot");
        }
    }

    private void openRadioDetailsFromMiniPlayer() {
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        // An active podcast remote takes precedence over radio details.
        if (shouldTreatPrimaryRemoteAsPodcast()) {
            openPodcastPlayerFromMiniPlayer();
            return;
        }
        Station station = buildVisibleRadioMiniStationSnapshot();
        // A missing or hidden station clears the visible radio state and refreshes visibility
        // instead of navigating.
        if (station == null || isHiddenRadioMiniStation(station)) {
            clearHiddenVisibleRadioMiniState("open_radio_details");
            updateMiniPlayerVisibility();
            return;
        }
        miniPlayerNavigation.openRadio(station);
    }

    /**
     * The source is preferred and visibility refreshed before navigating. With mode NONE nothing
     * happens.
     */
    private void openSecondarySourceFromMiniPlayer() {
        if (secondarySharedSourceMode == SharedSourceMode.RADIO) {
            preferMiniPlayerSource(MiniPlayerSource.RADIO);
            updateMiniPlayerVisibility();
            openRadioDetailsFromMiniPlayer();
            return;
        }
        if (secondarySharedSourceMode == SharedSourceMode.LOCAL) {
            preferMiniPlayerSource(MiniPlayerSource.LOCAL);
            updateMiniPlayerVisibility();
            openLocalPlayerFromMiniPlayer(true);
        }
    }

    public static void handlePodcastSnapshotRestoredFor(MiniPlayerAndroidHostFragment self, boolean restored, boolean openPlayer) {
        self.handlePodcastSnapshotRestored(restored, openPlayer);
    }

    public static void setRadioPlaying(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioPlaying = value;
    }

    private boolean playLastPodcastMiniSnapshot(boolean openPlayer) {
        return restoreLastPodcastMiniSnapshot(openPlayer, true);
    }

    private void postMiniPlayerUiRefresh() {
        // miniUiRefreshPending coalesces requests: while it is set, further calls queue nothing.
        // Posting to a view runs the refresh on that view's UI thread, and the main handler is
        // used only when no view exists.
        if (binding == null || !isAdded() || getContext() == null || miniUiRefreshPending) {
            return;
        }
        miniUiRefreshPending = true;
        View anchor = miniArtwork != null ? miniArtwork : rootView;
        if (anchor != null) {
            anchor.post(miniUiRefreshRunnable);
        } else {
            mainHandler.post(miniUiRefreshRunnable);
        }
    }

    private void preferMiniPlayerSource(MiniPlayerSource source) {
        miniPlayerStateStore.prefer(source);
    }

    private MiniPlayerSource preferredMiniPlayerSource() {
        return miniPlayerStateStore.getState().getValue().getPreferredSource();
    }

    public static void handleStartUpdateFor(MiniPlayerAndroidHostFragment self, PlaybackEvent playbackEvent) {
        self.handleStartUpdate(playbackEvent);
    }

    public static void setRadioStationId(MiniPlayerAndroidHostFragment self, String value) {
        self.radioStationId = value;
    }

    public static void handleCreateViewClickFor(MiniPlayerAndroidHostFragment self, View targetView) {
        self.handleCreateViewClick(targetView);
    }

    public static void setRadioStationLogo(MiniPlayerAndroidHostFragment self, String value) {
        self.radioStationLogo = value;
    }

    /**
     * Builds the visible radio or podcast mini state in a fixed order: the active service first,
     * then a fresh pending podcast snapshot, then a fresh pending preview, then the persisted
     * snapshot, then the persisted fields. Later stages mostly fill blanks. Any stage that finds a
     * hidden station blanks all four fields and clears the play flags.
     */
    private void refreshRadioSourceSnapshot() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        boolean podcastMiniContext = isPodcastMiniContext();
        boolean radioMiniContext = isRadioMiniContext();
        boolean activeRemoteIsPodcast = isActivePodcastOrAudiobookRemote();
        boolean stationService = service != null
                && !activeRemoteIsPodcast
                && RadioPlaybackService.isActiveStationSession();

        // Which service counts depends on context. Podcast context needs a podcast or audiobook
        // remote, radio context needs a non-podcast station session, and any other context accepts
        // any running service.
        boolean selectedServiceActive = podcastMiniContext
                ? (service != null && activeRemoteIsPodcast)
                : (radioMiniContext
                ? (service != null && stationService)
                : (service != null));

        // The station-session check applies again here, so in podcast context a session is active
        // only when both the podcast remote and the station session hold.
        boolean sessionActive = selectedServiceActive
                && RadioPlaybackService.isActiveStationSession();

        boolean audibleOrReady = isRadioPlaybackAudibleOrReady(selectedServiceActive, service);
        boolean playRequestPending = isRadioPlayRequestPendingActive();
        boolean serviceHasError = selectedServiceActive && hasRadioStreamError(service);
        boolean loadingOrRequested = selectedServiceActive
                && isRadioPlaybackLoadingOrRequested(service, playRequestPending);

        // A stream error wins over a pending request and makes the error terminal. Without an
        // error, the terminal flag is reset only by a pending request or audible playback;
        // otherwise it keeps its previous value.
        if (serviceHasError) {
            clearRadioPlayRequestPending();
            radioTerminalError = true;
            playRequestPending = false;
            stopRadioUiSyncWatchdog();
            radioBufferingFeedbackCoordinator.cancel();
        } else if (playRequestPending || audibleOrReady) {
            radioTerminalError = false;
        }

        // Once audio is audible or ready, the pending request is consumed and buffering feedback
        // is dismissed rather than cancelled.
        if (audibleOrReady) {
            clearRadioPlayRequestPending();
            playRequestPending = false;
            radioBufferingFeedbackCoordinator.dismiss();
        }

        radioActiveSession = sessionActive || playRequestPending;
        radioPlaying = !radioTerminalError && audibleOrReady;
        radioBuffering = !radioTerminalError
                && !serviceHasError
                && (loadingOrRequested || playRequestPending);
        radioPlayRequested = !radioTerminalError
                && !serviceHasError
                && (((service != null && sessionActive && service.isPlayWhenReadyState()) || playRequestPending));

        String apiStationId = "";
        String apiStationTitle = "";
        String apiStationSubtitle = "";
        String apiStationLogo = "";

        // The service is non-null here, because every branch that sets selectedServiceActive also
        // requires a non-null service.
        if (selectedServiceActive) {
            apiStationId = trimToEmpty(service.getCurrentStationId());
            apiStationTitle = trimToEmpty(service.getCurrentStationTitle());
            apiStationSubtitle = trimToEmpty(service.getCurrentStationSubtitle());
            apiStationLogo = trimToEmpty(service.getCurrentStationLogo());

            // Hidden-station filtering is skipped in podcast context, both here and for the
            // persisted snapshot.
            if (!podcastMiniContext && isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, null)) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=active_service stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearRadioPlayRequestPending();
            }

            if (!apiStationId.isEmpty()) {
                hasSeenRadioSource = true;
            }
        }

        Station pendingPodcastStation = freshPendingPodcastMiniSnapshot();
        boolean hasPendingPodcastMiniSnapshot = pendingPodcastStation != null;
        // If the service is already audible on the pending podcast, the pending snapshot is spent
        // and cleared. Otherwise the snapshot replaces the service fields so the bar shows the
        // requested episode while it loads.
        if (podcastMiniContext && hasPendingPodcastMiniSnapshot) {
            String pendingPodcastStationId = trimToEmpty(pendingPodcastStation.getStationId());
            if (!pendingPodcastStationId.isEmpty() && TextUtils.equals(apiStationId, pendingPodcastStationId)
                    && selectedServiceActive && audibleOrReady) {
                clearPendingPodcastMiniIfMatches(pendingPodcastStationId, true);
            } else if (!pendingPodcastStationId.isEmpty()) {
                apiStationId = pendingPodcastStationId;
                apiStationTitle = trimToEmpty(pendingPodcastStation.getName());
                apiStationSubtitle = StationTitleCleaner.cleanTitle(pendingPodcastStation.getCtqueryString());
                apiStationLogo = resolveStationLogoUrl(pendingPodcastStation.getLogo(), pendingPodcastStation.getMl());
                radioActiveSession = true;
                radioPlayRequested = true;
                // Only show buffering if audio isn't already playing.
                radioBuffering = !audibleOrReady;
                hasSeenRadioSource = true;
                startRadioUiSyncWatchdog();
            }
        }

        // The age is negative when the stored time is later than now, and such a preview is
        // rejected. A preview updated 20 000 ms ago is also rejected, since the limit is 15 000
        // ms.
        long pendingPreviewAgeMs = System.currentTimeMillis() - RadioPlaybackService.getPendingUiPreviewUpdatedAtMs();
        boolean pendingPreviewFresh = pendingPreviewAgeMs >= 0L && pendingPreviewAgeMs <= RADIO_PREVIEW_MAX_AGE_MS;
        String pendingPreviewStationId = trimToEmpty(RadioPlaybackService.getPendingUiPreviewStationId());
        if (radioMiniContext
                && !activeRemoteIsPodcast
                && pendingPreviewFresh
                && !isPodcastMiniStationId(pendingPreviewStationId)) {
            String pendingPreviewTitle = trimToEmpty(RadioPlaybackService.getPendingUiPreviewTitle());
            String pendingPreviewSubtitle = trimToEmpty(RadioPlaybackService.getPendingUiPreviewSubtitle());
            String pendingPreviewLogo = trimToEmpty(RadioPlaybackService.getPendingUiPreviewLogo());
            // The preview applies when it has an id and the current state has no id, a different
            // id, or no title. It is ignored when it names the same station that already has a
            // title.
            boolean previewMatchesCurrent = !pendingPreviewStationId.isEmpty()
                    && (apiStationId.isEmpty()
                    || !TextUtils.equals(pendingPreviewStationId, apiStationId)
                    || apiStationTitle.isEmpty());
            if (previewMatchesCurrent && isHiddenRadioMiniStation(pendingPreviewStationId, pendingPreviewTitle, pendingPreviewSubtitle, null)) {
                AppLog.d(TAG, "MINI_RADIO_BLACKLIST_HIDE source=pending_preview stationId=" + pendingPreviewStationId);
                previewMatchesCurrent = false;
            }
            if (previewMatchesCurrent) {
                apiStationId = pendingPreviewStationId;
                // Empty preview fields keep the value already collected instead of blanking it.
                apiStationTitle = pendingPreviewTitle.isEmpty() ? apiStationTitle : pendingPreviewTitle;
                apiStationSubtitle = pendingPreviewSubtitle.isEmpty() ? apiStationSubtitle : pendingPreviewSubtitle;
                apiStationLogo = pendingPreviewLogo.isEmpty() ? apiStationLogo : pendingPreviewLogo;
                radioActiveSession = true;
                radioPlayRequested = true;
                hasSeenRadioSource = true;
                AppLog.d(TAG, "MINI_RADIO_PREVIEW_APPLIED stationId=" + pendingPreviewStationId + " ageMs=" + pendingPreviewAgeMs);
            }
        }

        // The persisted snapshot only fills fields that are still empty and never overrides newer
        // sources. When there is no snapshot, a load is scheduled only for missing data: id or
        // title in radio context, and title, subtitle or logo in any other context except podcast.
        Station persistedRadioStation = resolvePersistedRemoteMiniSnapshot(podcastMiniContext, radioMiniContext);
        if (persistedRadioStation != null) {
            if (apiStationId.isEmpty()) apiStationId = trimToEmpty(persistedRadioStation.getStationId());
            if (apiStationTitle.isEmpty()) apiStationTitle = trimToEmpty(persistedRadioStation.getName());
            if (apiStationSubtitle.isEmpty()) apiStationSubtitle = StationTitleCleaner.cleanTitle(persistedRadioStation.getCtqueryString());
            if (apiStationLogo.isEmpty()) apiStationLogo = resolveStationLogoUrl(persistedRadioStation.getLogo(), persistedRadioStation.getMl());
            if (!podcastMiniContext && isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, persistedRadioStation.getUriString())) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=persisted_context stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearPersistedRadioMiniFields();
            }
        } else if (radioMiniContext && (apiStationId.isEmpty() || apiStationTitle.isEmpty())) {
            schedulePersistedRadioSnapshotLoad();
        } else if (!podcastMiniContext && !radioMiniContext && (apiStationTitle.isEmpty() || apiStationSubtitle.isEmpty() || apiStationLogo.isEmpty())) {
            schedulePersistedRadioSnapshotLoad();
        }

        // This is the last fallback and uses the in-memory persisted fields. It runs only when no
        // persisted Station was resolved and never in podcast context.
        if (persistedRadioStation == null && !podcastMiniContext && (!persistedRadioStationId.isEmpty() || !persistedRadioStationTitle.isEmpty() || !persistedRadioStationSubtitle.isEmpty() || !persistedRadioStationLogo.isEmpty())) {
            if (apiStationId.isEmpty()) apiStationId = persistedRadioStationId;
            if (apiStationTitle.isEmpty()) apiStationTitle = persistedRadioStationTitle;
            if (apiStationSubtitle.isEmpty()) apiStationSubtitle = persistedRadioStationSubtitle;
            if (apiStationLogo.isEmpty()) apiStationLogo = persistedRadioStationLogo;
            // Only a persisted id, not a bare title, revives the session flags.
            if (!persistedRadioStationId.isEmpty()) {
                radioActiveSession = true;
                hasSeenRadioSource = true;
            }
            if (isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, null)) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=persisted_fields stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearPersistedRadioMiniFields();
            }
        }

        // hasSeenRadioSource is sticky: once true it stays true for the fragment's lifetime.
        hasSeenRadioSource = hasSeenRadioSource || !apiStationId.isEmpty() || !apiStationTitle.isEmpty();
        radioStationId = apiStationId;
        radioStationTitle = apiStationTitle;
        radioStationSubtitle = sanitizeMiniRadioSubtitle(apiStationId, apiStationTitle, apiStationSubtitle);
        radioStationLogo = apiStationLogo;
    }

}
