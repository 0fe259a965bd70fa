/*
 * Static helpers that read or drive the radio player through the static
 * RadioPlaybackService2.activeService. Each method that reads that reference checks it for null
 * first and then falls back to a fixed default: 1.0 for speeds, 0 for times, null for strings and
 * false for flags. The speed setters go through AudioUtil.setPlaybackSpeed and then
 * refreshPlaybackState, which updates the media session only when the speed really changed. The
 * comments below give what each method reads, whatever its name suggests.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.Station;

public final class RadioPlaybackUtils {
    /**
     * Steps the playback speed rather than reading a volume: it rounds the current speed to a
     * step, picks the next entry from PLAYBACK_SPEEDS, applies it and returns the speed the setter
     * reports.
     */
    public static float getPlaybackVolume(Context context) {
        // Dereferences context, so a null context fails here with a NullPointerException.
        context.getClass();
        Number result = 1.0f;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            ExoPlayer player = service.player;
            boolean isMatching = service.isPodcastMode();
            float rounded = RadioStationUtils.roundToSpeedStep(AudioUtil.getPlaybackSpeed(context, player, isMatching));
            float[] speeds = RadioStationUtils.PLAYBACK_SPEEDS;
            int index = 0;
            float target;
            while (true) {
                // Only the first seven entries are scanned for the first one strictly above
                // rounded; when none is, for example when the speed is at or above all seven, the
                // choice wraps to speeds[0].
                if (index >= 7) {
                    target = speeds[0];
                    break;
                }
                target = speeds[index];
                if (rounded < target) {
                    break;
                }
                index++;
            }
            SpeedState speedState = AudioUtil.setPlaybackSpeed(context, target, player, isMatching);
            RadioPlaybackService2.Companion.getClass();
            refreshPlaybackState(service, speedState);
            result = speedState.speed;
        }
        return result.floatValue();
    }

    /**
     * Returns the current station state's name, or null when there is no service, no state or the
     * name is empty.
     */
    public static String getCurrentStationUrl() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        String url = null;
        if (service != null) {
            CachedStrings state = service.currentStationState;
            if (state != null) {
                String name = state.name;
                if (name.length() != 0) {
                    url = name;
                }
            }
        }
        return url;
    }

    /**
     * Returns what PlaybackHelpers.resolveDuration computes from the player, the station, podcast
     * mode and the cached duration for the current name, using RadioDatabaseAction(4).
     */
    public static long getPlaybackPosition() {
        Number result = 0L;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return (service != null
            ? Long.valueOf(PlaybackHelpers.resolveDuration(service.player, service.mStation, service.isPodcastMode(),
                PlaybackHelpers.readCachedDuration(service, service.currentStationState.name),
                service.currentStationState.name, new RadioDatabaseAction(4)))
            : result).longValue();
    }

    /**
     * Returns AudioUtil.getPlaybackSpeed for the active player and mode.
     */
    public static float getCurrentVolume(Context context) {
        context.getClass();
        Number result = 1.0f;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return (service != null ? Float.valueOf(AudioUtil.getPlaybackSpeed(context, service.player, service.isPodcastMode())) : result).floatValue();
    }

    /**
     * Whether the active radio player can seek: a podcast episode or recording with a known
     * length, never a live stream. False with no service or player.
     */
    public static boolean isSeekable() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        ExoPlayer player = service != null ? service.player : null;
        return player != null && player.isCurrentMediaItemSeekable() && !player.isCurrentMediaItemLive()
                && player.getDuration() > 0L;
    }

    /**
     * A negative reported position or a missing player both give 0.
     */
    public static long getPlayerPosition() {
        long position = 0L;
        Number result = 0L;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            ExoPlayer player = service.player;
            if (player != null) {
                long reported = player.getCurrentPosition();
                if (reported >= 0L) {
                    position = reported;
                }
            }
            result = Long.valueOf(position);
        }
        return result.longValue();
    }

    /**
     * Returns the service's resolved playback URI, or null when there is no service or the URI is
     * empty.
     */
    public static String getPlaybackUri() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        String uri = null;
        if (service != null) {
            String resolved = RadioPlaybackService2.resolveCurrentPlaybackUri(service);
            if (resolved != null && !TextUtils.isEmpty(resolved)) {
                uri = resolved;
            }
        }
        return uri;
    }

    /**
     * Hands back the active service only when it is a RadioPlaybackService instance, otherwise
     * null.
     */
    public static RadioPlaybackService getRadioService() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return (service != null && (service instanceof RadioPlaybackService)) ? (RadioPlaybackService) service : null;
    }

    /**
     * initialize runs outside the try, so its failures propagate; any throwable while parsing the
     * snapshot or casting the first element yields null.
     */
    public static Station getCurrentStation(Context context) {
        context.getClass();
        PodcastSnapshotHolder.initialize(context);
        try {
            return (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(PodcastSnapshotHolder.instance.snapshot));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns service.isCurrentStationUnavailable().
     */
    public static boolean isPlaying() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null ? Boolean.valueOf(service.isCurrentStationUnavailable()) : result;
    }

    /**
     * Returns PlaybackHelpers.isSeekAllowed for the current name, fed with its recording-prefix
     * test, podcast mode and a duration resolved as in getPlaybackPosition but with
     * RadioDatabaseAction(3).
     */
    public static boolean isCurrentStationFavorite() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            String name = service.currentStationState.name;
            result = PlaybackHelpers.isSeekAllowed(service.player, StationPlaybackUtils.startsWithRecordingPrefix(name),
                service.isPodcastMode(),
                PlaybackHelpers.resolveDuration(service.player, service.mStation, service.isPodcastMode(),
                    PlaybackHelpers.readCachedDuration(service, name), name, new RadioDatabaseAction(3)),
                name);
        }
        return result;
    }

    /**
     * Returns service.isPodcastMode().
     */
    public static boolean isPlaybackActive() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null ? Boolean.valueOf(service.isPodcastMode()) : result;
    }

    /**
     * Returns whether the current station name starts with the recording prefix.
     */
    public static boolean isCurrentStationValid() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null ? Boolean.valueOf(StationPlaybackUtils.startsWithRecordingPrefix(service.currentStationState.name)) : result;
    }

    /**
     * True only when the stream error state is not cancelled, a runtime state exists, playing is
     * false and the state code is 2; every other branch gives false.
     */
    public static boolean isBuffering() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            boolean buffering;
            if (!service.streamErrorState.cancelled) {
                PlaybackRuntimeState runtimeState = service.playbackRuntimeState;
                if (runtimeState != null) {
                    boolean isReady = runtimeState.playing;
                    int stateCode = runtimeState.playbackState;
                    if (!isReady && stateCode == 2) {
                        buffering = true;
                    } else {
                        buffering = false;
                    }
                } else {
                    buffering = false;
                }
            } else {
                buffering = false;
            }
            result = buffering;
        }
        return result;
    }

    public static boolean isPlayingOrBuffering() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            boolean active;
            if (!service.streamErrorState.cancelled) {
                PlaybackRuntimeState runtimeState = service.playbackRuntimeState;
                if (runtimeState != null) {
                    boolean isReady = runtimeState.playing;
                    boolean isActive = runtimeState.playWhenReady;
                    int stateCode = runtimeState.playbackState;
                    // Parsed as playing || (playWhenReady && (code 3 || code 2)): with playing
                    // false and playWhenReady true, code 3 gives true; with playWhenReady false
                    // the code is ignored and the result is false.
                    if (isReady || isActive && (stateCode == 3 || stateCode == 2)) {
                        active = true;
                    } else {
                        active = false;
                    }
                } else {
                    active = false;
                }
            } else {
                active = false;
            }
            result = active;
        }
        return result;
    }

    /**
     * Same test as getCurrentStationUrl() != null: true only for a non-empty current name.
     */
    public static boolean hasStationUrl() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            CachedStrings state = service.currentStationState;
            String url;
            if (state == null || (url = state.name).length() == 0) {
                url = null;
            }
            result = !(url == null || url.length() == 0);
        }
        return result;
    }

    public static boolean isCurrentStation(Station station) {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null ? Boolean.valueOf(RadioPlaybackService2.matchesCurrentStationInternal(service, station)) : result;
    }

    /**
     * Starts RadioPlaybackService with extra "cmd" = 11 on the application context, only when a
     * stored current station has a non-empty id. True means the start call returned; any exception
     * gives false.
     */
    public static boolean startPlaybackCommand(Context context) {
        if (context != null) {
            try {
                CurrentStation station = CurrentStationStore.getCurrentStation();
                if (station != null && !TextUtils.isEmpty(station.stationId)) {
                    Context applicationContext = context.getApplicationContext();
                    Intent intent = new Intent(applicationContext, RadioPlaybackService.class);
                    intent.putExtra("cmd", 11);
                    // From API 26 the start goes through AndroidCompat.startServiceCompat instead
                    // of a plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AndroidCompat.startServiceCompat(applicationContext, intent);
                    } else {
                        applicationContext.startService(intent);
                    }
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Sets the playback speed to the given value and returns the speed the setter reports.
     */
    public static float adjustVolume(Context context, float speed) {
        context.getClass();
        Number result = 1.0f;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            SpeedState speedState = AudioUtil.setPlaybackSpeed(context, speed, service.player, service.isPodcastMode());
            RadioPlaybackService2.Companion.getClass();
            refreshPlaybackState(service, speedState);
            result = speedState.speed;
        }
        return result.floatValue();
    }

    /**
     * Stores the flag in PlaybackUiHelper.isInitialized and logs only on a change; every call with
     * true, changed or not, asks the active service to skip an unsupported current item.
     */
    public static void setAndroidAutoConnected(boolean connected) {
        int changed = PlaybackUiHelper.isInitialized != connected ? 1 : 0;
        PlaybackUiHelper.isInitialized = connected;
        if (changed != 0) {
            AppLog.d("RADIO_CONTEXT", "ANDROID_AUTO_CONNECTED=" + connected);
        }
        if (connected) {
            RadioPlaybackService2 service = RadioPlaybackService2.activeService;
            if (service != null) {
                service.skipAndroidAutoUnsupportedCurrent("auto_connected");
            }
        }
    }

    /**
     * Pauses when the service reports playback requested or playing, otherwise resumes; returns
     * true whenever a service exists.
     */
    public static boolean togglePlayPause() {
        Boolean result = Boolean.FALSE;
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) {
            if (service.isPlaybackRequestedOrPlaying()) {
                service.pauseFromUser();
            } else {
                service.resumeFromUser();
            }
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * Updates the media session and hides the notification only when the speed changed; with a
     * null service speedState is never read, otherwise it must be non-null.
     */
    public static void refreshPlaybackState(RadioPlaybackService2 service, SpeedState speedState) {
        if (service != null && speedState.changed) {
            service.updateMediaSessionPlaybackState();
            service.hidePlaybackNotification();
        }
    }
}
