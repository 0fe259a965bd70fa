/*
 * Connects a radio fragment's now-playing artwork to a set of static coordinators and loaders. The
 * constructor unpacks the grouped state and provider bundles once. Each method then gathers the
 * state objects, views and callbacks it needs and hands them to a single coordinator. The class
 * also serves as the RadioDialogArtworkLoader callback, and most coordinators get this class's own
 * methods as method references, so control keeps returning here. Shared mutable state lives in the
 * resolved-artwork state (bitmap, station id, dialog palette), the mini artwork state, the artwork
 * lookup state, the metadata state and the dialog lifecycle state. All of these are reached
 * through the cached sub-contexts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioArtworkBitmapConsumer;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioArtworkBitmapLoaderAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingArtworkBitmapLoader;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogArtworkClearer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisibilityPolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.privelor.jukebox.RadioPlaybackService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.function.Consumer;
import java.util.function.Supplier;

import unnamed.ArtworkUrlFilter;
import unnamed.RadioArtworkBooleanProvider;
import unnamed.RadioArtworkControllerProviders;
import unnamed.RadioStationUtils;
import unnamed.SettingsManager;

/**
 * Passed as the Callback argument to RadioDialogArtworkLoader in loadDialogStationLogo and
 * loadRemoteArtwork, so the loader's results come back through the overridden methods below.
 */
public final class RadioArtworkFragmentController implements RadioDialogArtworkLoader.Callback {

    /**
     * providers, uiActions and state are kept whole, while the sub-contexts below are read from
     * them once in the constructor, so anything the getters return later is never seen here.
     */
    private final RadioArtworkProviders providers;
    private final RadioArtworkUiActions uiActions;
    private final RadioArtworkStateContext state;
    private final RadioArtworkContentProviders contentProviders;
    private final RadioArtworkPaletteProviders paletteProviders;
    private final RadioArtworkHostContext hostState;
    private final RadioArtworkMetadataStateContext metadataStates;
    private final RadioArtworkPaletteStateContext paletteState;
    private final RadioArtworkDialogStateContext dialogState;

    public RadioArtworkFragmentController(
        RadioArtworkStateContext state,
        RadioArtworkProviders providers,
        RadioArtworkUiActions uiActions
    ) {
        // getClass() on each argument throws NullPointerException for a null argument before any
        // field is assigned, so no half-built controller can exist.
        state.getClass();
        providers.getClass();
        uiActions.getClass();
        this.state = state;
        this.providers = providers;
        this.uiActions = uiActions;
        // These getters are called exactly once, and every method after this reads the cached
        // objects rather than asking state or providers again.
        hostState = state.getHost();
        metadataStates = state.getMetadata();
        paletteState = state.getPalette();
        dialogState = state.getDialog();
        contentProviders = providers.getContent();
        paletteProviders = providers.getPalette();
    }

    /**
     * Reads the global setting on every call, so toggling artwork download takes effect at the
     * next check without rebuilding the controller.
     */
    public static boolean isLookupAllowed() {
        return SettingsManager.getInstance().isRadioArtworkDownloadEnabled();
    }

    /**
     * Static form that takes the controller explicitly; a null stationId throws before the
     * provider's predicate is consulted.
     */
    public static boolean hasMetadataFor(RadioArtworkFragmentController controller, String stationId) {
        stationId.getClass();
        return controller.contentProviders.getHasMetadataForStation().hasMetadata(stationId);
    }

    public static ContentResolver contentResolverFor(RadioArtworkFragmentController controller) {
        // getContext() is null while the fragment is detached, and this helper then returns null
        // instead of throwing, so callers must accept a null resolver.
        Context context = controller.hostState.getHost().getContext();
        if (context != null) {
            return context.getContentResolver();
        }
        return null;
    }

    public static void requestThemeBackgroundApply(RadioArtworkFragmentController controller) {
        // Only raises the request flag to true on the UI action; no background is applied in this
        // method.
        controller.uiActions.getRequestThemeBackgroundApply().set(true);
    }

