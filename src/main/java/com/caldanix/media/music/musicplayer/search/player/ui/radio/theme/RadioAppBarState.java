/*
 * Holds references to the collapsing app bar views and the scroll state tied to them, so other
 * classes can read them after binding and drop them on teardown. updateViews fills the five view
 * slots and clearViews nulls them. clearListenerAndOffset separately forgets the offset listener
 * and resets the stored offset to 0. Any getter can return null before updateViews or after
 * clearViews, so callers check before use.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;


public final class RadioAppBarState {
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout toolbarLayout;
    private View heroContainer;
    private TextView heroTitle;
    private TextView heroSubtitle;
    /**
     * Last vertical offset stored through setOffset. It has no link to the layout itself and
     * returns to 0 only through clearListenerAndOffset.
     */
    private int offset;
    private boolean immersiveLayoutEnabled;
    /**
     * Kept here so the same listener instance can later be removed from appBarLayout. It must be
     * read before clearViews drops the layout reference.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    public final AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public final CollapsingToolbarLayout getToolbarLayout() {
        return toolbarLayout;
    }

    public final View getHeroContainer() {
        return heroContainer;
    }

    public final TextView getHeroTitle() {
        return heroTitle;
    }

    public final TextView getHeroSubtitle() {
        return heroSubtitle;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final boolean getImmersiveLayoutEnabled() {
        return immersiveLayoutEnabled;
    }

    public final AppBarLayout.OnOffsetChangedListener getOffsetChangedListener() {
        return offsetChangedListener;
    }

    public final void setOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        offsetChangedListener = listener;
    }

    public final void updateViews(
            AppBarLayout appBarLayout,
            CollapsingToolbarLayout toolbarLayout,
            View heroContainer,
            TextView heroTitle,
            TextView heroSubtitle) {
        this.appBarLayout = appBarLayout;
        this.toolbarLayout = toolbarLayout;
        this.heroContainer = heroContainer;
        this.heroTitle = heroTitle;
        this.heroSubtitle = heroSubtitle;
    }

    public final void updateImmersiveLayoutEnabled(boolean value) {
        immersiveLayoutEnabled = value;
    }

    public final void clearListenerAndOffset() {
        offsetChangedListener = null;
        offset = 0;
    }

    public final void clearViews() {
        appBarLayout = null;
        toolbarLayout = null;
        heroContainer = null;
        heroTitle = null;
        heroSubtitle = null;
    }
}
