/*
 * A Media3 renderers factory that builds the default audio sink around a chain made from the
 * caller's audio processors, so decoded audio passes through them before output. The float-output
 * and playback-params flags are passed through unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import android.content.Context;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class PlaybackDspRenderersFactory extends DefaultRenderersFactory {

    private final AudioProcessor[] processors;

    /**
     * The varargs array is stored as given, and its order is the order in which the chain applies
     * the processors.
     */
    public PlaybackDspRenderersFactory(Context context, AudioProcessor... processors) {
        super(context);
        this.processors = processors;
    }

    /**
     * The base factory calls this when it creates audio renderers, so every sink it builds uses
     * this processor chain.
     */
    @Override
    public AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        return new DefaultAudioSink.Builder(context)
                .setAudioProcessorChain(new DefaultAudioSink.DefaultAudioProcessorChain(processors))
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .build();
    }
}