    @Override
    public void applyResolvedArtworkPalette(Bitmap bitmap, boolean forceRefresh, String stationId) {
        // Without a fallback surface color, fall back to the theme background color.
        int backgroundColor = paletteState.getMiniArtworkState().getFallbackSurfaceColor() == 0
            ? RadioStationUtils.getBackgroundColor(hostState.getHost().requireContext())
            : paletteState.getMiniArtworkState().getFallbackSurfaceColor();
        RadioFragment radioFragment = hostState.getHost();
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // callback must only run while the host is attached.
        Context radioDialogContext = hostState.getHost().requireContext();
        radioDialogContext.getClass();
        RadioBooleanProvider fragmentAdded = paletteProviders.getFragmentAdded();
        RadioBooleanProvider shouldUseDialogPalette = paletteProviders.getShouldUseDialogPalette();
        RadioBooleanProvider shouldUseMiniPalette = paletteProviders.getShouldUseMiniPalette();
        // The setters of the shared states are passed as method references, so the coordinator
        // writes the station id, bitmap, dialog palette and mini palette colors straight back into
        // the state this controller reads elsewhere.
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        RadioResolvedArtworkState resolvedArtworkState2 = paletteState.getResolvedArtworkState();
        RadioResolvedArtworkState resolvedArtworkState3 = paletteState.getResolvedArtworkState();
        RadioMiniArtworkState miniArtworkState = paletteState.getMiniArtworkState();
        // The coordinator also receives the apply-theme-background and direct refresh-dialog
        // actions, together with the fragment-added and palette-choice predicates that it can
        // consult.
        RadioResolvedArtworkPaletteCoordinator.apply(
            radioFragment, radioDialogContext, bitmap, forceRefresh, stationId, backgroundColor,
            fragmentAdded, shouldUseDialogPalette, shouldUseMiniPalette,
            resolvedArtworkState::updateStationId,
            resolvedArtworkState2::updateBitmap,
            resolvedArtworkState3::updateDialogPaletteColors,
            miniArtworkState::setPaletteColors,
            uiActions.getApplyThemeBackground(), uiActions.getRefreshDialog());
    }

    /**
     * Returns the coordinator's result unchanged and passes applyResolvedArtworkPalette as the
     * palette step, so dialog binding and loader callbacks derive colors through the same path.
     */
    public final boolean applyResolvedArtworkToDialogViews(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        String extra
    ) {
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        return RadioDialogArtworkResultCoordinator.applyResolvedArtworkToDialogViews(
            hostState.getHost(),
            artworkContainer, artworkView, overlayView, extra,
            paletteState.getResolvedArtworkState(),
            this::applyResolvedArtworkPalette);
    }

    @Override
    public Drawable buildRadioStationFallbackDrawable(String stationName, float textSizeDp, int borderWidthPx) {
        // Unlike applyResolvedArtworkPalette, this passes the mini state's fallback surface color
        // even when it is 0, with no substitution by the theme background color.
        Context context = hostState.getHost().requireContext();
        context.getClass();
        return RadioStationFallbackDrawableFactory.build(
            context,
            stationName,
            paletteState.getMiniArtworkState().getFallbackSurfaceColor(),
            textSizeDp, borderWidthPx);
    }

    @Override
    public void logRadioMeta(String message) {
        // A null message throws here rather than reaching the logging consumer.
        message.getClass();
        uiActions.getLogRadioMeta().accept(message);
    }

    @Override
    public void postRefreshRadioNowPlayingDialogIfVisible() {
        // The posted variant is the one handed to handleRemoteArtworkReady, while the failure and
        // palette paths receive the direct refresh action from getRefreshDialog.
        uiActions.getPostRefreshDialog().run();
    }

    @Override
    public void refreshRadioNowPlayingDialogIfVisible() {
        uiActions.getRefreshDialog().run();
    }

