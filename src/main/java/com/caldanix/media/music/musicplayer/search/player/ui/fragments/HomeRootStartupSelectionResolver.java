/*
 * Chooses the root section (library or radio) the home screen opens on. A section forced through
 * the launching intent wins first, then a live selection already held by the view model, then the
 * cached last section. The static flag records whether the latest resolve came from the intent, so
 * callers should read wasLastResolveForcedByIntent right after calling
 * resolveInitialSelectedSection.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.app.Activity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class HomeRootStartupSelectionResolver {
    /**
     * Reset to false at the start of every resolve and set true only on the intent path. It is
     * volatile so a read on another thread sees the latest write.
     */
    private static volatile boolean lastResolveForcedByIntent;
    public static final HomeRootStartupSelectionResolver INSTANCE = new HomeRootStartupSelectionResolver();

    private HomeRootStartupSelectionResolver() {
    }

    public static final int resolveInitialSelectedSection(Activity activity, HomeRootViewModel viewModel) {
        lastResolveForcedByIntent = false;
        if (activity != null && activity.getIntent() != null) {
            // A missing extra yields 0, which matches neither id, so the code falls through to the
            // view model and cache.
            int forcedSection = activity.getIntent().getIntExtra("extra_force_root_section", 0);
            if (forcedSection == R.id.nav_library || forcedSection == R.id.nav_radio) {
                // Removing the extra makes the force one-shot, so a later resolve on the same
                // intent uses the view model or cache instead.
                activity.getIntent().removeExtra("extra_force_root_section");
                lastResolveForcedByIntent = true;
                if (viewModel != null) {
                    viewModel.setSelectedRootSection(forcedSection);
                }
                return forcedSection;
            }
        }
        int cachedSection = HomeRootPersistenceHelper.readCachedLastSelectedRootSection();
        if (viewModel == null) {
            // Without a view model the cached value is returned as read, with no normalization.
            return cachedSection;
        }
        Integer liveSection = viewModel.getSelectedRootSection();
        if (liveSection != null) {
            int liveSelection = liveSection;
            if (liveSelection == R.id.nav_library || liveSelection == R.id.nav_radio) {
                return liveSection;
            }
        }
        // The setter normalizes the cached value, so the return is radio or library; for example,
        // a cached 0 is stored and returned as nav_library.
        viewModel.setSelectedRootSection(cachedSection);
        return viewModel.getSelectedRootSectionOrDefault();
    }

    public static final boolean wasLastResolveForcedByIntent() {
        return lastResolveForcedByIntent;
    }
}
