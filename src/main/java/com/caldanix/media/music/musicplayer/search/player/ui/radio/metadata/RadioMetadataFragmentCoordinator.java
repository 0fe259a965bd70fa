/*
 * Static helpers that a radio fragment calls to keep its now-playing metadata in step with the
 * shared player. attach and detach register a Player.Listener through
 * RadioMetadataListenerCoordinator and store the outcome in RadioMetadataListenerState. Raw
 * now-playing strings then reach the fragment through a RadioRawMetadataAction.
 * handleMetadataChanged passes that raw text, with the current metadata, artwork and strip state,
 * to RadioMetadataUpdateCoordinator.resolve and carries out the flags of the result. The remaining
 * helpers read the same state objects to build the display title, the station label, the lyrics
 * button and a lyrics search, and no state is held here.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogArtworkFetchAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.privelor.jukebox.RadioPlaybackService;

import unnamed.AppLogger;
import androidx.fragment.app.Fragment;
import unnamed.CommonUtils;
import unnamed.FontLoader;
import androidx.media3.common.Player;
import unnamed.StationTitleCleaner;

public final class RadioMetadataFragmentCoordinator {
    /**
     * Shared instance; every method is static and the class has no fields, so the instance carries
     * no state.
     */
    public static final RadioMetadataFragmentCoordinator INSTANCE = new RadioMetadataFragmentCoordinator();

    private RadioMetadataFragmentCoordinator() {
    }

    /**
     * Sets the cleaned stream title as the strip subtitle only while the station has no real
     * metadata. A title that cleans to empty is dropped before the predicate is asked or anything
     * is logged. The predicate's answer is logged either way, so the trace shows why a subtitle
     * was or was not set.
     */
    public static final void applyFallbackStationSubtitle(
            String rawTitle,
            String stationId,
            String station,
            RadioStationMetadataNullablePredicate hasRealMetadata,
            RadioMetadataParser.Logger log,
            RadioStripSubtitleSetter setStripSubtitle
    ) {
        String cleanRaw = StationTitleCleaner.cleanTitle(rawTitle);
        if (cleanRaw.length() == 0) {
            return;
        }
        boolean realMetadata = hasRealMetadata.hasMetadata(stationId);
        log.log(
                "event=fallback_subtitle station="
                        + station
                        + " raw="
                        + cleanRaw
                        + " hasRealMetadata="
                        + realMetadata
        );
        if (!realMetadata) {
            setStripSubtitle.set(stationId, cleanRaw);
        }
    }

    /**
     * Does nothing, and leaves the state unchanged, when canAttach fails. The two anonymous
     * callbacks adapt the caller's logger and raw-metadata action to the coordinator's interfaces.
     * As a result, initial now-playing text read during attach goes through the same onRawMetadata
     * path as later updates.
     */
    public static final void attach(
            Fragment baseFragment2,
            String tag,
            RadioMetadataListenerState listenerState,
            final Player.Listener listener,
            final String station,
            final RadioMetadataParser.Logger log,
            final RadioRawMetadataAction onRawMetadata
    ) {
        if (!canAttach(baseFragment2, listenerState)) {
            return;
        }
        boolean attached = RadioMetadataListenerCoordinator.attach(tag, listener, station, new RadioMetadataLogCallback() {
            @Override
            public void log(String message) {
                log.log(message);
            }
        }, new RadioMetadataNowPlayingCallback() {
            @Override
            public void onNowPlaying(String nowPlaying) {
                onRawMetadata.onChanged(nowPlaying);
            }
        });
        // The coordinator returns false when there is no player or an exception was caught. In
        // that case canReceiveCallbacks reports false afterwards.
        listenerState.setAttached(attached);
    }

    /**
     * Combines the state's own permission flag with the fragment's added state, context, view and
     * lifecycle. RadioMetadataListenerPolicy decides how these combine.
     */
    public static final boolean canAttach(Fragment baseFragment2, RadioMetadataListenerState listenerState) {
        return RadioMetadataListenerPolicy.canAttach(
                listenerState.isAttachAllowed(),
                baseFragment2.isAdded(),
                baseFragment2.getContext(),
                baseFragment2.getView(),
                baseFragment2.getLifecycle()
        );
    }

    /**
     * True only while the attach conditions still hold and a previous attach succeeded. A fragment
     * that has lost its view reports false here even if its listener is still registered.
     */
    public static final boolean canReceiveCallbacks(Fragment baseFragment2, RadioMetadataListenerState listenerState) {
        return canAttach(baseFragment2, listenerState) && listenerState.isAttached();
    }

    /**
     * Unlike attach, this runs without checking the fragment, so it can be called during teardown.
     * The coordinator's detach returns false in every path, so the state is always marked not
     * attached afterwards, even if removing the listener threw.
     */
    public static final void detach(
            String tag,
            RadioMetadataListenerState listenerState,
            final Player.Listener listener,
            final String station,
            final RadioMetadataParser.Logger log
    ) {
        boolean attached = RadioMetadataListenerCoordinator.detach(tag, listener, station, new RadioMetadataLogCallback() {
            @Override
            public void log(String message) {
                log.log(message);
            }
        });
        listenerState.setAttached(attached);
    }

    /**
     * Every decision is made by RadioMetadataUpdateCoordinator.resolve. It sees the raw text
     * together with the current artist, song, station, in-flight artwork key, last song key, strip
     * subtitle and whether the station has real metadata. When the result says not to apply,
     * nothing changes. Otherwise state is updated first and the side effects run afterwards, so
     * the artwork fetch, lyrics button and dialog refresh all see the new song and artist.
     */
    public static final void handleMetadataChanged(
            String rawMetadata,
            String stationKey,
            String stationRadioLabel,
            RadioMetadataState metadataState,
            RadioArtworkLookupState artworkState,
            RadioStripSubtitleState stripState,
            RadioStationMetadataNullablePredicate hasRealMetadata,
            RadioMetadataParser.Logger log,
            RadioStripSubtitleSetter setStripSubtitle,
            RadioDialogArtworkFetchAction fetchArtwork,
            Runnable updateLyricsButton,
            Runnable refreshDialog
    ) {
        RadioMetadataUpdateResult update = RadioMetadataUpdateCoordinator.resolve(
                rawMetadata,
                stationKey,
                stationRadioLabel,
                metadataState.getArtist(),
                metadataState.getSong(),
                metadataState.getStationId(),
                artworkState.getInFlightKey(),
                metadataState.getLastSongKey(),
                stripState.getSubtitle(),
                hasRealMetadata.hasMetadata(stationKey),
                log
        );
        if (!update.shouldApply) {
            return;
        }
        metadataState.apply(update);
        // The artwork in-flight key is overwritten from the result on every applied update, before
        // any fetch starts.
        artworkState.markInFlight(update.currentArtistArtworkInFlightKey);
        String stripSubtitle = update.stripSubtitle;
        // A null strip subtitle leaves the strip as it is.
        if (stripSubtitle != null) {
            setStripSubtitle.set(stationKey, stripSubtitle);
        }
        if (update.shouldFetchArtwork) {
            // Song and artist are read back from metadataState after apply, so the fetch uses the
            // values just stored.
            fetchArtwork.fetch(metadataState.getSong(), metadataState.getArtist(), stationKey);
        }
        if (update.shouldUpdateLyrics) {
            updateLyricsButton.run();
        }
        if (update.shouldRefreshDialog) {
            refreshDialog.run();
        }
    }

    public static final boolean hasMetadataForStation(String stationId, RadioMetadataState metadataState) {
        // The stored metadata must be for this station and hold a song and an artist.
        return CommonUtils.isValidEntry(stationId, metadataState.getStationId(), metadataState.getSong(), metadataState.getArtist());
    }

    /**
     * Prefers a query built from a saved radio recording matched by stationLabelAndGenre. Only
     * when no such query is found does it fall back to the live song and artist, and it calls
     * onFailedToOpenLyrics when those are not enough for a query. It returns silently while the
     * fragment is not added, since requireContext would throw then.
     */
    public static final void openLyricsSearch(
            Fragment baseFragment2,
            RadioMetadataState metadataState,
            String stationLabelAndGenre,
            Runnable onFailedToOpenLyrics
    ) {
        if (!baseFragment2.isAdded()) {
            return;
        }
        Context requireContext = baseFragment2.requireContext();
        RecordingLyricsQuery recordingQuery = RadioMetadataFragmentCoordinatorKt.resolveRecordingLyricsQuery(requireContext, stationLabelAndGenre);
        if (recordingQuery != null) {
            LyricsSearch.open(requireContext, recordingQuery.getTitle(), recordingQuery.getArtist());
            return;
        }
        if (!metadataState.hasLyricsQueryData()) {
            onFailedToOpenLyrics.run();
            return;
        }
        LyricsSearch.open(requireContext, metadataState.getSong(), metadataState.getArtist());
    }

    /**
     * Null or blank raw text is replaced by radioStartPlaceholderText.
     * FontLoader.buildDisplayTitle then chooses the shown text from song, artist, strip station
     * and subtitle, and the live-stream placeholder. The metadata predicate is queried with the
     * resolved now-playing text as its key.
     */
    public static final String resolveNowPlayingText(
            String rawNowPlaying,
            String liveStreamPlaceholderTitle,
            String radioStartPlaceholderText,
            RadioMetadataState metadataState,
            RadioStripSubtitleState stripState,
            RadioStationMetadataNullablePredicate hasRealMetadata
    ) {
        String nowPlaying = RadioMetadataFragmentCoordinatorKt.trimToEmpty(rawNowPlaying);
        if (nowPlaying.length() == 0) {
            nowPlaying = radioStartPlaceholderText;
        }
        return FontLoader.buildDisplayTitle(
                metadataState.getSong(),
                metadataState.getArtist(),
                nowPlaying,
                stripState.getStationId(),
                stripState.getSubtitle(),
                liveStreamPlaceholderTitle,
                hasRealMetadata.hasMetadata(nowPlaying)
        );
    }

    /**
     * A null playback service, id or title becomes an empty string. The formatter therefore always
     * gets non-null current values, alongside the pending station's id and title.
     */
    public static final String stationLabel(RadioPlaybackService playbackService, RadioMiniPlayerPendingStationStore pendingStationStore) {
        String currentStationId = playbackService != null ? playbackService.getCurrentStationId() : null;
        String currentStationTitle = playbackService != null ? playbackService.getCurrentStationTitle() : null;
        return RadioStationLabelFormatter.format(
                currentStationId != null ? currentStationId : "",
                currentStationTitle != null ? currentStationTitle : "",
                pendingStationStore.getStationId(),
                pendingStationStore.getTitle()
        );
    }

    /**
     * The lyrics button is driven only by the current artist and song.
     */
    public static final void updateLyricsButton(RadioMiniPlayerViewState miniPlayerViewState, RadioMetadataState metadataState) {
        RadioLyricsButtonPresenter.apply(miniPlayerViewState.getLyricsButton(), metadataState.getArtist(), metadataState.getSong());
    }
}
