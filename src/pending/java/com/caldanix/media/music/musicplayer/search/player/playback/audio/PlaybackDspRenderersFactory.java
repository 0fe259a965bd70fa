package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import android.content.Context;

import unnamed.AudioProcessor;
import unnamed.AudioProcessorChain;
import unnamed.AudioSink;
import unnamed.BaseRenderersFactory;
import unnamed.ModuleBuilder;

/**
 * Each built sink gets a new AudioProcessorChain over the processors array kept exactly as passed
 * to the constructor.
 */
public final class PlaybackDspRenderersFactory extends BaseRenderersFactory {

    private final AudioProcessor[] processors;

    public PlaybackDspRenderersFactory(Context context, AudioProcessor... processors) {
        super(context);
        this.processors = processors;
    }

    @Override
    public AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        ModuleBuilder builder = new ModuleBuilder(context);
        builder.audioProcessorChain = new AudioProcessorChain(processors);
        // Float output and playback-params flags are passed through unchanged from the base
        // factory.
        builder.enableFloatOutput = enableFloatOutput;
        builder.enableAudioTrackPlaybackParams = enableAudioTrackPlaybackParams;
        return builder.build();
    }
}
