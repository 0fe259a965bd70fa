/*
 * Static entry points let UI code query and control radio and podcast playback without binding to
 * the service. Each static method either reads the running instance from
 * RadioPlaybackService2.activeService, or forwards to or reads from a helper such as
 * RadioPlaybackUtils, RadioStationUtils, AppUtils4 or AudioUtil, mostly returning its result
 * unchanged. When activeService is null, the methods that read it return 0, null or false, or do
 * nothing. Pending UI preview data lives in AppUtils4's static session fields rather than in the
 * service. Bound clients get one binder per service instance, built around the service itself.
 */
package com.privelor.jukebox;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import unnamed.PlaybackUiHelper;
import unnamed.AppUtils3;
import unnamed.RadioDispatcher;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioStationUtils;
import unnamed.PlaybackCompanion;
import unnamed.CollectionUtils;
import unnamed.RadioServiceBinding;
import unnamed.AppUtils4;
import unnamed.VolatileFlag;
import unnamed.AudioUtil;
import unnamed.RadioSnapshotHolder;
import unnamed.StreamUrls;

public final class RadioPlaybackService extends RadioPlaybackService2 {
    public static final PlaybackCompanion Companion = new PlaybackCompanion();
    public static final int RECORDING_REPEAT_OFF = 0;
    public static final int RECORDING_REPEAT_ALL = 1;
    public static final int RECORDING_REPEAT_ONE = 2;
    /**
     * Created once per instance, so every client bound through onBind shares this single binder
     * wrapping this service.
     */
    private final IBinder serviceBinder = new RadioServiceBinding(this);

    /**
     * Forwards stationId to AppUtils4.clearConfigIfMismatch; AppUtils4 also holds the session
     * fields read by the getPendingUiPreview getters.
     */
    public static final void clearUiStationSelectionPreview(String stationId) {
        Companion.getClass();
        // The getClass results are discarded; reading RadioPlaybackService2.Companion, a static
        // field, initializes that class before its static state is used.
        RadioPlaybackService2.Companion.getClass();
        AppUtils4.clearConfigIfMismatch(stationId);
    }

    /**
     * Returns whatever RadioPlaybackUtils.getPlaybackVolume gives for the context; no other work
     * happens in this method.
     */
    public static final float cycleActivePodcastPlaybackSpeed(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getPlaybackVolume(context);
    }

