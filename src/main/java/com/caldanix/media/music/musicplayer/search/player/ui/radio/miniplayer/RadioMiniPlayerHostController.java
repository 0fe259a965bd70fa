/*
 * Drives the radio mini player strip for a host screen. Nearly every call passes straight to a
 * mini player controller held in the state context, together with callbacks taken from the
 * provider, chrome, transport and navigation bundles. Terminal playback errors are counted per
 * station in a bounded insertion-ordered map. Once a non-podcast station fails a second time, the
 * error UI is offered a callback that blacklists the station and shows snackbar or toast feedback.
 * Refreshes and play/pause syncs that find the host or its views not ready post themselves again
 * on a view, with fixed delays and retry caps.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPalettePolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioPlayerErrorUiCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.RadioBlacklist;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import com.google.android.material.snackbar.Snackbar;
import unnamed.StringUtils;

/**
 * Apart from the failure map and the refresh counter, nothing is cached here. Host, views and
 * service are read from the state and provider objects at each call, so every method works on
 * their current values.
 */
public final class RadioMiniPlayerHostController {

    /**
     * Delay between play/pause sync retries on resume. With up to 12 retries, the follow-up
     * attempts span about 12 × 120 = 1440 ms after the first call.
     */
    private static final long MINI_PLAYER_PLAYPAUSE_SYNC_DELAY_MILLIS = 120L;
    private static final int MAX_MINI_PLAYER_PLAYPAUSE_SYNC_RETRY_COUNT = 12;
    /**
     * Delay between refresh retries. With at most 3 retries, a failing refresh is tried for about
     * 3 × 300 = 900 ms more before giving up.
     */
    private static final long MINI_PLAYER_REFRESH_RETRY_DELAY_MILLIS = 300L;
    private static final int MAX_REFRESH_RETRY_COUNT = 3;
    /**
     * Upper bound on the number of station keys kept in terminalFailureCounts.
     * trimTerminalFailureCounts enforces it after each insert.
     */
    private static final int MAX_TERMINAL_FAILURE_TRACKED_STATIONS = 128;

    private final RadioMiniPlayerHostStateContext state;
    private final RadioMiniPlayerContentProviders providers;
    private final RadioMiniPlayerChromeActions chromeActions;
    public final RadioMiniPlayerTransportActions transportActions;
    private final com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationActions navigationActions;
    /**
     * Failure counts keyed by trimmed station id. LinkedHashMap keeps insertion order, and
     * re-putting an existing key does not move it. The "oldest" entry that gets trimmed is
     * therefore the one first inserted, not the one that failed least recently.
     */
    private final Map<String, Integer> terminalFailureCounts = new LinkedHashMap<>();
    /**
     * Number of refresh retries already posted in the current chain. It resets to 0 on a
     * successful refresh or when the cap is reached.
     */
    private int miniPlayerRefreshAttempt = 0;

    /**
     * Unpacks the bundled context and delegates to the five-argument constructor, which
     * null-checks each part.
     */
    public RadioMiniPlayerHostController(@NonNull RadioMiniPlayerHostControllerContext context) {
        this(context.getState(), context.getProviders(), context.getChromeActions(), context.getTransportActions(), context.getNavigationActions());
    }

    public RadioMiniPlayerHostController(
            @NonNull RadioMiniPlayerHostStateContext state,
            @NonNull RadioMiniPlayerContentProviders providers,
            @NonNull RadioMiniPlayerChromeActions chromeActions,
            @NonNull RadioMiniPlayerTransportActions transportActions,
            @NonNull com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationActions navigationActions) {
        // Each requireNonNull throws NullPointerException with the argument's name, so a missing
        // dependency fails at construction rather than on first use.
        this.state = Objects.requireNonNull(state, "state");
        this.providers = Objects.requireNonNull(providers, "providers");
        this.chromeActions = Objects.requireNonNull(chromeActions, "chromeActions");
        this.transportActions = Objects.requireNonNull(transportActions, "transportActions");
        this.navigationActions = Objects.requireNonNull(navigationActions, "navigationActions");
    }

