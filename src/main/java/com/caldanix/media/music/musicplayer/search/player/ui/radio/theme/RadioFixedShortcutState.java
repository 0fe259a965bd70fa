/*
 * Caches the row of three fixed shortcuts (search, browse and saved) together with their icons and
 * titles, so the theme presenter can recolor them without new view lookups. update replaces all
 * nine references at once and clear nulls all nine. Any getter returns null before update, after
 * clear, or when the caller passed null. The search shortcut has an icon slot but no title slot.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RadioFixedShortcutState {
    private View shortcuts;
    private View search;
    private View browse;
    private View saved;
    private ImageView searchIcon;
    private ImageView browseIcon;
    private ImageView savedIcon;
    private TextView browseTitle;
    private TextView savedTitle;

    public final View getShortcuts() {
        return shortcuts;
    }

    public final View getSearch() {
        return search;
    }

    public final View getBrowse() {
        return browse;
    }

    public final View getSaved() {
        return saved;
    }

    public final ImageView getSearchIcon() {
        return searchIcon;
    }

    public final ImageView getBrowseIcon() {
        return browseIcon;
    }

    public final ImageView getSavedIcon() {
        return savedIcon;
    }

    public final TextView getBrowseTitle() {
        return browseTitle;
    }

    public final TextView getSavedTitle() {
        return savedTitle;
    }

    /**
     * Arguments are stored as given, with no null checks, so a missing view leaves its slot null
     * and the shortcut presenter skips tinting it.
     */
    public final void update(
            View shortcuts,
            View search,
            View browse,
            View saved,
            ImageView searchIcon,
            ImageView browseIcon,
            ImageView savedIcon,
            TextView browseTitle,
            TextView savedTitle) {
        this.shortcuts = shortcuts;
        this.search = search;
        this.browse = browse;
        this.saved = saved;
        this.searchIcon = searchIcon;
        this.browseIcon = browseIcon;
        this.savedIcon = savedIcon;
        this.browseTitle = browseTitle;
        this.savedTitle = savedTitle;
    }

    public final void clear() {
        shortcuts = null;
        search = null;
        browse = null;
        saved = null;
        searchIcon = null;
        browseIcon = null;
        savedIcon = null;
        browseTitle = null;
        savedTitle = null;
    }
}