    /**
     * The dispatcher is built even when no service runs, but it is invoked only on an active
     * service; otherwise the selection goes nowhere from here.
     */
    public static final void dispatchUiStationSelectionPreview(Station station, String tag, String title, String subtitle, int position) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        RadioDispatcher dispatcher = new RadioDispatcher(station, tag, title, subtitle, position);
        // Copying the static into a local means the null check and the invoke see the same
        // instance even if activeService changes in between.
        RadioPlaybackService2 radioPlaybackService = RadioPlaybackService2.activeService;
        if (radioPlaybackService != null) {
            dispatcher.invoke(radioPlaybackService);
        }
    }

    public static final String getActiveCurrentStationId() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getCurrentStationUrl();
    }

    /**
     * Returns RadioPlaybackUtils.getPlaybackPosition's long as is.
     */
    public static final long getActiveDurationMs() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getPlaybackPosition();
    }

    public static final float getActivePodcastPlaybackSpeed(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getCurrentVolume(context);
    }

    public static final long getActivePositionMs() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getPlayerPosition();
    }

    /**
     * Yields 0 when no service is active, when its player is null, or when getAudioSessionId
     * throws; otherwise it yields the player's id.
     */
    public static final int getActiveRadioAudioSessionId() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        int sessionId = 0;
        // Held as a Number so the single return covers both paths; with no active service it stays
        // at 0.
        Number result = 0;
        RadioPlaybackService2 radioPlaybackService = RadioPlaybackService2.activeService;
        if (radioPlaybackService != null) {
            ExoPlayer player = radioPlaybackService.player;
            if (player != null) {
                // Falls back to 0 when the player can't report its session id.
                try {
                    // The cast sits inside the try, so a player that is not a ExoPlayer also
                    // yields 0 instead of failing.
                    sessionId = player.getAudioSessionId();
                } catch (Exception e) {}
            }
            // Reached only with an active service, so a service whose player is null still returns
            // 0 here.
            result = sessionId;
        }
        return result.intValue();
    }

    /**
     * Returns the running service's mStation, or null when no service is active.
     */
    public static final Station getActiveRecordingStation() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        RadioPlaybackService2 radioPlaybackService = RadioPlaybackService2.activeService;
        if (radioPlaybackService != null) {
            return radioPlaybackService.mStation;
        }
        return null;
    }

    public static final String getActiveRecordingUrl() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getPlaybackUri();
    }

    /**
     * Typed as RadioPlaybackService, while activeService is a RadioPlaybackService2; the lookup is
     * left to RadioPlaybackUtils.getRadioService.
     */
    public static final RadioPlaybackService getActiveService() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getRadioService();
    }

    /**
     * A null station returns an empty string before the helper is called, so RadioStationUtils
     * never sees null from here.
     */
    public static final String getLastPodcastEpisodeStationId(Context context, Station station) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        if (station == null) {
            return "";
        }
        return RadioStationUtils.getLastPodcastEpisodeStationId(context, station);
    }

    public static final Station getLastPodcastMiniSnapshot(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // init must run before the next line dereferences RadioSnapshotHolder.instance.
        RadioSnapshotHolder.init(context);
        // Parses the stored podcast snapshot and keeps only the first station; an empty parse
        // yields null, which is passed to isPodcastStation as is.
        Station station = (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(RadioSnapshotHolder.instance.podcastSnapshot));
        // Only a station that StreamUrls.isPodcastStation accepts is returned; anything else gives
        // null.
        if (StreamUrls.isPodcastStation(station)) {
            return station;
        }
        return null;
    }

    public static final Station getLastRadioMiniSnapshot(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.getCurrentStation(context);
    }

    /**
     * The pending preview getters read AppUtils4 statics with no service check: logo from
     * sessionExtra, station id from sessionKey, subtitle from sessionToken, title from
     * sessionSecret and update time from sessionTimestamp.
     */
    public static final String getPendingUiPreviewLogo() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AppUtils4.sessionExtra;
    }

    public static final String getPendingUiPreviewStationId() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AppUtils4.sessionKey;
    }

    public static final String getPendingUiPreviewSubtitle() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AppUtils4.sessionToken;
    }

    public static final String getPendingUiPreviewTitle() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AppUtils4.sessionSecret;
    }

    public static final long getPendingUiPreviewUpdatedAtMs() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AppUtils4.sessionTimestamp;
    }

    /**
     * Reads the saved speed through AudioUtil with no service involved, unlike
     * getActivePodcastPlaybackSpeed, which goes through RadioPlaybackUtils.
     */
    public static final float getPodcastPlaybackSpeed(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return AudioUtil.getSavedPlaybackSpeed(context);
    }

    public static final long getSavedPodcastPositionMs(Context context, Station station) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Only a station whose mt matches "podcast_episode" ignoring case gets a stored position;
        // for example "PODCAST_EPISODE" qualifies, while a null station or mt "radio" returns 0.
        if (station != null && "podcast_episode".equalsIgnoreCase(station.mt)) {
            return RadioStationUtils.getPodcastPosition(context, station);
        }
        return 0L;
    }

    public static final boolean hasActiveAudioFocus() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Starts as false, so an inactive service reports no focus.
        Boolean hasFocus = Boolean.FALSE;
        RadioPlaybackService2 radioPlaybackService = RadioPlaybackService2.activeService;
        if (radioPlaybackService != null) {
            VolatileFlag focusState = radioPlaybackService.audioFocusState;
            // True only when the service has an audioFocusState and its flag is set; the Boolean
            // unboxes on return and is never null.
            hasFocus = focusState != null && focusState.flag;
        }
        return hasFocus;
    }

    public static final boolean hasSavedPodcastProgress(Context context, Station station) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // The station is passed without the null check done by the two methods above, so null
        // handling rests with hasPlayedOverFiveSeconds.
        return RadioStationUtils.hasPlayedOverFiveSeconds(context, station);
    }

    public static final boolean isActiveAudiobookEpisode() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.isPlaying unchanged.
        return RadioPlaybackUtils.isPlaying();
    }

    public static final boolean isActivePlaybackSeekable() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.isCurrentStationFavorite unchanged.
        return RadioPlaybackUtils.isCurrentStationFavorite();
    }

    public static final boolean isActivePodcastEpisode() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.isPlaybackActive unchanged.
        return RadioPlaybackUtils.isPlaybackActive();
    }

    public static final boolean isActiveRecordingPlayback() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.isCurrentStationValid unchanged.
        return RadioPlaybackUtils.isCurrentStationValid();
    }

    public static final boolean isActiveStationBuffering() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.isBuffering();
    }

    public static final boolean isActiveStationPlaying() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.isPlayingOrBuffering, so a buffering station also counts as
        // playing.
        return RadioPlaybackUtils.isPlayingOrBuffering();
    }

    public static final boolean isActiveStationSession() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        return RadioPlaybackUtils.hasStationUrl();
    }

    public static final boolean isAndroidAutoConnected() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Reads PlaybackUiHelper.isInitialized directly, while setAndroidAutoConnected writes
        // through RadioPlaybackUtils.setAndroidAutoConnected.
        return PlaybackUiHelper.isInitialized;
    }

    public static final boolean matchesActiveStation(Station station) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // The station comparison itself is done by RadioPlaybackUtils.isCurrentStation.
        return RadioPlaybackUtils.isCurrentStation(station);
    }

    /**
     * With an active service, logs RADIO_EQ_UI_REFRESH_TRIGGERED and reapplies its equalizer;
     * otherwise it only logs the skip, so a request made before the service starts is not kept.
     */
    public static final void requestEqualizerRefreshFromUi() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        RadioPlaybackService2 radioPlaybackService = RadioPlaybackService2.activeService;
        if (radioPlaybackService != null) {
            AppLog.d("RADIO_CONTEXT", "RADIO_EQ_UI_REFRESH_TRIGGERED");
            radioPlaybackService.applyRadioEqualizer();
        } else {
            AppLog.d("RADIO_CONTEXT", "RADIO_EQ_UI_REFRESH_SKIPPED service_inactive");
        }
    }

    public static final boolean requestStartFromUser(Context context) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.startPlaybackCommand's boolean for the context.
        return RadioPlaybackUtils.startPlaybackCommand(context);
    }

    public static final float setActivePodcastPlaybackSpeed(Context context, float speed) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // speed is passed unchecked to RadioPlaybackUtils.adjustVolume, and its float result is
        // returned.
        return RadioPlaybackUtils.adjustVolume(context, speed);
    }

    public static final void setAndroidAutoConnected(boolean connected) {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        RadioPlaybackUtils.setAndroidAutoConnected(connected);
    }

    public static final boolean toggleActivePlaybackFromUser() {
        Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        // Returns RadioPlaybackUtils.togglePlayPause's boolean.
        return RadioPlaybackUtils.togglePlayPause();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // super.onBind still runs, but its return value is discarded and serviceBinder is returned
        // instead.
        super.onBind(intent);
        return this.serviceBinder;
    }

    /**
     * Unlike the other static methods, reads only this class's Companion, then calls
     * PlaybackCompanion.seekActiveToMs through the class rather than through that instance.
     */
    public static final void seekActiveToMs(long positionMs) {
        Companion.getClass();
        PlaybackCompanion.seekActiveToMs(positionMs);
    }
}