    /**
     * The two palette flags are read from RadioArtworkPalettePolicy at call time. A theme or
     * setting change takes effect on the next call.
     */
    public void applyBackground() {
        state.getMiniPlayerController().applyBackground(
                state.getHost().getContext(),
                state.getHost().isAdded(),
                shouldForceThemeLedMiniPlayer(),
                shouldUseArtworkPaletteForMiniPlayer());
    }

    @NonNull
    public Drawable buildStationFallbackDrawable(@Nullable String streamUrl, float alphaPercent, int fallbackColor) {
        // Uses the host's requireContext, so this is meant for when the host has a context, unlike
        // the other methods, which read getContext and pass it on as is.
        return state.getMiniPlayerController().buildStationFallbackDrawable(
                Objects.requireNonNull(state.getHost().requireContext()),
                streamUrl,
                alphaPercent,
                fallbackColor
        );
    }

    /**
     * The logo URL is resolved from the station's logo and ml fields before caching, so the
     * controller stores a resolved URL rather than the raw fields.
     */
    public void cachePendingStation(@NonNull Station station) {
        state.getMiniPlayerController().cachePendingStation(
                Objects.requireNonNull(station, "station"),
                providers.getResolveStationLogoUrl().resolve(station.logo, station.ml));
    }

    public void clearPendingStation() {
        state.getMiniPlayerController().clearPendingStation();
    }

    public void clearPalette() {
        state.getMiniPlayerController().clearPalette(chromeActions.getRefresh().getRequestThemeBackgroundApply());
    }

    @Nullable
    public String currentSnapshotStationName() {
        return state.getMiniPlayerController().currentSnapshotStationName();
    }

    public void cachePendingStation(
            @Nullable String name,
            @Nullable String stationId,
            @Nullable String streamUrl,
            @Nullable String logoUrl) {
        // Raw-value overload: all four values may be null and are passed through unchanged.
        state.getMiniPlayerController().cachePendingStation(name, stationId, streamUrl, logoUrl);
    }

    public void handleClick() {
        // The click coordinator gets the host's added state, its context, the current service
        // (possibly null) and five navigation callbacks, and decides the destination itself.
        RadioMiniPlayerClickCoordinator.handle(
                state.getHost().isAdded(),
                state.getHost().getContext(),
                providers.getServiceProvider().get(),
                navigationActions.getOpenRecording(),
                navigationActions.getDismissRadioDialog(),
                navigationActions.getShowPodcastDialog(),
                navigationActions.getShowRadioDialog(),
                navigationActions.getOpenBrowseContext());
    }

    /**
     * Resolves a station key, bumps its failure count and logs the error, then hands the error UI
     * everything it needs. For station "42", the first error gives count 1 and no hide option; the
     * second gives count 2 and a hide callback, unless podcast or audiobook playback is active or
     * the service snapshot is null. A null key always counts 1, so hiding is never offered for it.
     */
    public void onPlayerError(@Nullable PlaybackException error) {
        RadioPlaybackService service = providers.getServiceProvider().get();
        Station currentStation = service != null ? service.currentStationSnapshot() : null;
        String stationIdKey = resolveTerminalFailureKey(service, currentStation);
        int failureCount = markTerminalFailure(stationIdKey);
        boolean isPodcastPlayback = providers.getCurrentPodcastOrAudiobookPlayback().isPodcastOrAudiobookPlayback();
        // The lambda captures the snapshot and key taken now. The station blacklisted later is the
        // one that failed, even if playback has moved on by then.
        Runnable hideStationRunnable = !isPodcastPlayback && failureCount >= 2 && currentStation != null
                ? () -> hideFailedStation(currentStation, stationIdKey)
                : null;
        // Log line format: errorCode joined to the exception class name, for example
        // "2001_PlaybackException", or "unknown" when no error object is given.
        navigationActions.getLogRadioMeta().accept(
                "event=player_error station=" + providers.getStationLabelProvider().get()
                        + " error=" + (error != null ? (error.errorCode + "_" + error.getClass().getSimpleName()) : "unknown")
                        + " terminalFailureCount=" + failureCount);
        AppLog.e(state.getTag(), "Player Error : " + (error != null ? error.getMessage() : null));
        // The error coordinator receives callbacks rather than state. The displayed name prefers
        // the snapshot's name and falls back to the label provider. hideStationRunnable::run is
        // only formed when the runnable exists, so the coordinator gets null when hiding is not
        // offered.
        RadioPlayerErrorUiCoordinator.handle(
                state.getHost().isAdded(),
                state.getHost().getContext(),
                error,
                isPodcastPlayback,
                state.getDialogLifecycleState().getView(),
                state.getHost().getView(),
                state.getMiniPlayerViewState().getPlayPauseButton(),
                state.getHost().getActivity(),
                state.getMiniPlayerViewState().getPlayLayout(),
                this::clearTransportPlayPending,
                this::applyTransportLoadingFromError,
                loading -> transportActions.getSetMiniPlayLoading().set(loading),
                paused -> transportActions.getSetMiniPlayPause().set(paused),
                this::retryFromUser,
                failureCount,
                stationIdKey,
                currentStation != null && currentStation.name != null
                        ? currentStation.name
                        : providers.getStationLabelProvider().get(),
                hideStationRunnable != null ? hideStationRunnable::run : null,
                this::cancelTerminalStreamError);
    }

