/*
 * Groups the six radio fragment sub-controllers that the external host controller forwards to, so
 * they can be passed around as one object. The constructor rejects any null controller, and the
 * fields are final, so every getter returns the instance given at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.host;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController;

public final class RadioFragmentExternalHostControllers {
    private final RadioChildTabsFragmentController childTabs;
    private final RadioMiniPlayerHostController miniPlayerHost;
    private final RadioNavigationFragmentController navigation;
    private final RadioToolbarFragmentController toolbar;
    private final RadioEngagementPromoFragmentController engagementPromo;
    private final RadioPagerChromeFragmentController pagerChrome;

    /**
     * Null checks run in parameter order, so the exception names the first missing controller.
     */
    public RadioFragmentExternalHostControllers(
            RadioChildTabsFragmentController childTabs,
            RadioMiniPlayerHostController miniPlayerHost,
            RadioNavigationFragmentController navigation,
            RadioToolbarFragmentController toolbar,
            RadioEngagementPromoFragmentController engagementPromo,
            RadioPagerChromeFragmentController pagerChrome
    ) {
        if (childTabs == null) throw new NullPointerException("childTabs");
        if (miniPlayerHost == null) throw new NullPointerException("miniPlayerHost");
        if (navigation == null) throw new NullPointerException("navigation");
        if (toolbar == null) throw new NullPointerException("toolbar");
        if (engagementPromo == null) throw new NullPointerException("engagementPromo");
        if (pagerChrome == null) throw new NullPointerException("pagerChrome");
        this.childTabs = childTabs;
        this.miniPlayerHost = miniPlayerHost;
        this.navigation = navigation;
        this.toolbar = toolbar;
        this.engagementPromo = engagementPromo;
        this.pagerChrome = pagerChrome;
    }

    /**
     * Getters return the stored references directly; callers share the same controller instances.
     */
    public RadioChildTabsFragmentController getChildTabs() { return childTabs; }
    public RadioMiniPlayerHostController getMiniPlayerHost() { return miniPlayerHost; }
    public RadioNavigationFragmentController getNavigation() { return navigation; }
    public RadioToolbarFragmentController getToolbar() { return toolbar; }
    public RadioEngagementPromoFragmentController getEngagementPromo() { return engagementPromo; }
    public RadioPagerChromeFragmentController getPagerChrome() { return pagerChrome; }
}
