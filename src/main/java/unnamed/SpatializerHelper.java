/*
 * Wraps the Android Spatializer to report whether a given audio format can be spatialised and
 * whether spatialisation is available and enabled. Each format check builds a 16-bit PCM
 * AudioFormat from the channel count, adjusted for some object-based codecs, and from the sample
 * rate, then asks the platform. A state-change listener is registered either in the first
 * constructor, on the current looper, or later through attach on a given looper. The release and
 * detach methods remove it.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzh;
import com.google.android.gms.internal.ads.zzxt;

import java.util.Objects;

public final class SpatializerHelper {
    public final Spatializer spatializer;
    public Handler handler;
    public Object stateListener;
    /**
     * True when the platform reports any immersive audio level other than none; it is computed
     * once, at construction.
     */
    public final boolean immersiveAudioSupported;

    public SpatializerHelper(Context context, AudioTrackSelector listener, Boolean b) {
        AudioManager audioManager;
        if (context == null) audioManager = null;
        else audioManager = AudioManagerHolder.getAudioManager(context);

        // With no audio manager, or when the flag is true, no spatializer, handler or listener is
        // created.
        if (audioManager == null || (b != null && b)) {
            this.spatializer = null;
            this.immersiveAudioSupported = false;
            this.handler = null;
            this.stateListener = null;
            return;
        }

        Spatializer spatializer = audioManager.getSpatializer();
        this.spatializer = spatializer;

        this.immersiveAudioSupported = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;

        this.stateListener = new SpatializerStateListener(0, listener);
        // requireNonNull makes the constructor throw on a thread that has no Looper, because the
        // listener's Handler needs one.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        this.handler = new Handler(looper);
        spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(handler, 0), (SpatializerStateListener) stateListener);
    }

    public final boolean canSpatialize(AudioAttributes audioAttributes, ActionWrapper actionWrapper) {
        int channels = actionWrapper.channelCount;
        String mime = actionWrapper.mimeType;

        // Before masking, the channel count is remapped for object-based codecs. E-AC-3 JOC with
        // 16 channels becomes 12, IAMF with an unknown count of -1 becomes 6, and AC-4 with 18 or
        // 21 becomes 24. Every other count passes through unchanged.
        if (java.util.Objects.equals(mime, "audio/eac3-joc"))
            channels = channels == 16 ? 12 : channels;
        else if (java.util.Objects.equals(mime, "audio/iamf")) {
            if (channels == -1)
                channels = 6;
        } else if (java.util.Objects.equals(mime, "audio/ac4"))
            channels = channels == 18 || channels == 21 ? 24 : channels;

        // A count with no matching channel mask returns false without asking the platform.
        int channelConfig = AudioChannels.channelCountToMask(channels);
        if (channelConfig == AudioFormat.CHANNEL_INVALID)
            return false;

        AudioFormat.Builder builder = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelConfig);

        // A sample rate of -1 means unknown, so in that case the rate is left unset on the
        // builder.
        int sampleRate = actionWrapper.sampleRate;
        if (sampleRate != -1)
            builder.setSampleRate(sampleRate);

        Spatializer spatializer = this.spatializer;
        // getClass() here serves only as an explicit null check on the spatializer.
        spatializer.getClass();

        return spatializer.canBeSpatialized(audioAttributes.getPlatformAudioAttributes(), builder.build());
    }

    /**
     * Same check for the ads-library format and attribute types. Only the E-AC-3 JOC 16-to-12
     * remap applies here, and a zero mask returns false.
     */
    public final boolean canSpatializeFormat(zzaf format, zzh audioAttributes) {
        int channels = format.zzz;
        if ("audio/eac3-joc".equals(format.zzm) && channels == 16)
            channels = 12;

        int channelMask = zzet.zzh(channels);
        if (channelMask == 0) {
            return false;
        } else {
            AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask);
            int sampleRate = format.zzA;
            if (sampleRate != -1)
                builder.setSampleRate(sampleRate);

            return this.spatializer.canBeSpatialized(audioAttributes.zza().zza, builder.build());
        }
    }

    public final boolean isSpatializerAvailable() {
        Spatializer spatializer = this.spatializer;
        spatializer.getClass();
        return spatializer.isAvailable();
    }

    public final boolean isSpatializerEnabled() {
        Spatializer spatializer = this.spatializer;
        spatializer.getClass();
        return spatializer.isEnabled();
    }

    /**
     * Does nothing when there is no spatializer. Otherwise it removes the listener and clears
     * queued Handler work, but leaves both fields set.
     */
    public final void release() {
        Handler handler = this.handler;
        Spatializer spatializer = this.spatializer;
        if (spatializer == null) return;

        SpatializerStateListener listener = (SpatializerStateListener) this.stateListener;
        if (listener != null && handler != null) {
            spatializer.removeOnSpatializerStateChangedListener(listener);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns early if a listener or handler already exists, so a second attach keeps the first
     * registration. State callbacks are posted to the given looper through handler::post.
     */
    public final void attach(zzxt selector, Looper looper) {
        if (this.stateListener != null || this.handler != null)
            return;
        
        Object stateListener = new SpatializerStateListener(1, selector);
        this.stateListener = stateListener;

        Handler handler = new Handler(looper);
        this.handler = handler;

        spatializer.addOnSpatializerStateChangedListener(handler::post, (SpatializerStateListener) stateListener);
    }

    public final boolean isAvailable() {
        return spatializer.isAvailable();
    }

    public final boolean isEnabled() {
        return spatializer.isEnabled();
    }

    /**
     * Unlike release, this clears both fields, so attach can register a listener again afterwards.
     */
    public final void detach() {
        SpatializerStateListener listener = (SpatializerStateListener) this.stateListener;
        if (listener == null || this.handler == null)
            return;
        spatializer.removeOnSpatializerStateChangedListener(listener);
        Handler handler = this.handler;
        int i = zzet.zza;
        handler.removeCallbacksAndMessages(null);
        this.handler = null;
        this.stateListener = null;
    }

    /**
     * Returns null when the system has no audio service; otherwise it builds a helper with no
     * listener attached.
     */
    public static SpatializerHelper create(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return null;
        } else return new SpatializerHelper(audioManager.getSpatializer());
    }

    /**
     * Leaves handler and stateListener null, so attach can register a listener later.
     */
    public SpatializerHelper(Spatializer spatializer) {
        this.spatializer = spatializer;
        this.immersiveAudioSupported = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }
}