    /**
     * controller.refresh returns whether the strip could be refreshed. On false, the method
     * re-posts itself while the host is attached and has a view.
     */
    public void refreshCurrentSong() {
        RadioMiniPlayerChromeVisibilityActions visibility = chromeActions.getVisibility();
        RadioMiniPlayerChromeRefreshActions refresh = chromeActions.getRefresh();
        if (state.getMiniPlayerController().refresh(
                state.getTag(),
                state.getHost().isAdded(),
                state.getHost().getContext(),
                state.getHost().getView(),
                visibility.getSuppressStandaloneMiniStrip().get(),
                visibility.getShowLegacyRadioMiniStrip().get(),
                providers.getServiceProvider().get(),
                providers.getCurrentActiveStationIdProvider().get(),
                shouldForceThemeLedMiniPlayer(),
                visibility.getApplyEmbeddedSingleTabChrome(),
                visibility.getHideLegacyRadioMiniStrip(),
                refresh.getUpdateEngagementPromoVisibility(),
                (stationName, nowPlaying) -> refreshStripSubtitle(refresh, this, stationName, nowPlaying),
                this::syncPlayPauseFromService,
                refresh.getUpdateSharedMiniPodcastControls(),
                refresh.getRequestThemeBackgroundApply())) {
            // A success resets the counter, so a later failure chain gets the full three retries
            // again.
            miniPlayerRefreshAttempt = 0;
            return;
        }
        // With the host detached or viewless, no retry is scheduled and the counter keeps its
        // value for the next call.
        if (!state.getHost().isAdded() || state.getHost().getView() == null) {
            return;
        }
        // Trace: the first call fails and sets the counter to 1, then the retries raise it to 2
        // and 3. The fourth failing call sees 3, resets to 0 and stops, so a chain makes at most
        // four refresh calls.
        if (miniPlayerRefreshAttempt >= MAX_REFRESH_RETRY_COUNT) {
            miniPlayerRefreshAttempt = 0;
            return;
        }
        miniPlayerRefreshAttempt += 1;
        View hostView = state.getHost().getView();
        if (hostView != null) {
            // Posting on the host view runs the retry on that view's UI thread after the delay.
            hostView.postDelayed(this::refreshCurrentSong, MINI_PLAYER_REFRESH_RETRY_DELAY_MILLIS);
        }
    }