    @Override
    public void resetDialogArtworkBeforeStationLogoLoad() {
        // Resets the shared resolved-artwork state, which other methods read afterwards as the
        // current bitmap and station id.
        RadioDialogArtworkResultCoordinator.resetBeforeStationLogoLoad(paletteState.getResolvedArtworkState());
    }

    @Override
    public String sanitizeArtworkUrl(String artworkUrl) {
        RadioFragment radioFragment = hostState.getHost();
        // With no context the filter receives a null resolver. resolveStationLogoUrl calls
        // length() on the result, so this method must not return null there.
        Context context = radioFragment.getContext();
        return ArtworkUrlFilter.getValidUrlWithResolver(artworkUrl, context != null ? context.getContentResolver() : null);
    }

    @Override
    public boolean isAdded() {
        return hostState.getHost().isAdded();
    }

    @Override
    public boolean isDialogArtworkRequestCurrent(ImageView artworkView, String stationId) {
        // Both arguments are required; the decision about whether the view still belongs to this
        // station's request is left entirely to the coordinator.
        artworkView.getClass();
        stationId.getClass();
        return RadioDialogArtworkResultCoordinator.isRequestCurrent(artworkView, stationId);
    }

    @Override
    public void handleRemoteArtworkLoadFailed(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        String extra1,
        String extra2,
        String extra3
    ) {
        // Only extra1 is null-checked, so extra2 and extra3 may reach the coordinator as null.
        String str = extra1;
        String str2 = extra2;
        String str3 = extra3;
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        str.getClass();
        // The station name is read when the failure is reported, not when the request started, so
        // it reflects whatever snapshot is current at that moment.
        String currentSnapshotStationName = contentProviders.getCurrentSnapshotStationNameProvider().get();
        // On failure the coordinator may fall back to a forced artwork refresh or to
        // loadDialogStationLogo, and it receives the direct dialog refresh action.
        RadioDialogArtworkResultCoordinator.handleRemoteArtworkLoadFailed(
            artworkContainer, artworkView, overlayView, str, str2, str3,
            currentSnapshotStationName,
            this::forceNowPlayingArtworkRefresh, this::loadDialogStationLogo, uiActions.getRefreshDialog());
    }

    @Override
    public void handleRemoteArtworkReady(Bitmap bitmap, String stationId1, String stationId2, ImageView artworkView, ImageView overlayView) {
        // stationId2 is required here, while stationId1 is not checked and may be null.
        bitmap.getClass();
        stationId2.getClass();
        artworkView.getClass();
        overlayView.getClass();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        Runnable postRefreshDialog = uiActions.getPostRefreshDialog();
        // The ready path gets the shared resolved state, the palette step, a posted (not direct)
        // dialog refresh and the service notifier, so a successful remote load can update both the
        // dialog and the playback service.
        RadioDialogArtworkResultCoordinator.handleRemoteArtworkReady(
            bitmap, stationId1, stationId2, artworkView, overlayView,
            resolvedArtworkState,
            this::applyResolvedArtworkPalette,
            postRefreshDialog, this::notifyServiceResolvedArtwork);
    }

    /**
     * Used as the cached-artwork branch of bindDialogArtwork. It also receives loadRemoteArtwork,
     * giving the coordinator a network path, plus the palette and service-notification steps.
     */
    public final void applyCachedDialogArtwork(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        RadioNowPlayingSnapshot snapshot,
        RadioDialogArtworkBindPlanner.Plan plan
    ) {
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        snapshot.getClass();
        plan.getClass();
        RadioFragment radioFragment = hostState.getHost();
        RadioArtworkLookupState artworkLookupState = metadataStates.getArtworkLookupState();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        RadioDialogArtworkResultCoordinator.applyCachedArtwork(
            radioFragment,
            artworkContainer, artworkView, overlayView, snapshot, plan,
            artworkLookupState,
            resolvedArtworkState,
            this::applyResolvedArtworkPalette,
            this::loadRemoteArtwork,
            this::notifyServiceResolvedArtwork);
    }

