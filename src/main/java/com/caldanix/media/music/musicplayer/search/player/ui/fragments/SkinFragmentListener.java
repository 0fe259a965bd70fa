/*
 * Connects one SkinFragment to four adapter callback interfaces. Each call is passed, together
 * with the fragment, to a matching static method on SkinFragment. The three onItemClick overloads
 * are told apart only by their argument type.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.ThemeImage;

public final class SkinFragmentListener implements SkinFragment.ThemeImageAdapter.LockStateProvider, SkinFragment.ImagePresetAdapter.Listener, SkinFragment.AccentOptionAdapter.Listener, SkinFragment.FontColorAdapter.Listener {
    public final SkinFragment fragment;

    public SkinFragmentListener(SkinFragment skinFragment) {
        this.fragment = skinFragment;
    }

    @Override
    public boolean isLocked(ThemeImage themeImage) {
        return SkinFragment.isThemeImageLocked(this.fragment, themeImage);
    }

    @Override
    public void onItemClick(SkinFragment.AccentOptionItem accentOptionItem) {
        SkinFragment.onAccentOptionClick(this.fragment, accentOptionItem);
    }

    @Override
    public void onItemClick(SkinFragment.FontColorItem fontColorItem) {
        SkinFragment.onFontColorClick(this.fragment, fontColorItem);
    }

    @Override
    public void onItemClick(SkinFragment.ImagePresetItem imagePresetItem) {
        SkinFragment.onImagePresetClick(this.fragment, imagePresetItem);
    }
}
