/*
 * Applies the radio screen's theme to its chrome in two stages. A RadioThemeChromeState is first
 * resolved from the mini and dialog artwork palettes, the artwork-palette flag and the last
 * background-on-main value. The pre-signature stage then runs on every call that gets past the
 * readiness check. The post-signature stage runs only when the resolved signature is not skipped
 * by RadioThemeRefreshState. That refresh state is shared with the caller and carries the last
 * signature from one call to the next.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import unnamed.ThemeManager;

public final class RadioThemeBackgroundCoordinator {
    public static final RadioThemeBackgroundCoordinator INSTANCE = new RadioThemeBackgroundCoordinator();

    private RadioThemeBackgroundCoordinator() {
    }

    /**
     * The nullable widget and adapter references may be absent, but the method returns before
     * doing any work unless the fragment is added and both the pager and the tabs exist.
     */
    public static final void apply(
            @NonNull String tag,
            @NonNull Fragment fragment,
            @NonNull Context context,
            @Nullable View view,
            boolean isAdded,
            @Nullable ViewPager2 viewPager,
            @Nullable TabLayout radioTabs,
            @Nullable ScreenSliderPagerFragment showsPagerAdapter,
            @NonNull RadioMiniArtworkState miniArtworkState,
            @NonNull RadioResolvedArtworkState resolvedArtworkState,
            @NonNull RadioThemeRefreshState refreshState,
            @NonNull RadioAppBarState appBarState,
            @NonNull RadioFixedShortcutState fixedShortcutState,
            @NonNull RadioThemeSurfaceState surfaceState,
            @NonNull RadioToolbarActionState toolbarActionState,
            @NonNull RadioMiniPlayerViewState miniPlayerViewState,
            @NonNull RadioBooleanProvider shouldUseArtworkMiniPalette,
            @NonNull Runnable applyThemeStudioSurface,
            @NonNull Runnable updateToolbarTitle,
            @NonNull Runnable applyMiniPlayerBackground,
            @NonNull Runnable updateSharedMiniPodcastControls) {
        if (!isAdded || viewPager == null || radioTabs == null) {
            AppLog.d(tag, "applyThemeBackground skipped: fragment not ready");
            return;
        }

        // Resolving comes first so that the signature reflects the current palettes, settings and
        // background-on-main value before it is compared.
        RadioThemeChromeState chromeState = RadioThemeChromeStateResolver.resolve(
                context,
                miniArtworkState.getPaletteColors(),
                resolvedArtworkState.getDialogPaletteColors(),
                shouldUseArtworkMiniPalette.get(),
                refreshState.getLastBackgroundOnMainEnabled()
        );
        // This runs before the signature check, so these parts of the chrome are re-applied on
        // every ready call, even when no input has changed.
        RadioThemeBackgroundApplicationCoordinator.applyPreSignatureTheme(fragment,
                chromeState,
                miniArtworkState,
                appBarState,
                fixedShortcutState
        );
        // The rest is only applied when the theme signature has changed.
        if (refreshState.shouldSkipThemeSignature(chromeState.themeUiSignature)) {
            return;
        }
        // The new signature is stored before the second-stage work. Two calls with identical
        // colours and settings build the same signature string, so the later call is compared
        // against this value.
        refreshState.updateThemeSignature(chromeState.themeUiSignature);

        // The status bar colour is set from the context once for each signature that gets past the
        // check, ahead of the widget updates.
        ThemeManager.applyStatusBarColor(context);
        // Passes the tabs, pager, adapter and the surface, app bar, toolbar and mini-player state
        // holders to the second stage, together with the four Runnables supplied by the caller.
        RadioThemeBackgroundApplicationCoordinator.applyPostSignatureTheme(fragment,
                radioTabs,
                viewPager,
                showsPagerAdapter,
                chromeState,
                surfaceState,
                appBarState,
                toolbarActionState,
                miniPlayerViewState,
                applyThemeStudioSurface,
                updateToolbarTitle,
                applyMiniPlayerBackground,
                updateSharedMiniPodcastControls
        );
    }
}