    public final void bindDialogArtwork(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        RadioNowPlayingSnapshot snapshot
    ) {
        // All four arguments must be non-null; each check throws before any state is read.
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        snapshot.getClass();
        RadioMetadataState metadataState = metadataStates.getMetadataState();
        RadioArtworkLookupState artworkLookupState = metadataStates.getArtworkLookupState();
        // The download setting is read fresh on each bind rather than cached in a field.
        boolean isRadioArtworkDownloadEnabled = SettingsManager.getInstance().isRadioArtworkDownloadEnabled();
        // The cache lookup is passed as globalArtworkCache::get, so the coordinator queries the
        // live LruCache whenever it needs a value, not a copy.
        LruCache<String, String> globalArtworkCache = hostState.getGlobalArtworkCache();
        Context context = hostState.getHost().getContext();
        ContentResolver resolver = context != null ? context.getContentResolver() : null;
        // Alias of this captured by the lambda below; the lambda calls the two-argument overload,
        // which always forces the refresh with shouldForce set to true.
        RadioArtworkFragmentController controller = this;
        RadioDialogArtworkBindCoordinator.bind(
            artworkContainer, artworkView, overlayView, snapshot, metadataState,
            artworkLookupState, isRadioArtworkDownloadEnabled,
            globalArtworkCache::get,
            resolver,
            this::applyCachedDialogArtwork, this::loadDialogStationLogo, this::fetchArtworkIfNeeded,
            (artworkUrl, stationId) -> controller.forceNowPlayingArtworkRefresh(artworkUrl, stationId));
    }

    public final void clearCurrentArtworkState() {
        // Clears the lookup, resolved and mini states, but not the metadata state, subtitle or
        // service, which only clearForStationSwitch passes on.
        RadioArtworkResetCoordinator.clearCurrentArtworkState(
            metadataStates.getArtworkLookupState(),
            paletteState.getResolvedArtworkState(),
            paletteState.getMiniArtworkState());
    }

    public final void clearForStationSwitch(String stationId) {
        stationId.getClass();
        RadioArtworkResetCoordinator.clearForStationSwitch(
            stationId,
            metadataStates.getMetadataState(),
            uiActions.getSetStripSubtitle(),
            metadataStates.getArtworkLookupState(),
            paletteState.getResolvedArtworkState(),
            (RadioPlaybackService) contentProviders.getServiceProvider().get());
    }

    public final void clearNowPlayingDialogArtworkViews() {
        // Acts only when the fragment is added and the dialog and its view are both present;
        // otherwise nothing happens.
        if (RadioNowPlayingDialogVisibilityPolicy.isAddedShowingWithView(hostState.getHost().isAdded(),
                dialogState.getDialogLifecycleState().getDialog(), dialogState.getDialogLifecycleState().getView())) {
            View dialogView = dialogState.getDialogLifecycleState().getView();
            // The view is read again and null-checked because the visibility check is given
            // separate getter results, not this reference.
            if (dialogView != null) {
                String currentStationName = contentProviders.getCurrentSnapshotStationNameProvider().get();
                // The fallback is built for the current snapshot station name, with a text size of
                // 22 dp and a border width of 22 px according to the parameter names.
                Drawable fallbackDrawable = buildRadioStationFallbackDrawable(currentStationName, 22.0f, 22);
                RadioNowPlayingDialogArtworkClearer.clear(
                    hostState.getHost(),
                    dialogView,
                    fallbackDrawable);
            }
        }
    }

    /**
     * Clears both the dialog and mini palettes together. refreshThemeState hands this method to
     * its coordinator as the clearing step.
     */
    public final void clearPaletteColors() {
        paletteState.getResolvedArtworkState().clearDialogPalette();
        paletteState.getMiniArtworkState().clearPaletteColors();
    }

    public final String currentActiveStationId() {
        // The pending mini station id and the current service are passed together, and the
        // resolver decides which station counts as active.
        String stationId = dialogState.getPendingMiniStationStore().getStationId();
        return RadioServiceArtworkResolver.currentActiveStationId(stationId, contentProviders.getServiceProvider().get());
    }

