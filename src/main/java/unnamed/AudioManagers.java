package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * AudioManager calls that differ by API level: the radio service's audio focus request and
 * abandon.
 */
public final class AudioManagers {
    private AudioManagers() {
    }

    /**
     * Asks for audio focus for media playback unless focus is already held, and records the
     * answer in focus. From API 26 the request is built once and reused.
     */
    public static FocusResult requestFocus(AudioManager audioManager, VolatileFlag focus, AudioFocusRequest request,
                                           AudioManager.OnAudioFocusChangeListener listener, Boolean playbackRequested,
                                           boolean playWhenReady, int playbackState, String stationKey) {
        if (focus.flag) {
            return new FocusResult(request, true);
        }
        if (audioManager == null) {
            return new FocusResult(request, false);
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (request == null) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener(listener)
                        .build();
            }
            result = audioManager.requestAudioFocus(request);
        } else {
            result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        focus.flag = granted;
        AppLog.d("RADIO_HANDOFF", "REQUEST_FOCUS -> station=" + stationKey + ", playbackRequested=" + playbackRequested
                + ", playWhenReady=" + playWhenReady + ", state=" + playbackState + ", granted=" + granted);
        return new FocusResult(request, granted);
    }

    /** Gives audio focus back (through request when there is one) and clears focus. */
    public static void abandonFocus(AudioManager audioManager, VolatileFlag focus, AudioFocusRequest request,
                                    AudioManager.OnAudioFocusChangeListener listener) {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
                audioManager.abandonAudioFocusRequest(request);
            } else {
                audioManager.abandonAudioFocus(listener);
            }
        }
        focus.flag = false;
    }
}
