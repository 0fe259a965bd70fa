package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.PlaybackUiHelper;
import unnamed.ShuttleUtils;
import unnamed.Song2;
import unnamed.AppUtils2;
import unnamed.StationTitleCleaner;
import unnamed.SettingsManager;
import unnamed.CatalogSnapshotCache;

public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {

    /**
     * These static fields are shared by every instance and outlive any single fragment. The
     * podcast snapshot and its timestamp are written separately, so a reader may see one updated
     * without the other.
     */
    private static boolean pendingExternalLocalPlayerRequest;
    private static volatile Station pendingPodcastMiniSnapshot;
    private static volatile long pendingPodcastMiniUpdatedAtMs;

    View parentView,rootView;
    ViewGroup adViewParent,parentAdViewGroupFacebook;
    TextView adMessageTextView;
    private FragmentMiniPlayerBinding binding;
    private MiniPlayerAndroidRenderer miniPlayerRenderer;
    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();
    /**
     * The active client is taken once, when the fragment is constructed.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    private Song2 currentSong;
    private Song2 lastKnownLocalSong;
    private int currentQueueLength;
    private boolean localPlaybackStartPending;
    private boolean hasSeenLocalSource;
    private boolean hasSeenRadioSource;
    private long localPlaybackStartPendingAt;
    /**
     * These start as "" and are trimmed wherever they are read.
     */
    private String currentTrackTitle = "";
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";
    private boolean radioPlaying;
    private boolean radioBuffering;
    private boolean radioPlayRequested;
    private boolean radioActiveSession;
    private boolean radioTerminalError;
    private long radioUiSyncStartedAt;

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;

    private String persistedRadioStationId = "";
    private String persistedRadioStationTitle = "";
    private String persistedRadioStationSubtitle = "";
    private String persistedRadioStationLogo = "";

    private SharedSourceMode currentSharedSourceMode;

    // Combines the visible radio fields with the service's last radio snapshot as a fallback.
    @Nullable
    private Station buildVisibleRadioMiniStationSnapshot() {
        Context context = getContext();
        Station lastSnapshot = null;
        if (isAdded() && context != null) {
            lastSnapshot = RadioPlaybackService.getLastRadioMiniSnapshot(context);
            // Podcast snapshots are ignored so a podcast cannot fill the radio mini player's
            // fields.
            if (lastSnapshot != null && isPodcastMiniSnapshot(lastSnapshot)) {
                lastSnapshot = null;
            }
        }
        String stationId = trimToEmpty(radioStationId);
        String stationTitle = trimToEmpty(radioStationTitle);
        String stationSubtitle = trimToEmpty(radioStationSubtitle);
        String stationLogo = trimToEmpty(radioStationLogo);
        if (stationId.isEmpty() && lastSnapshot != null) {
            stationId = trimToEmpty(lastSnapshot.getStationId());
        }
        if (stationTitle.isEmpty() && lastSnapshot != null) {
            stationTitle = trimToEmpty(lastSnapshot.getName());
        }
        if (stationSubtitle.isEmpty() && lastSnapshot != null) {
            stationSubtitle = StationTitleCleaner.cleanTitle(lastSnapshot.getCtqueryString());
        }
        if (stationLogo.isEmpty() && lastSnapshot != null) {
            stationLogo = resolveStationLogoUrl(lastSnapshot.getLogo(), lastSnapshot.getMl());
        }
        // When none of the four fields can be filled, the snapshot is returned as is. It may be
        // null, and it skips the hidden-station check below.
        if (stationId.isEmpty() && stationTitle.isEmpty() && stationSubtitle.isEmpty() && stationLogo.isEmpty()) {
            return lastSnapshot;
        }
        Station station = new Station();
        // Non-display fields come only from the snapshot. Without one, the brbitrate is set to
        // "Radio", the same value the string-based hidden check uses.
        if (lastSnapshot != null) {
            station.setBrbitrate(lastSnapshot.getBrbitrate());
            station.setGenre(lastSnapshot.getGenre());
            station.setGenre2(lastSnapshot.getGenre2());
            station.setGenre3(lastSnapshot.getGenre3());
            station.setMt(lastSnapshot.getMt());
            station.setLc(lastSnapshot.getLc());
            station.setCst(lastSnapshot.getCst());
            station.setUriString(lastSnapshot.getUriString());
            station.setUriArrayList(lastSnapshot.getUriArrayList());
            station.setMl(lastSnapshot.getMl());
        } else {
            station.setBrbitrate("Radio");
        }
        station.setStationId(stationId);
        station.setName(stationTitle);
        station.setCtqueryString(stationSubtitle);
        station.setLogo(stationLogo);
        return isHiddenRadioMiniStation(station) ? null : station;
    }

    private boolean canShowRadioBufferingFeedback() {
        // Feedback needs the root view shown and attached. Any terminal or stream error suppresses
        // it.
        if (binding == null || !isAdded() || getContext() == null || rootView == null
                || !rootView.isShown() || !rootView.isAttachedToWindow()) {
            return false;
        }
        if (radioTerminalError || hasRadioStreamError(RadioPlaybackService.getActiveService())) {
            return false;
        }
        if (!RadioBufferingFeedbackPresenter.canShowBufferingFeedback()) {
            return false;
        }
        // The remote-preferred check lets buffering feedback show before the shared mode has
        // switched to RADIO.
        return currentSharedSourceMode == SharedSourceMode.RADIO
                || preferredMiniPlayerSource().isRemote();
    }

    private void cancelRadioBufferingPlayback() {
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_BUFFERING_CANCEL_CLICKED");
        clearRadioPlayRequestPending();
        radioPlayRequested = false;
        radioBuffering = false;
        stopRadioUiSyncWatchdog();
        radioBufferingFeedbackCoordinator.forceDismiss();
        RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
        if (service != null) {
            service.stop();
        }
        refreshRadioSourceSnapshot();
        // The pending flag and radio flags are cleared a second time after the refresh, so they
        // are false when updateMiniPlayerVisibility runs, whatever the stop and the refresh left
        // behind.
        clearRadioPlayRequestPending();
        radioPlayRequested = false;
        radioBuffering = false;
        updateMiniPlayerVisibility();
    }

    private String cleanRecordingDisplayText(String value) {
        // Underscores become spaces and whitespace runs collapse to one space. Trim characters are
        // then stripped from both ends and re-trimmed each time. For example, "__My_Show__"
        // becomes "My Show".
        String text = trimToEmpty(value).replace('_', ' ').replaceAll("\\s+", " ").trim();
        while (!text.isEmpty() && isRecordingTrimChar(text.charAt(0))) {
            text = text.substring(1).trim();
        }
        while (!text.isEmpty() && isRecordingTrimChar(text.charAt(text.length() - 1))) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * Returns true only when visible state was actually cleared. Podcast contexts are never
     * cleared here. No stream URL is passed, so only id, title and subtitle are checked.
     */
    private boolean clearHiddenVisibleRadioMiniState(String reason) {
        if (isPodcastMiniContext()) {
            return false;
        }
        if (!isHiddenRadioMiniStation(radioStationId, radioStationTitle, radioStationSubtitle, null)) {
            return false;
        }
        AppUtils2.appendAndLog(AppUtils2.buildMessage("MINI_RADIO_BLACKLIST_HIDE source=",
                reason, " stationId="), trimToEmpty(radioStationId), "MiniPlayerFragment");
        radioStationId = "";
        radioStationTitle = "";
        radioStationSubtitle = "";
        radioStationLogo = "";
        radioActiveSession = false;
        radioPlaying = false;
        radioBuffering = false;
        radioPlayRequested = false;
        hasSeenRadioSource = false;
        clearRadioPlayRequestPending();
        clearPersistedRadioMiniFields();
        return true;
    }

    private void clearLocalPlaybackStartPending() {
        localPlaybackStartPending = false;
        localPlaybackStartPendingAt = 0L;
    }

    private static void clearPendingPodcastMiniIfMatches(@Nullable String stationId, boolean consumed) {
        Station pending = pendingPodcastMiniSnapshot;
        if (pending == null) {
            return;
        }
        if (!consumed) {
            return;
        }
        // Cleared only when the caller consumed it and the trimmed station ids match. A different
        // pending podcast is left for its own consumer.
        if (TextUtils.equals(trimToEmpty(pending.getStationId()), trimToEmpty(stationId))) {
            pendingPodcastMiniSnapshot = null;
            pendingPodcastMiniUpdatedAtMs = 0L;
        }
    }

    private void clearPersistedRadioMiniFields() {
        persistedRadioStationId = "";
        persistedRadioStationTitle = "";
        persistedRadioStationSubtitle = "";
        persistedRadioStationLogo = "";
    }

    private void clearRadioPlayRequestPending() {
        miniPlayerRemotePlayback.clearPlayRequestPending();
    }

    private void consumePendingExternalLocalPlayerRequest() {
        // The static request stays set until a fragment is added and has a view. It is then
        // consumed once, by whichever instance gets there first.
        if (!pendingExternalLocalPlayerRequest || !isAdded() || getView() == null) {
            return;
        }
        pendingExternalLocalPlayerRequest = false;
        preferMiniPlayerSource(MiniPlayerSource.LOCAL);
        AppLog.d("MiniPlayerFragment", "MINI_PLAYER_EXTERNAL_OPEN target=local");
        openLocalPlayerFromMiniPlayer(true);
    }

    private boolean currentSourceMatchesPersistedRadioFields() {
        String persistedId = trimToEmpty(persistedRadioStationId);
        // Id matches exactly, title matches ignoring case, and the cleaned subtitle matches
        // ignoring case. An empty persisted value never matches.
        if (!persistedId.isEmpty() && TextUtils.equals(persistedId, trimToEmpty(radioStationId))) {
            return true;
        }

        String persistedTitle = trimToEmpty(persistedRadioStationTitle);
        if (!persistedTitle.isEmpty() && persistedTitle.equalsIgnoreCase(trimToEmpty(radioStationTitle))) {
            return true;
        }

        String persistedSubtitle = StationTitleCleaner.cleanTitle(persistedRadioStationSubtitle);
        return !persistedSubtitle.isEmpty()
                && persistedSubtitle.equalsIgnoreCase(StationTitleCleaner.cleanTitle(radioStationSubtitle));
    }

    private void detachRadioStateListener() {
        miniPlayerRemotePlayback.detach(radioStateListener);
    }

    private void ensureRadioStateListenerAttached() {
        miniPlayerRemotePlayback.attach(radioStateListener);
    }

    private int ensureReadableTextColor(int foregroundColor, int backgroundColor) {
        Context context = getContext();
        if (context != null) {
            // 2.8 is the minimum contrast ratio requested. Without a context, the foreground is
            // returned unchanged.
            return PlaybackUiHelper.pickContrastColor(context, foregroundColor, backgroundColor, 2.8d);
        }
        return foregroundColor;
    }

    private String firstNonEmpty(String first, String second, String third) {
        String trimmedFirst = trimToEmpty(first);
        if (!trimmedFirst.isEmpty()) {
            return trimmedFirst;
        }
        String trimmedSecond = trimToEmpty(second);
        if (!trimmedSecond.isEmpty()) {
            return trimmedSecond;
        }
        // The third value is returned even when it is empty.
        return trimToEmpty(third);
    }

    private String formatRecordingDurationMs(long durationMs) {
        // Truncates to whole seconds, so durations under 1000 ms or negative give "". For example,
        // 3723000 gives "1:02:03" and 65000 gives "1:05". Locale.US keeps the digits ASCII.
        long totalSeconds = Math.max(0L, durationMs / 1000L);
        if (totalSeconds <= 0L) {
            return "";
        }
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    private String formatRecordingDurationToken(String rawValue) {
        String value = trimToEmpty(rawValue);
        if (value.isEmpty()) {
            return "";
        }

        String lowerValue = value.toLowerCase(Locale.US);
        int markerIndex = lowerValue.indexOf("recording_duration_ms=");
        // The marker is matched case-insensitively. Everything after it is kept, and text before
        // it is dropped.
        if (markerIndex >= 0) {
            value = value.substring(markerIndex + "recording_duration_ms=".length());
        }

        // Segments are split on '|' and on several bullet characters. The first segment in clock
        // form is returned unchanged. The first all-digit segment of three or more digits is read
        // as milliseconds and ends the scan even if it formats to "". For example,
        // "recording_duration_ms=125000 | x" gives "2:05", and "500" gives "".
        String[] segments = value.split("\\s*[|\u2022\u00b7\u2027\u25aa\u25ab]+\\s*");
        for (String segment : segments) {
            String cleanSegment = cleanRecordingDisplayText(segment);
            if (cleanSegment.matches("^\\d+:\\d{2}(:\\d{2})?$")) {
                return cleanSegment;
            }
            if (cleanSegment.matches("^\\d{3,}$")) {
                try {
                    return formatRecordingDurationMs(Long.parseLong(cleanSegment));
                } catch (NumberFormatException ignored) {
                    return "";
                }
            }
        }
        return "";
    }

    @Nullable
    private static Station freshPendingPodcastMiniSnapshot() {
        Station pending = pendingPodcastMiniSnapshot;
        if (pending == null) {
            return null;
        }
        // Ages use elapsedRealtime, so the window survives wall-clock changes. Ages from 0 to
        // 15000 ms inclusive count as fresh. A stale entry is cleared here as a side effect, so
        // this call can mutate shared state.
        long age = SystemClock.elapsedRealtime() - pendingPodcastMiniUpdatedAtMs;
        if (age >= 0L && age <= 15_000L) {
            return pending;
        }
        pendingPodcastMiniSnapshot = null;
        pendingPodcastMiniUpdatedAtMs = 0L;
        return null;
    }

    private List<Song2> getLocalPlaybackQueue() {
        List<LocalPlaybackItem> items = localPlaybackClient.snapshot().getQueue();
        List<Song2> songs = new ArrayList<>(items.size());
        for (LocalPlaybackItem item : items) {
            songs.add(LegacyPlaybackModelMapper.toSong(item));
        }
        return songs;
    }

    private Song2 getLocalPlaybackSong() {
        LocalPlaybackItem item = localPlaybackClient.snapshot().getCurrentItem();
        return item == null ? null : LegacyPlaybackModelMapper.toSong(item);
    }

    private void handleCatalogVisibilityChanged() {
        clearHiddenVisibleRadioMiniState("visibility_changed");
        // The cache is reset before the refresh and the visibility update, so neither runs with
        // the entry from before the change.
        CatalogSnapshotCache.cached = null;
        CatalogSnapshotCache.cachedAtMs = 0L;
        refreshRadioSourceSnapshot();
        updateMiniPlayerVisibility();
    }

    private void handlePodcastSnapshotRestored(boolean playRequestPending, boolean refreshVisibility) {
        // The session is marked active whether or not a play request is still pending.
        radioActiveSession = true;
        if (playRequestPending) {
            markRadioPlayRequestPending();
        } else {
            clearRadioPlayRequestPending();
            radioPlayRequested = false;
            radioBuffering = false;
            stopRadioUiSyncWatchdog();
        }
        if (refreshVisibility) {
            refreshRadioSourceSnapshot();
            updateMiniPlayerVisibility();
        }
    }

    private boolean hasFreshPendingRemotePreviewForCurrentContext() {
        // This age uses wall-clock time, unlike the podcast snapshot, so the service's preview
        // timestamp must come from currentTimeMillis too. A clock set backwards gives a negative
        // age, which counts as not fresh.
        long previewAgeMs = System.currentTimeMillis() - RadioPlaybackService.getPendingUiPreviewUpdatedAtMs();
        if (previewAgeMs < 0L || previewAgeMs > 15_000L) {
            return false;
        }
        String previewStationId = trimToEmpty(RadioPlaybackService.getPendingUiPreviewStationId());
        if (previewStationId.isEmpty()) {
            return false;
        }
        boolean previewIsPodcast = isPodcastMiniStationId(previewStationId);
        // A radio context accepts only non-podcast previews and a podcast context only podcast
        // ones. Any other context accepts either kind.
        if (isRadioMiniContext()) {
            return !previewIsPodcast;
        }
        if (isPodcastMiniContext()) {
            return previewIsPodcast;
        }
        return true;
    }

    private boolean hasQueueData() {
        // While remote playback is primary, a local queue never counts, even if it has items.
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) {
            return false;
        }
        if (currentQueueLength > 0) {
            return true;
        }
        // Any failure reading the local queue counts as no queue.
        try {
            List<Song2> queue = getLocalPlaybackQueue();
            return queue != null && !queue.isEmpty();
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean hasRadioStreamError(@Nullable RadioPlaybackService service) {
        // A throwing service is treated as having no stream error.
        try {
            return service != null && service.hasStreamError();
        } catch (Exception ignored) {
        }
        return false;
    }

    private boolean hasRenderableRadioSource() {
        if (!shouldRenderRemoteSourceForCurrentContext()) {
            return false;
        }
        boolean pendingPreview = hasFreshPendingRemotePreviewForCurrentContext();
        // A station id alone is not enough to render. At least a title, subtitle or logo, or a
        // fresh preview for this context, is required.
        return !trimToEmpty(radioStationTitle).isEmpty()
                || !trimToEmpty(radioStationSubtitle).isEmpty()
                || !trimToEmpty(radioStationLogo).isEmpty()
                || pendingPreview;
    }

    private boolean hasRenderableSong(Song2 song) {
        // A song is renderable only with a non-blank path.
        return song != null && song.path != null && !song.path.trim().isEmpty();
    }

    private boolean hasVisibleRemoteSourceFields() {
        return !trimToEmpty(radioStationId).isEmpty()
                || !trimToEmpty(radioStationTitle).isEmpty()
                || !trimToEmpty(radioStationSubtitle).isEmpty()
                || !trimToEmpty(radioStationLogo).isEmpty();
    }

    private void hideMiniPlayerSurface() {
        currentTrackTitle = "";
        currentSharedSourceMode = SharedSourceMode.NONE;
        // With a renderer, hiding goes through the state store so the renderer and the store
        // agree. The direct view changes are used only when there is no renderer.
        if (miniPlayerRenderer != null) {
            renderReducedMiniPlayerState(miniPlayerStateStore.clear());
            return;
        }
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            rootView.setContentDescription(null);
        }
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    private void initBannerAdNew() {
        if ((SettingsManager.getInstance().getLaunchCount() <= 15 || ShuttleUtils.isUpgraded())
                || (SettingsManager.getInstance().isDemoMode())
                || (!SettingsManager.getInstance().shouldShowBanner())) {
            if (adViewParent != null) {
                adViewParent.setVisibility(View.GONE);
            }
            if (parentAdViewGroupFacebook != null) {
                parentAdViewGroupFacebook.setVisibility(View.GONE);
            }
        } else {
            if (adViewParent != null) {
                adViewParent.setVisibility(View.GONE);
            }
            if (parentAdViewGroupFacebook != null) {
                parentAdViewGroupFacebook.setVisibility(View.GONE);
            }
            if (adMessageTextView != null) {
                adMessageTextView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isActivePodcastOrAudiobookRemote() {
        RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
        // Requires a live service even when the static episode flags are set.
        return service != null && (
                RadioPlaybackService.isActivePodcastEpisode()
                        || RadioPlaybackService.isActiveAudiobookEpisode()
                        || isPodcastMiniStationId(service.getCurrentStationId())
                        || isPodcastOrAudiobookSelection(
                        service.getCurrentSourceType(),
                        service.getCurrentGenreId(),
                        service.getCurrentSubGenreId(),
                        service.getCurrentStationId())
        );
    }

    private boolean isHiddenRadioMiniStation(@Nullable String stationId,
            @Nullable String stationName,
            @Nullable String channelName,
            @Nullable String streamUrl) {
        String cleanStationId = trimToEmpty(stationId);
        String cleanStationName = trimToEmpty(stationName);
        String cleanChannelName = trimToEmpty(channelName);
        String cleanStreamUrl = trimToEmpty(streamUrl);
        // All-empty input is never hidden. Otherwise, a temporary radio Station is built for the
        // Station-based check.
        if (cleanStationId.isEmpty()
                && cleanStationName.isEmpty()
                && cleanChannelName.isEmpty()
                && cleanStreamUrl.isEmpty()) {
            return false;
        }
        Station station = new Station();
        station.setStationId(cleanStationId);
        station.setName(cleanStationName);
        station.setCtqueryString(cleanChannelName);
        station.setUriString(cleanStreamUrl);
        station.setBrbitrate("Radio");
        return isHiddenRadioMiniStation(station);
    }

    private boolean isInternalRecordingDisplayToken(String value) {
        String text = trimToEmpty(value).toLowerCase(Locale.US);
        // Empty text and bare numbers of three or more digits count as internal, as do the fixed
        // labels. Comparison is lowercase.
        return text.isEmpty()
                || "recording".equals(text)
                || "recordings".equals(text)
                || "private recording".equals(text)
                || "private radio recording".equals(text)
                || "private radio station".equals(text)
                || text.startsWith("recording ")
                || text.matches("^\\d{3,}$");
    }

    private static boolean isLikelyPodcastMiniStationId(@Nullable String stationId) {
        String value = trimToEmpty(stationId).toLowerCase(Locale.US);
        if (value.isEmpty()) {
            return false;
        }
        // Matched by prefix, ignoring case, so "Podcast_12" counts.
        return value.startsWith("podcast_")
                || value.startsWith("pod_")
                || value.startsWith("pe_")
                || value.startsWith("show_")
                || value.startsWith("episode_")
                || value.startsWith("audiobook_")
                || value.startsWith("book_");
    }
}