    @Override
    public String currentRadioMetaStationLabel() {
        // The label supplier must not yield null, because the check right after throws
        // NullPointerException; the snapshot-name getter below has no such check.
        String str = contentProviders.getCurrentRadioMetaStationLabel().get();
        str.getClass();
        return str;
    }

    @Override
    public String currentRadioSnapshotStationName() {
        return contentProviders.getCurrentSnapshotStationNameProvider().get();
    }

    public final void fetchArtworkIfNeeded(String stationId, String artworkUrl, String logoUrl) {
        RadioFragment radioFragment = hostState.getHost();
        RadioArtworkLookupState artworkLookupState = metadataStates.getArtworkLookupState();
        RadioMetadataState metadataState = metadataStates.getMetadataState();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        RadioNowPlayingDialogLifecycleState dialogLifecycleState = dialogState.getDialogLifecycleState();
        // A new RadioArtworkBooleanProvider and two separate RadioArtworkControllerProviders
        // wrapping this are created on every call, so no lookup shares these objects with an
        // earlier one.
        RadioArtworkBooleanProvider radioArtworkBooleanProvider = new RadioArtworkBooleanProvider();
        RadioBooleanProvider fragmentAdded = paletteProviders.getFragmentAdded();
        // As a method reference this is evaluated only when the coordinator asks, so it yields the
        // station that is active at that moment, not at the time of the call.
        RadioActiveStationIdProvider activeStationIdProvider = this::currentActiveStationId;
        RadioArtworkControllerProviders lookupCallback = new RadioArtworkControllerProviders(this);
        RadioArtworkControllerProviders lookupCallback2 = new RadioArtworkControllerProviders(this);
        LruCache<String, String> globalArtworkCache = hostState.getGlobalArtworkCache();
        Supplier<String> currentRadioMetaStationLabel = contentProviders.getCurrentRadioMetaStationLabel();
        Consumer<String> logRadioMeta = uiActions.getLogRadioMeta();
        // The lookup receives the shared states, the global artwork cache and callbacks into this
        // controller (forced refresh, service notification, remote load), so a lookup can end in
        // any of those paths.
        RadioArtworkLookupCoordinator.lookupIfNeeded(
            radioFragment, stationId, artworkUrl, logoUrl,
            artworkLookupState,
            metadataState,
            resolvedArtworkState,
            dialogLifecycleState,
            radioArtworkBooleanProvider,
            fragmentAdded,
            activeStationIdProvider,
            lookupCallback,
            lookupCallback2,
            globalArtworkCache,
            currentRadioMetaStationLabel,
            logRadioMeta::accept,
            this::forceNowPlayingArtworkRefresh,
            this::notifyServiceResolvedArtwork,
            uiActions.getRefreshDialog(), contentProviders.getSnapshotProvider(),
            this::loadRemoteArtwork
        );
    }

    /**
     * This is the core of the refresh overloads. Only artworkUrl is null-checked, while stationId
     * may be null. The coordinator resets shared state and can call back into palette application,
     * the dialog artwork clearing and the service notification.
     */
    public final void forceNowPlayingArtworkRefresh(String artworkUrl, String stationId, boolean shouldForce) {
        artworkUrl.getClass();
        RadioArtworkLookupState artworkLookupState = metadataStates.getArtworkLookupState();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        RadioMiniArtworkState miniArtworkState = paletteState.getMiniArtworkState();
        RadioArtworkResetCoordinator.forceNowPlayingArtworkRefresh(
            stationId, shouldForce,
            artworkLookupState, resolvedArtworkState, miniArtworkState,
            this::applyResolvedArtworkPalette,
            this::clearNowPlayingDialogArtworkViews,
            this::notifyServiceResolvedArtwork);
    }

