/*
 * Applies a computed chrome theme to the radio screen in two passes. applyPreSignatureTheme stores
 * the mini artwork fallback color, tints the hero texts and restyles the fixed shortcuts.
 * applyPostSignatureTheme then themes the tabs, toolbar, mini player strip and background, and
 * runs the caller's Runnables at fixed points between the presenters. All colors come from the
 * fields of one RadioThemeChromeState. The views come from state holders filled by the root view
 * binder, so any view that was never bound arrives as null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniStripThemePresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarChromePresenter;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import unnamed.ColorUtils;

public final class RadioThemeBackgroundApplicationCoordinator {
    public static final RadioThemeBackgroundApplicationCoordinator INSTANCE = new RadioThemeBackgroundApplicationCoordinator();

    private RadioThemeBackgroundApplicationCoordinator() {
    }

    public static final void applyPreSignatureTheme(
            Fragment fragment,
            RadioThemeChromeState chromeState,
            RadioMiniArtworkState miniArtworkState,
            RadioAppBarState appBarState,
            RadioFixedShortcutState fixedShortcutState) {
        int contentColor = chromeState.textColor;
        // miniTextBackgroundColor serves two purposes: it is the mini artwork fallback surface,
        // and it is the background color from which the shortcut card color is blended.
        int miniFallbackSurfaceColor = chromeState.miniTextBackgroundColor;
        miniArtworkState.setFallbackSurfaceColor(miniFallbackSurfaceColor);

        TextView heroTitle = appBarState.getHeroTitle();
        if (heroTitle != null) {
            heroTitle.setTextColor(contentColor);
        }
        TextView heroSubtitle = appBarState.getHeroSubtitle();
        if (heroSubtitle != null) {
            // Math.round(188.7f) yields 189, which withAlpha receives as its second argument along
            // with the hero content color.
            heroSubtitle.setTextColor(ColorUtils.withAlpha(contentColor, Math.round(188.7f)));
        }

        RadioFixedShortcutThemePresenter.apply(
                fragment,
                fixedShortcutState.getBrowseTitle(),
                fixedShortcutState.getSavedTitle(),
                fixedShortcutState.getSearchIcon(),
                fixedShortcutState.getBrowseIcon(),
                fixedShortcutState.getSavedIcon(),
                fixedShortcutState.getSearch(),
                fixedShortcutState.getBrowse(),
                fixedShortcutState.getSaved(),
                miniFallbackSurfaceColor,
                chromeState.accentColor);
    }

    public static final void applyPostSignatureTheme(
            Fragment fragment,
            TabLayout tabLayout,
            ViewPager2 viewPager2,
            ScreenSliderPagerFragment activePageFragment,
            RadioThemeChromeState chromeState,
            RadioThemeSurfaceState surfaceState,
            RadioAppBarState appBarState,
            RadioToolbarActionState toolbarActionState,
            RadioMiniPlayerViewState miniPlayerViewState,
            Runnable applyFixedShortcutTheme,
            Runnable applyBottomNavTheme,
            Runnable configureMiniPlayer,
            Runnable updateMiniPodcastControls) {
        // Runs first, before the tabs and toolbar are themed. In this pass the shortcut restyling
        // is left to the caller's Runnable instead of being called directly as in the
        // pre-signature pass.
        applyFixedShortcutTheme.run();

        // With no active page the count is 0, and the title lambda falls back to an empty string
        // through resolvePageTitle.
        int pageCount = activePageFragment != null ? activePageFragment.getItemCount() : 0;
        RadioThemeTabsPresenter.apply(
                fragment,
                tabLayout,
                pageCount,
                position -> resolvePageTitle(activePageFragment, position),
                chromeState.accentColor,
                chromeState.textColor);

        // applyBottomNavTheme is passed on here instead of being run, so the toolbar presenter
        // decides when it runs.
        RadioToolbarChromePresenter.apply(toolbarActionState.getToolbar(), chromeState.textColor, applyBottomNavTheme);

        // configureMiniPlayer runs before the strip presenter and updateMiniPodcastControls runs
        // after it, so the podcast controls are updated after the strip colors are set.
        configureMiniPlayer.run();
        // The float argument converts 3 dp to pixels; for example, a density of 2.0 gives 6.0f.
        RadioMiniStripThemePresenter.apply(
                miniPlayerViewState.getPlayLayout(),
                miniPlayerViewState.getStripView(),
                miniPlayerViewState.getTitleView(),
                miniPlayerViewState.getSubtitleView(),
                miniPlayerViewState.getTimerView(),
                miniPlayerViewState.getPlayPauseButton(),
                miniPlayerViewState.getPlayLoadingView(),
                miniPlayerViewState.getPreviousButton(),
                miniPlayerViewState.getNextButton(),
                miniPlayerViewState.getLyricsButton(),
                miniPlayerViewState.getPodcastSpeedButton(),
                fragment.getResources().getDisplayMetrics().density * 3.0f,
                chromeState.cardSubTextColor,
                chromeState.readableAccentColor,
                chromeState.controlIconColor,
                chromeState.timerTextColor);
        updateMiniPodcastControls.run();

        // The background is applied last, after every presenter above. showImageBackground and
        // imageBackground are passed straight through, so the choice between an image and plain
        // colors is made inside the presenter.
        RadioThemeBackgroundPresenter.apply(
                fragment,
                tabLayout,
                viewPager2,
                surfaceState.getBottomContentScrim(),
                surfaceState.getBackgroundImage(),
                surfaceState.getThemeBackground(),
                appBarState.getAppBarLayout(),
                appBarState.getToolbarLayout(),
                toolbarActionState.getHost(),
                toolbarActionState.getToolbar(),
                surfaceState.getContentBackground(),
                chromeState.showImageBackground,
                chromeState.imageBackground,
                chromeState.miniSurfaceColor,
                chromeState.contentScrimColor);
    }

    /**
     * Returns the fragment's title for the position, or an empty string when the fragment is null
     * or returns a null title, so the tab presenter never receives null from this function.
     */
    private static final CharSequence resolvePageTitle(ScreenSliderPagerFragment activePageFragment, int position) {
        if (activePageFragment != null) {
            CharSequence pageTitle = activePageFragment.getPageTitle(position);
            if (pageTitle != null) {
                return pageTitle;
            }
        }
        return "";
    }
}
