package unnamed;

import androidx.media3.common.AudioAttributes;

/**
 * What the audio track selector knows about the output: whether multichannel audio is always
 * accepted (true on a TV), the spatializer, and the audio attributes playback uses.
 */
public final class PassthroughState implements AudioTrackSelector {
    public final Boolean override;
    public final SpatializerHelper spatializer;
    public final AudioAttributes format;

    public PassthroughState(Boolean override, SpatializerHelper spatializer, AudioAttributes format) {
        this.override = override;
        this.spatializer = spatializer;
        this.format = format;
    }

    /**
     * The spatializer's availability or enabled state changed. The passthrough predicate asks the
     * spatializer on each selection, so the next selection sees the change; nothing is cached here.
     */
    @Override
    public void onSpatializerStateChanged() {
    }
}
