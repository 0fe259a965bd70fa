/*
 * Builds, at class load, a lookup from AudioSpectrumView.VisualizerMode ordinals to case numbers 1
 * to 7, so code can switch on a mode through its number.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

public abstract class VisualizerModeMap {
    /**
     * Maps a mode ordinal to its case number; a mode without an entry reads 0.
     */
    public static final int[] $SwitchMap$com$caldanix$media$music$musicplayer$search$player$ui$views$AudioSpectrumView$VisualizerMode;

    static {
        // Sized from values(), so every current ordinal is a valid index.
        int[] modes = new int[AudioSpectrumView.VisualizerMode.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // and the rest are still filled; GALAXY_RING, for one, maps to 7.
        try {
            modes[AudioSpectrumView.VisualizerMode.BARS_CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.BARS_ROUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.BARS_PEAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.WAVE_FILLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.DEPTH_STACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.MIRROR_SPECTRUM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AudioSpectrumView.VisualizerMode.GALAXY_RING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caldanix$media$music$musicplayer$search$player$ui$views$AudioSpectrumView$VisualizerMode = modes;
        // Fixed SpectrumStyle positions 1, 2 and 0 get the numbers 1, 2 and 3.
        int[] styles = new int[SpectrumStyle.values().length];
        try {
            styles[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styles[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