    public final void loadDialogStationLogo(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        String extra,
        String extra2,
        String extra3
    ) {
        // extra2 is required here, while extra and extra3 may be null; the loader receives this
        // controller as its Callback.
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        extra2.getClass();
        RadioFragment radioFragment = hostState.getHost();
        RadioDialogArtworkLoader.loadStationLogo(
            radioFragment, this,
            artworkContainer, artworkView, overlayView,
            extra, extra2, extra3);
    }

    public final void loadRemoteArtwork(
        ImageView artworkContainer,
        ImageView artworkView,
        ImageView overlayView,
        String extra,
        String extra2,
        String extra3
    ) {
        // Here the first string is the required one, the reverse of loadDialogStationLogo.
        // refreshDialogFromServiceArtwork passes the resolved URL, the snapshot logo URL and the
        // station id in that order.
        artworkContainer.getClass();
        artworkView.getClass();
        overlayView.getClass();
        extra.getClass();
        RadioFragment radioFragment = hostState.getHost();
        RadioDialogArtworkLoader.loadRemoteArtwork(
            radioFragment, this,
            artworkContainer, artworkView, overlayView,
            extra, extra2, extra3);
    }

    public final void notifyServiceResolvedArtwork(String stationId, String artworkUrl) {
        // When the provider has no service this is a silent no-op, so the resolved artwork is not
        // stored anywhere else.
        RadioPlaybackService service = (RadioPlaybackService) contentProviders.getServiceProvider().get();
        if (service != null) {
            service.updateResolvedArtwork(stationId, artworkUrl);
        }
    }

    public final void refreshDialogFromServiceArtwork(String stationId) {
        stationId.getClass();
        // Each guard below returns silently: dialog not visible, empty service URL, no snapshot,
        // no view, or any of the three image views missing.
        if (RadioNowPlayingDialogVisibilityPolicy.isAddedShowingWithView(hostState.getHost().isAdded(),
                dialogState.getDialogLifecycleState().getDialog(), dialogState.getDialogLifecycleState().getView())) {
            String resolveCurrentServiceResolvedArtworkUrl = resolveCurrentServiceResolvedArtworkUrl(stationId);
            if (!TextUtils.isEmpty(resolveCurrentServiceResolvedArtworkUrl)) {
                RadioNowPlayingSnapshot snapshot = contentProviders.getSnapshotProvider().get();
                if (snapshot != null) {
                    View dialogView = dialogState.getDialogLifecycleState().getView();
                    if (dialogView != null) {
                        ImageView logoView = dialogView.findViewById(R.id.radio_now_playing_logo);
                        ImageView fallbackLogoView = dialogView.findViewById(R.id.radio_now_playing_fallback_logo);
                        ImageView fallbackIconView = dialogView.findViewById(R.id.radio_now_playing_fallback_icon);
                        if (logoView != null && fallbackLogoView != null && fallbackIconView != null) {
                            // The key is built from the literal prefix service:, the station id
                            // passed through trimToEmpty, a colon and the resolved URL. It is set
                            // on all three views before loading.
                            RadioDialogArtworkBindCoordinator.setRequestKey(
                                logoView, fallbackLogoView, fallbackIconView,
                                "service:" + RadioArtworkFragmentControllerKt.trimToEmpty(stationId) + ":"
                                    + resolveCurrentServiceResolvedArtworkUrl);
                            loadRemoteArtwork(logoView, fallbackLogoView, fallbackIconView,
                                resolveCurrentServiceResolvedArtworkUrl == null ? "" : resolveCurrentServiceResolvedArtworkUrl,
                                snapshot.logoUrl, stationId);
                        }
                    }
                }
            }
        }
    }

