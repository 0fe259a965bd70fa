/*
 * A radio screen fragment base that holds no logic of its own. Each lifecycle step, menu, player,
 * theme studio and host navigation call is passed to one of six controllers, which subclasses
 * supply through abstract accessors. The accessors are called again for every forwarded event and
 * are not cached, so any state that must last between calls lives in the objects they return.
 * Lifecycle forwarding keeps a fixed order around the super call: setup hooks run after super,
 * teardown hooks run before it, and pause and stop have hooks on both sides. Back presses reach
 * the controller through a callback that is registered once the view exists.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentExternalHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostCallbackController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackHostCallbackController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostMenuController;
import com.privelor.jukebox.model.Station;

import java.util.List;

import unnamed.PlayerStateListener;
import unnamed.PlaybackEvent;

public abstract class RadioFragmentCallbackBase extends BaseFragment implements
        PlayerStateListener,
        SkinFragment.EmbeddedHost,
        HomeRootFragment.PreviewTransformHost {

    // Entry point for the back-press callback registered in onViewCreated.
    public static boolean invokeBackPress(RadioFragmentCallbackBase base) {
        return onViewCreated$lambda$0(base);
    }

    /**
     * Used by both the onViewCreated lambda and invokeBackPress, so both paths give the same
     * answer: true when the fragment host controller's consumeBackPress handled the press.
     */
    private static final boolean onViewCreated$lambda$0(RadioFragmentCallbackBase base) {
        return base.consumeBackPress();
    }

    /**
     * Supplies the controller behind every radioHost method below; a null return makes each of
     * those methods throw NullPointerException.
     */
    public abstract RadioFragmentExternalHostController radioExternalHostCallbacks();

    /**
     * Supplies the lifecycle controller, which handles view creation, saved state, screen name and
     * back presses as well as the start, resume, pause, stop and destroy hooks.
     */
    public abstract RadioFragmentHostCallbackController radioFragmentHostCallbacks();

    /**
     * Supplies the controller that receives player state, errors, queue changes, station selection
     * and the queue context synced from navigation.
     */
    public abstract RadioPlaybackHostCallbackController radioPlaybackHostCallbacks();

    public abstract RadioSharedRequestFragmentController radioSharedRequestCallbacks();

    /**
     * Supplies the controller for every theme studio preview, embedded skin editor and theme
     * refresh call.
     */
    public abstract RadioThemeStudioHostFragmentController radioThemeStudioHostCallbacks();

    public abstract RadioToolbarHostMenuController radioToolbarHostMenuCallbacks();

    @Override
    public void applyThemeStudioPreviewBackdrop(boolean dark, String imagePath, int opacityPercent) {
        radioThemeStudioHostCallbacks().applyPreviewBackdrop(dark, imagePath, opacityPercent);
    }

    @Override
    public void applyThemeStudioPreviewTransform(float scale, float translateX, float translateY) {
        radioThemeStudioHostCallbacks().applyPreviewTransform(scale, translateX, translateY);
    }

    @Override
    public void clearThemeStudioPreviewBackdrop() {
        radioThemeStudioHostCallbacks().clearPreviewBackdrop();
    }

    @Override
    public void clearThemeStudioPreviewTransform() {
        radioThemeStudioHostCallbacks().clearPreviewTransform();
    }

    public final boolean consumeBackPress() {
        return radioFragmentHostCallbacks().consumeBackPress();
    }

    public final void consumePendingSharedNowPlayingDialogRequest() {
        radioSharedRequestCallbacks().consumePendingSharedNowPlayingDialogRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. savedInstanceState is null on a first creation and holds
        // saved entries after a recreation.
        radioFragmentHostCallbacks().onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Called after super, so the controller's items are added after any items the base class
        // inflates.
        radioToolbarHostMenuCallbacks().onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is fully delegated and super.onCreateView is never called, so the controller
        // must build and return the root view.
        return radioFragmentHostCallbacks().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the controller can still clean up before the base class
        // finishes destroying the fragment.
        radioFragmentHostCallbacks().beforeDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the controller can release views and listeners while
        // the view hierarchy still exists.
        radioFragmentHostCallbacks().beforeDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onEmbeddedSkinEditorCloseRequested(boolean closeHomeLayer) {
        // closeHomeLayer is not passed on, so the controller cannot tell the two kinds of close
        // request apart.
        radioThemeStudioHostCallbacks().onEmbeddedSkinEditorCloseRequested();
    }

    @Override
    public void onEmbeddedSkinEditorContentChanged(boolean hasContent) {
        radioThemeStudioHostCallbacks().onEmbeddedSkinEditorContentChanged(hasContent);
    }

    @Override
    public void onNowPlayingMetadataChanged(String stationId, String title, String artist) {
        // Only stationId and title are passed on; artist is dropped.
        radioPlaybackHostCallbacks().onNowPlayingMetadataChanged(stationId, title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller handles the item first; the base class sees it only when the controller
        // returns false.
        if (radioToolbarHostMenuCallbacks().onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // beforePause runs ahead of the base class's pause work and afterPause runs after it, so
        // the controller can act on either side.
        radioFragmentHostCallbacks().beforePause();
        super.onPause();
        radioFragmentHostCallbacks().afterPause();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        radioPlaybackHostCallbacks().onPlayerError(error);
    }

    @Override
    public void onQueueChanged(boolean hasQueue, boolean isPlaying) {
        radioPlaybackHostCallbacks().onQueueChanged(hasQueue, isPlaying);
    }

    @Override
    public void onResume() {
        super.onResume();
        // afterResume runs only after the base class has finished resuming.
        radioFragmentHostCallbacks().afterResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The controller writes into outState after super has stored its own entries, so a
        // matching key from the controller would overwrite a base entry.
        radioFragmentHostCallbacks().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        radioFragmentHostCallbacks().afterStart();
    }

    @Override
    public void onStateChanged(boolean hasStation, int playbackState) {
        radioPlaybackHostCallbacks().onStateChanged(hasStation, playbackState);
    }

    @Override
    public void onStationSelected(String stationId, String stationName, String streamUrl, String favicon, String tags, String country, String codec, int bitrate) {
        radioPlaybackHostCallbacks().onStationSelected(stationId, stationName, streamUrl, favicon, tags, country, codec, bitrate);
    }

    @Override
    public void onStop() {
        // Has the same two-sided shape as onPause: beforeStop runs ahead of super.onStop and
        // afterStop runs after it.
        radioFragmentHostCallbacks().beforeStop();
        super.onStop();
        radioFragmentHostCallbacks().afterStop();
    }

    @Override
    public void onThemeRefresh(PlaybackEvent event) {
        radioThemeStudioHostCallbacks().onThemeRefresh(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is valid only once a view exists, so the back-press callback is
        // registered here and not in onCreate. The controller's onViewCreated runs after the
        // registration.
        BackPressCallbacks.register(this, getViewLifecycleOwner(), () -> onViewCreated$lambda$0(this));
        radioFragmentHostCallbacks().onViewCreated();
    }

    public final void radioHostApplyTopTabVisibilityOverride(boolean hidden) {
        // The radioHost methods let other screens drive navigation and host UI through this
        // fragment; each one is a direct call to the external host controller.
        radioExternalHostCallbacks().applyTopTabVisibilityOverride(hidden);
    }

    public final boolean radioHostClearRadioQueueFromSheet() {
        // Returns the controller's answer unchanged.
        return radioExternalHostCallbacks().clearRadioQueueFromSheet();
    }

    public final void radioHostOnRadioLibraryMutationCommitted() {
        radioExternalHostCallbacks().onRadioLibraryMutationCommitted();
    }

    public final void radioHostOpenFavoriteGenrePath() {
        radioExternalHostCallbacks().openFavoriteGenrePath();
    }

    public final void radioHostOpenHome() {
        radioExternalHostCallbacks().openHome();
    }

    public final void radioHostOpenPodcastEpisodes(Station station, boolean replaceCurrentScreen, String errorMessage, boolean fromTabTransition) {
        radioExternalHostCallbacks().openPodcastEpisodes(station, replaceCurrentScreen, errorMessage, fromTabTransition);
    }

    public final void radioHostOpenRadioBlacklist() {
        radioExternalHostCallbacks().openRadioBlacklist();
    }

    public final void radioHostOpenRadioFavorites() {
        radioExternalHostCallbacks().openRadioFavorites();
    }

    public final void radioHostOpenRadioFavoritesLegacy() {
        radioExternalHostCallbacks().openRadioFavoritesLegacy();
    }

    public final void radioHostOpenRadioSearch() {
        radioExternalHostCallbacks().openRadioSearch();
    }

    public final void radioHostOpenRecordings() {
        radioExternalHostCallbacks().openRecordings();
    }

    public final void radioHostRotateEngagementPromoForScreenNavigation() {
        radioExternalHostCallbacks().rotateEngagementPromoForScreenNavigation();
    }

    public final void radioHostSetPagerUserInputEnabledForNestedShelf(boolean enabled) {
        radioExternalHostCallbacks().setPagerUserInputEnabledForNestedShelf(enabled);
    }

    public final void radioHostShowLoadingStateForStation(Station station) {
        radioExternalHostCallbacks().showLoadingStateForStation(station);
    }

    public final void radioHostShowOverflowMenuFromHost(View anchor) {
        radioExternalHostCallbacks().showOverflowMenu(anchor);
    }

    @Override
    public void refreshThemeStudioHostUi() {
        radioThemeStudioHostCallbacks().refreshHostUi();
    }

    @Override
    public String screenName() {
        // The screen name comes from the lifecycle controller, not from this class.
        return radioFragmentHostCallbacks().screenName();
    }

    @Override
    public void setThemeStudioPreviewMode(boolean active) {
        radioThemeStudioHostCallbacks().setPreviewMode(active);
    }

    public final void syncQueueContextFromNavigation(List<? extends Station> stations, int startIndex, String contextId, String exclusionMode, String sort, String order, String exclusionCategories, String error, String query, String genre, String country, String type) {
        // All twelve arguments are passed through in the same order without change; stations may
        // be a list of any Station subtype.
        radioPlaybackHostCallbacks().syncQueueContextFromNavigation(stations, startIndex, contextId, exclusionMode, sort, order, exclusionCategories, error, query, genre, country, type);
    }
}
