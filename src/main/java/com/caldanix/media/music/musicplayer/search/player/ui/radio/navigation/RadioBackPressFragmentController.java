/*
 * Adapts the radio fragment's live state into the plain arguments of
 * RadioBackPressCoordinator.consume. It reads the pager and host fragment at call time, so each
 * press sees the current tab, attached page and back stack counts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;

import androidx.fragment.app.FragmentManager;

public final class RadioBackPressFragmentController {
    private final RadioBackPressHostContext hostContext;
    private final RadioBackPressNavigationActions navigation;
    private final RadioBackPressPagerContext pager;
    private final RadioBackPressThemeStudioActions themeStudio;

    public RadioBackPressFragmentController(RadioBackPressHostContext hostContext, RadioBackPressPagerContext pager, RadioBackPressThemeStudioActions themeStudio, RadioBackPressNavigationActions navigation) {
        this.hostContext = hostContext;
        this.pager = pager;
        this.themeStudio = themeStudio;
        this.navigation = navigation;
    }

    public final boolean consume() {
        ViewPager2 viewPager = this.pager.getPagerHostState().getViewPager();
        // A current item of -1 stands for "no pager" in the coordinator's logs. In that case the
        // page provider is never called.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : -1;
        // requireActivity throws IllegalStateException when the host fragment is not attached to
        // an activity, so consume must only run while it is attached.
        FragmentManager supportFragmentManager = this.hostContext.getHost().requireActivity().getSupportFragmentManager();
        // The home tab is logical, so it is mapped to a pager position through the navigation
        // resolver before comparing with currentItem. The pop lambda captures this same fragment
        // manager.
        return RadioBackPressCoordinator.consume(this.hostContext.getTag(), this.themeStudio.getThemeStudioOpen().get(), this.themeStudio.getCloseThemeStudio(), this.hostContext.getHost().getParentFragment() instanceof HomeRootFragment, currentItem, this.hostContext.getHost().getChildFragmentManager().getBackStackEntryCount(), supportFragmentManager.getBackStackEntryCount(), viewPager, viewPager != null ? this.pager.getPagerFragmentProvider().apply(currentItem) : null, this.navigation.getResolvePagerPositionForLogicalTab().applyAsInt(this.pager.getHomeTab()), this::focusRadioSection, () -> popFragmentsImmediately(supportFragmentManager));
    }

    public final void focusRadioSection() {
        // Passes the logical home tab, not a pager position, to the focus callback.
        this.navigation.getFocusRadioSection().accept(this.pager.getHomeTab());
    }

    // Queues a pop of the activity's back stack without an entry name.
    public static void popFragmentsImmediately(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    /**
     * Unpacks a context bundle into the primary constructor.
     */
    public RadioBackPressFragmentController(RadioBackPressControllerContext context) {
        this(context.getHost(), context.getPager(), context.getThemeStudio(), context.getNavigation());
    }
}
