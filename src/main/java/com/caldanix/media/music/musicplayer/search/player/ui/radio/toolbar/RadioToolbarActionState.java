/*
 * Holds mutable references to the radio toolbar and its action views so later styling or logging
 * can reach them. update replaces all seven references together and clear sets all of them to
 * null. Every getter can return null before the first update or after clear.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

public final class RadioToolbarActionState {
    private View customActions;
    private View host;
    private ImageView moreAction;
    private ImageView savedAction;
    private ImageView searchAction;
    private ImageView skinAction;
    private Toolbar toolbar;

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    public final View getHost() {
        return this.host;
    }

    public final View getCustomActions() {
        return this.customActions;
    }

    public final ImageView getSearchAction() {
        return this.searchAction;
    }

    public final ImageView getSavedAction() {
        return this.savedAction;
    }

    public final ImageView getSkinAction() {
        return this.skinAction;
    }

    public final ImageView getMoreAction() {
        return this.moreAction;
    }

    /**
     * Every call overwrites all seven fields, including with null arguments. There is no partial
     * update, so callers must pass the current value of each view, even for a view that has not
     * changed.
     */
    public final void update(Toolbar toolbar, View host, View customActions, ImageView searchAction, ImageView savedAction, ImageView skinAction, ImageView moreAction) {
        this.toolbar = toolbar;
        this.host = host;
        this.customActions = customActions;
        this.searchAction = searchAction;
        this.savedAction = savedAction;
        this.skinAction = skinAction;
        this.moreAction = moreAction;
    }

    /**
     * After this call every getter returns null until the next update, so any code that reads the
     * views afterwards has to null-check them.
     */
    public final void clear() {
        this.toolbar = null;
        this.host = null;
        this.customActions = null;
        this.searchAction = null;
        this.savedAction = null;
        this.skinAction = null;
        this.moreAction = null;
    }
}