    public final void refreshThemeState() {
        // The stored theme signature is cleared first, before the coordinator is called with the
        // current state.
        paletteState.getThemeRefreshState().clearSignature();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        // Adapter that lets the refresh coordinator obtain a bitmap through
        // withCurrentArtworkBitmap, using this controller's state and dialog view.
        RadioArtworkBitmapLoaderAction artworkBitmapLoader = new RadioArtworkBitmapLoaderAction() {
            @Override
            public void load(RadioNowPlayingSnapshot snapshot, RadioArtworkBitmapConsumer consumer) {
                withCurrentArtworkBitmap(snapshot, consumer);
            }
        };
        Runnable refreshDialog = uiActions.getRefreshDialog();
        // The bitmap, station id and snapshot are read once here, so later changes to the shared
        // state during the refresh are not reflected in these arguments.
        RadioArtworkThemeRefreshCoordinator.refresh(
            resolvedArtworkState.getBitmap(),
            resolvedArtworkState.getStationId(),
            contentProviders.getSnapshotProvider().get(),
            this::applyResolvedArtworkPalette,
            artworkBitmapLoader,
            this::clearPaletteColors,
            () -> requestThemeBackgroundApply(this),
            refreshDialog);
    }

    public final String resolveCurrentServiceResolvedArtworkUrl(String stationId) {
        RadioFragment radioFragment = hostState.getHost();
        RadioPlaybackService service = (RadioPlaybackService) contentProviders.getServiceProvider().get();
        // A detached fragment gives a null resolver, which is passed on together with a possibly
        // null service.
        Context context = radioFragment.getContext();
        return RadioServiceArtworkResolver.resolveCurrentArtworkUrl(service, stationId, context != null ? context.getContentResolver() : null);
    }

    public final String resolveStationLogoUrl(String primaryUrl, String fallbackUrl) {
        // For example, if the primary URL sanitizes to "" the fallback is sanitized and returned,
        // and that too may be "".
        String sanitizeArtworkUrl = sanitizeArtworkUrl(primaryUrl);
        if (sanitizeArtworkUrl.length() > 0) {
            return sanitizeArtworkUrl;
        }
        return sanitizeArtworkUrl(fallbackUrl);
    }

    public final void withCurrentArtworkBitmap(RadioNowPlayingSnapshot snapshot, RadioArtworkBitmapConsumer consumer) {
        snapshot.getClass();
        consumer.getClass();
        RadioFragment radioFragment = hostState.getHost();
        // requireContext() makes this throw when the fragment is detached, just as in
        // applyResolvedArtworkPalette.
        Context radioDialogContext = hostState.getHost().requireContext();
        radioDialogContext.getClass();
        Bitmap bitmap = paletteState.getResolvedArtworkState().getBitmap();
        // The station id and URL come from the lookup state, while the bitmap comes from the
        // resolved state, so the two can describe different stations if they have drifted apart.
        String stationId = metadataStates.getArtworkLookupState().getStationId();
        String artworkUrl = metadataStates.getArtworkLookupState().getArtworkUrl();
        View view = dialogState.getDialogLifecycleState().getView();
        RadioResolvedArtworkState resolvedArtworkState = paletteState.getResolvedArtworkState();
        // The dialog view may be null, and the loader can store a new bitmap through
        // resolvedArtworkState::updateBitmap before handing it to the consumer.
        RadioNowPlayingArtworkBitmapLoader.load(
            radioFragment,
            radioDialogContext,
            bitmap,
            snapshot,
            stationId, artworkUrl, view,
            resolvedArtworkState::updateBitmap,
            consumer
        );
    }

    /**
     * Two-argument form: it always forces, delegating with shouldForce set to true.
     */
    public final void forceNowPlayingArtworkRefresh(String artworkUrl, String stationId) {
        artworkUrl.getClass();
        forceNowPlayingArtworkRefresh(artworkUrl, stationId, true);
    }

    /**
     * Single-argument form: it resolves the active station at the time of the call and then goes
     * through the forcing two-argument overload.
     */
    public final void forceNowPlayingArtworkRefresh(String artworkUrl) {
        artworkUrl.getClass();
        forceNowPlayingArtworkRefresh(artworkUrl, currentActiveStationId());
    }

    /**
     * Convenience constructor: it unpacks a combined context and applies the same null checks and
     * field caching as the main constructor.
     */
    public RadioArtworkFragmentController(RadioArtworkControllerContext context) {
        this(context.getState(), context.getProviders(), context.getUiActions());
    }
}
