/*
 * Forwards progress from one equalizer slider to the matching static handler on
 * ProEqualizerFragment. Giving each slider its own id lets one handler class serve all eleven
 * sliders. The fragment is kept for the handler's lifetime and is passed on together with the
 * progress value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

public final class EqualizerSliderHandler implements ProEqualizerFragment.SoundSliderHandler {
    public final int sliderId;
    public final ProEqualizerFragment fragment;

    public EqualizerSliderHandler(ProEqualizerFragment proEqualizerFragment, int i) {
        this.sliderId = i;
        this.fragment = proEqualizerFragment;
    }

    @Override
    public final void onProgress(int i) {
        // Ids 0 to 9 go to the handler with the same number. Any other id, including a negative
        // one, goes to slider 10, so id 10 and an out-of-range id behave the same way.
        switch (this.sliderId) {
            case 0:
                ProEqualizerFragment.onSlider0Progress(this.fragment, i);
                return;
            case 1:
                ProEqualizerFragment.onSlider1Progress(this.fragment, i);
                return;
            case 2:
                ProEqualizerFragment.onSlider2Progress(this.fragment, i);
                return;
            case 3:
                ProEqualizerFragment.onSlider3Progress(this.fragment, i);
                return;
            case 4:
                ProEqualizerFragment.onSlider4Progress(this.fragment, i);
                return;
            case 5:
                ProEqualizerFragment.onSlider5Progress(this.fragment, i);
                return;
            case 6:
                ProEqualizerFragment.onSlider6Progress(this.fragment, i);
                return;
            case 7:
                ProEqualizerFragment.onSlider7Progress(this.fragment, i);
                return;
            case 8:
                ProEqualizerFragment.onSlider8Progress(this.fragment, i);
                return;
            case 9:
                ProEqualizerFragment.onSlider9Progress(this.fragment, i);
                return;
            default:
                ProEqualizerFragment.onSlider10Progress(this.fragment, i);
                return;
        }
    }
}
