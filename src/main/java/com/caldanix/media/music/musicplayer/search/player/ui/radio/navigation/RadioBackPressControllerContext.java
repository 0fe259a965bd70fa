/*
 * Bundles the four inputs that a back-press controller needs (host, pager, theme studio and
 * navigation) so they can be passed as one object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

public final class RadioBackPressControllerContext {
    private final RadioBackPressHostContext host;
    private final RadioBackPressNavigationActions navigation;
    private final RadioBackPressPagerContext pager;
    private final RadioBackPressThemeStudioActions themeStudio;

    /**
     * The parameter order (host, pager, themeStudio, navigation) differs from the field order. The
     * secondary RadioBackPressFragmentController constructor relies on the getters rather than on
     * position.
     */
    public RadioBackPressControllerContext(RadioBackPressHostContext host, RadioBackPressPagerContext pager, RadioBackPressThemeStudioActions themeStudio, RadioBackPressNavigationActions navigation) {
        this.host = host;
        this.pager = pager;
        this.themeStudio = themeStudio;
        this.navigation = navigation;
    }

    public final RadioBackPressHostContext getHost() {
        return this.host;
    }

    public final RadioBackPressNavigationActions getNavigation() {
        return this.navigation;
    }

    public final RadioBackPressPagerContext getPager() {
        return this.pager;
    }

    public final RadioBackPressThemeStudioActions getThemeStudio() {
        return this.themeStudio;
    }
}