    public void showLoadingStateForStation(@NonNull Station station) {
        RadioMiniPlayerChromeVisibilityActions visibility = chromeActions.getVisibility();
        RadioMiniPlayerChromeRefreshActions refresh = chromeActions.getRefresh();
        // The loading coordinator gets the same strip-visibility inputs as refresh. It writes
        // title and subtitle directly through the setStripSubtitle callback, without the
        // now-playing resolver.
        RadioMiniPlayerLoadingCoordinator.show(
                state.getHost().isAdded(),
                visibility.getSuppressStandaloneMiniStrip().get(),
                visibility.getShowLegacyRadioMiniStrip().get(),
                Objects.requireNonNull(station, "station"),
                state.getMiniPlayerViewState().getPlayLayout(),
                state.getMiniPlayerViewState().getTitleView(),
                state.getMiniPlayerViewState().getSubtitleView(),
                state.getMiniPlayerViewState().getPlayPauseButton(),
                providers.getCurrentActiveStationIdProvider().get(),
                visibility.getApplyEmbeddedSingleTabChrome(),
                visibility.getHideLegacyRadioMiniStrip(),
                refresh.getUpdateEngagementPromoVisibility(),
                (title, subtitle) -> refresh.getSetStripSubtitle().set(title, subtitle),
                this::applyTransportLoadingFromError);
    }

    /** The strip subtitle of a refresh: the station name with its resolved now-playing text. */
    public static void refreshStripSubtitle(RadioMiniPlayerChromeRefreshActions refresh, RadioMiniPlayerHostController host, String stationName, String nowPlaying) {
        // Only the subtitle goes through the now-playing resolver, which also receives the station
        // name. The title is always the raw stationName.
        refresh.getSetStripSubtitle().set(stationName, host.providers.getResolveNowPlayingText().resolve(stationName, nowPlaying));
    }

    public void syncPlayPauseFromService() {
        // The service may be null here; the controller decides the shown state through the
        // resolver and writes it with setMiniPlayPause.
        state.getMiniPlayerController().syncPlayPauseFromService(
                providers.getServiceProvider().get(),
                providers.getResolveRadioIsPlayingForUi(),
                transportActions.getSetMiniPlayPause());
    }

    public boolean shouldUseArtworkPaletteForMiniPlayer() {
        return RadioArtworkPalettePolicy.shouldUseArtworkPaletteForMiniPlayer(state.getHost().getContext());
    }

    public boolean shouldUseArtworkPaletteOnScreen() {
        return RadioArtworkPalettePolicy.shouldUseArtworkPaletteOnScreen(state.getHost().getContext());
    }

    public boolean shouldForceThemeLedMiniPlayer() {
        return RadioArtworkPalettePolicy.shouldForceThemeLedMiniPlayer(state.getHost().getContext());
    }

    public void syncPlayPauseFromServiceOnResume() {
        // Starts the retry chain at attempt 0; each posted retry passes attempt + 1.
        syncPlayPauseFromServiceOnResume(0);
    }

    /**
     * The service and button checks are taken before syncing, so a retry is decided by the state
     * seen at the start of this attempt. Retries stop after attempt 12, giving at most 13 calls
     * per chain.
     */
    public void syncPlayPauseFromServiceOnResume(int attempt) {
        boolean hasService = providers.getServiceProvider().get() != null;
        boolean hasPlayPauseButton = state.getMiniPlayerViewState().getPlayPauseButton() != null;
        boolean added = state.getHost().isAdded();
        // While the host is not added, no sync is done at all; the method only schedules another
        // attempt.
        if (!added) {
            if (attempt < MAX_MINI_PLAYER_PLAYPAUSE_SYNC_RETRY_COUNT) {
                View root = state.getHost().getView();
                // A detached host may have no view, so the activity's decor view serves as the
                // posting target. If neither exists, the chain ends here.
                if (root == null) {
                    root = state.getHost().getActivity() != null && state.getHost().getActivity().getWindow() != null
                            ? state.getHost().getActivity().getWindow().getDecorView()
                            : null;
                }
                if (root != null) {
                    root.postDelayed(() -> syncPlayPauseFromServiceOnResume(attempt + 1), MINI_PLAYER_PLAYPAUSE_SYNC_DELAY_MILLIS);
                }
            }
            return;
        }
        // The sync runs even with a missing service or button. The retry below repeats it until
        // both exist or the attempts run out.
        syncPlayPauseFromService();
        // Keep retrying while the service or the play/pause button is not available yet.
        if (attempt < MAX_MINI_PLAYER_PLAYPAUSE_SYNC_RETRY_COUNT
                && (!hasService || !hasPlayPauseButton)) {
            View root = state.getHost().getView();
            if (root != null) {
                root.postDelayed(() -> syncPlayPauseFromServiceOnResume(attempt + 1), MINI_PLAYER_PLAYPAUSE_SYNC_DELAY_MILLIS);
            }
        }
    }

