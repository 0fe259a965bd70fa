/*
 * Holder passed as one object that bundles the radio fragment, its theme-studio state,
 * engagement-promo state, toolbar action state and a fragment tag. Fields are final and set only
 * in the constructor. The state objects are stored by reference, so a change made through
 * getState() is seen by every holder of that same object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;

public final class RadioThemeStudioHostStateContext {
    private final RadioFragment host;
    private final RadioThemeStudioState state;
    private final RadioEngagementPromoState engagementPromoState;
    private final RadioToolbarActionState toolbarActionState;
    private final String fragmentTag;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public RadioThemeStudioHostStateContext(
            RadioFragment host,
            RadioThemeStudioState state,
            RadioEngagementPromoState engagementPromoState,
            RadioToolbarActionState toolbarActionState,
            String fragmentTag
    ) {
        this.host = host;
        this.state = state;
        this.engagementPromoState = engagementPromoState;
        this.toolbarActionState = toolbarActionState;
        this.fragmentTag = fragmentTag;
    }

    public RadioFragment getHost() {
        return host;
    }

    public RadioThemeStudioState getState() {
        return state;
    }

    public RadioEngagementPromoState getEngagementPromoState() {
        return engagementPromoState;
    }

    public RadioToolbarActionState getToolbarActionState() {
        return toolbarActionState;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }
}