    /**
     * Without a service this does nothing, leaving the transport flags untouched. Otherwise it
     * marks play pending and shows loading before asking the service to retry.
     */
    public void retryFromUser() {
        RadioPlaybackService service = providers.getServiceProvider().get();
        if (service == null) {
            return;
        }
        AppLog.d(state.getTag(), "MINI_RADIO_RETRY_FROM_ERROR_MESSAGE");
        transportActions.getMarkTransportPlayPending().run();
        transportActions.getSetTransportLoading().set(true);
        transportActions.getSetMiniPlayLoading().set(true);
        transportActions.getSetMiniPlayPause().set(false);
        service.retryFromUser();
        View hostView = state.getHost().getView();
        if (hostView != null) {
            // Re-applies the same loading flags on a later turn of the host view's message queue,
            // after service.retryFromUser has returned. Any flag change made in between is
            // overwritten.
            hostView.post(this::applyRetryLoadingState);
        }
    }

    /**
     * Sets the three loading flags without marking play pending. It is used as the posted
     * follow-up of retryFromUser.
     */
    public void applyRetryLoadingState() {
        transportActions.getSetTransportLoading().set(true);
        transportActions.getSetMiniPlayLoading().set(true);
        transportActions.getSetMiniPlayPause().set(false);
    }

    private void clearTransportPlayPending() {
        transportActions.getClearTransportPlayPending().run();
    }

    /**
     * Changes only the transport loading flag; the mini play loading flag is left to the other
     * callbacks.
     */
    public void applyTransportLoadingFromError(boolean loading) {
        transportActions.getSetTransportLoading().set(loading);
    }

    /**
     * Clears pending and both loading flags, sets the mini play/pause flag to false, and then
     * pauses the service. It is a no-op, with nothing logged, when no service is bound.
     */
    public void cancelTerminalStreamError() {
        RadioPlaybackService service = providers.getServiceProvider().get();
        if (service == null) {
            return;
        }
        clearTransportPlayPending();
        transportActions.getSetTransportLoading().set(false);
        transportActions.getSetMiniPlayLoading().set(false);
        transportActions.getSetMiniPlayPause().set(false);
        service.pauseFromUser();
        navigationActions.getLogRadioMeta().accept(
                "event=terminal_error_cancel station=" + providers.getStationLabelProvider().get());
    }

    /**
     * Without a context, nothing happens and the station's failure count is kept. Otherwise the
     * station is blacklisted and its count removed, so the count starts over if the station is
     * played again.
     */
    private void hideFailedStation(@NonNull Station station, @Nullable String stationIdKey) {
        Context context = state.getHost().getContext();
        if (context == null) {
            return;
        }
        new RadioBlacklist(context).add(station);
        if (stationIdKey != null) {
            terminalFailureCounts.remove(stationIdKey);
        }
        showStationBlacklistedFeedback(context);
        navigationActions.getLogRadioMeta().accept("event=terminal_error_blacklist station=" + station.name);
    }

    /** The snackbar action's click: opens the radio blacklist. */
    public static void openRadioBlacklist(RadioMiniPlayerHostController controller, View view) {
        controller.navigationActions.getOpenRadioBlacklist().run();
    }

    private void showStationBlacklistedFeedback(@NonNull Context context) {
        // A null host means resolveSnackbarHost has already shown a toast, so nothing else is
        // shown.
        View snackbarHost = resolveSnackbarHost(context);
        if (snackbarHost == null) {
            return;
        }
        // -2: the snackbar stays until it is dismissed.
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbarRes(
                snackbarHost,
                R.string.radio_blacklist_hidden_confirmation,
                -2);
        // The action's click opens the radio blacklist through the navigation callback.
        snackbar.setAction(
                R.string.radio_blacklist_open_action,
                v -> navigationActions.getOpenRadioBlacklist().run());
        // Adds a second, dismiss-labelled button next to the snackbar's own action.
        addDismissAction(
                snackbar,
                snackbarHost,
                context.getString(R.string.recording_discovery_dismiss));
        snackbar.show();
    }

    @Nullable
    private View resolveSnackbarHost(@NonNull Context context) {
        // Prefers the activity's content view, then the host's view, and each must be shown and
        // attached to a window. If neither qualifies, the same message goes out as a long toast
        // and null is returned.
        View activityContent = state.getHost().getActivity() != null
                ? state.getHost().getActivity().findViewById(android.R.id.content)
                : null;
        if (activityContent != null && activityContent.isShown() && activityContent.isAttachedToWindow()) {
            return activityContent;
        }
        View root = state.getHost().getView();
        if (root != null && root.isShown() && root.isAttachedToWindow()) {
            return root;
        }
        Toast.makeText(
                context,
                R.string.radio_blacklist_hidden_confirmation,
                Toast.LENGTH_LONG).show();
        return null;
    }

    private void addDismissAction(
            @NonNull Snackbar snackbar,
            @NonNull View referenceView,
            @NonNull String dismissLabel) {
        // Relies on the snackbar layout keeping its text and action views under one ViewGroup
        // parent. If the parent or the action view is not found, it returns without adding
        // anything.
        View snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        ViewParent snackbarTextParent = snackbarTextView != null
                ? snackbarTextView.getParent()
                : null;
        if (!(snackbarTextParent instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) snackbarTextParent;
        TextView actionView = snackbar.getView().findViewById(R.id.snackbar_action);
        if (actionView == null) {
            return;
        }
        // Second action styled like the snackbar's own action button.
        TextView dismissAction = new TextView(referenceView.getContext());
        dismissAction.setText(dismissLabel);
        dismissAction.setClickable(true);
        dismissAction.setFocusable(true);
        dismissAction.setTextColor(actionView.getCurrentTextColor());
        // getTextSize is in pixels, while setTextSize(float) takes sp, so the size is divided by
        // scaledDensity: 42 px at 3.0 gives 14 sp.
        dismissAction.setTextSize(
                actionView.getTextSize() / referenceView.getResources().getDisplayMetrics().scaledDensity);
        dismissAction.setPadding(
                actionView.getPaddingStart(),
                actionView.getPaddingTop(),
                actionView.getPaddingEnd(),
                actionView.getPaddingBottom());
        dismissAction.setOnClickListener(v -> dismissSnackbarAction(snackbar, referenceView));
        // Margins are 12 dp at the start and 2 dp at the end. At density 2.0 that is 24 px and 4
        // px after the int cast.
        float density = referenceView.getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart((int) (12f * density));
        layoutParams.setMarginEnd((int) (2f * density));
        // Inserting at getChildCount appends the new button after the snackbar's existing action.
        content.addView(dismissAction, content.getChildCount(), layoutParams);
    }

    private void dismissSnackbarAction(@NonNull Snackbar snackbar, @NonNull View referenceView) {
        // 3: dismissed through an action.
        snackbar.dismiss();
    }

    /**
     * A null key, or one that is empty after trimming, returns 1 without being stored, so such
     * failures never reach the count of 2 that unlocks hiding. Key " 42 " is stored as "42": the
     * first call returns 1 and the next returns 2.
     */
    private int markTerminalFailure(@Nullable String stationIdKey) {
        String safeKey = stationIdKey != null ? StringUtils.trim(stationIdKey).toString() : null;
        if (TextUtils.isEmpty(safeKey)) {
            return 1;
        }
        int failureCount = (terminalFailureCounts.containsKey(safeKey)
                ? Objects.requireNonNull(terminalFailureCounts.get(safeKey))
                : 0) + 1;
        // The entry is written before the trim, so the map can briefly hold 129 keys and the
        // newest key is never the one dropped.
        terminalFailureCounts.put(safeKey, failureCount);
        trimTerminalFailureCounts();
        return failureCount;
    }

    @Nullable
    private String resolveTerminalFailureKey(
            @Nullable RadioPlaybackService service,
            @Nullable Station currentStation) {
        // Prefers the id on the service's station snapshot and falls back to the service's current
        // station id, both trimmed. It returns null when both are missing or empty.
        String stationId = currentStation != null && currentStation.getStationIdProperty() != null
                ? StringUtils.trim(currentStation.getStationIdProperty()).toString()
                : null;
        if (!TextUtils.isEmpty(stationId)) {
            return stationId;
        }
        stationId = service != null && service.getCurrentStationId() != null
                ? StringUtils.trim(service.getCurrentStationId()).toString()
                : null;
        return TextUtils.isEmpty(stationId) ? null : stationId;
    }

    private void trimTerminalFailureCounts() {
        // Each call removes at most one entry. markTerminalFailure adds at most one, so this keeps
        // the map at the 128 limit.
        if (terminalFailureCounts.size() <= MAX_TERMINAL_FAILURE_TRACKED_STATIONS) {
            return;
        }
        // Drop the oldest tracked station (insertion order).
        String oldestKey = (String) CollectionUtils.firstOrNull(terminalFailureCounts.keySet());
        if (oldestKey != null) {
            terminalFailureCounts.remove(oldestKey);
        }
    }


    // The fixed mini player steps of the legacy view path in RadioFragmentBaseLegacy.

    /** Colours the player strip and shows the current station with its play state. */
    public void setUpMiniPlayer() {
        // Colours first, then refreshes, which may post retries, and then syncs play/pause right
        // away without waiting for those retries.
        applyBackground();
        refreshCurrentSong();
        syncPlayPauseFromService();
    }

    public void applyCardBackground(View miniPlayerView, View fixedHost, View playButton, View nextButton, View prevButton) {
        // Colouring goes through applyBackground, the same path as
        // applyFixedMiniPlayerChromeFromTheme.
        applyBackground();
    }

    public void applyFixedMiniPlayerChromeFromTheme() {
        applyBackground();
    }

    /** Looks the strip's views up again in the host's view. */
    public void bindFixedMiniPlayerHostInfrastructure() {
        View root = state.getHost().getView();
        if (root != null) {
            // Without a host view the previously bound views stay in place.
            state.getMiniPlayerViewState().bind(root);
        }
    }

    /** A tap on the strip goes where handleClick sends it. */
    public void bindFixedMiniPlayerControls() {
        View strip = state.getMiniPlayerViewState().getStripView();
        if (strip != null) {
            // Nothing is attached when the strip view is not bound yet; call again after
            // bindFixedMiniPlayerHostInfrastructure.
            strip.setOnClickListener(view -> handleClick());
        }
    }

    public void detachFixedMiniPlayerControlsIfNeeded() {
        View strip = state.getMiniPlayerViewState().getStripView();
        if (strip != null) {
            // Removing the listener also drops the lambda's reference to this controller from the
            // strip.
            strip.setOnClickListener(null);
        }
    }

    /** The strip shows only while the service has a station. */
    public void updateFixedMiniPlayerVisibility() {
        View strip = state.getMiniPlayerViewState().getStripView();
        if (strip != null) {
            // The test is only that the snapshot name is non-null, so an empty name still shows
            // the strip.
            strip.setVisibility(currentSnapshotStationName() != null ? View.VISIBLE : View.GONE);
        }
    }

    public void hideFixedMiniPlayerForLifecycle() {
        View strip = state.getMiniPlayerViewState().getStripView();
        if (strip != null) {
            // The strip is hidden whatever the station state; updateFixedMiniPlayerVisibility is
            // needed to show it again.
            strip.setVisibility(View.GONE);
        }
    }

    /** Puts the strip's layout back where its parent placed it. */
    public void normalizeFixedMiniPlayerHostContentRegion() {
        ViewGroup layout = state.getMiniPlayerViewState().getPlayLayout();
        if (layout != null) {
            // Resetting translationY to 0 removes any vertical offset on the layout; it is a no-op
            // when the layout is not bound.
            layout.setTranslationY(0f);
        }
    }
}
