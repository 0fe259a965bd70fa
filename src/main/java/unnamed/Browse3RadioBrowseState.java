/*
 * Holds the radio browse screen as four parts (uiState, transientUiState, dataState, search) plus
 * sixteen browse choices. It is replaced rather than changed in place. The two static copy
 * functions each build a new instance, one swapping some of the parts and one swapping some of the
 * choices; in both, an int mask decides which arguments are ignored in favour of the old values.
 * The short constructor starts with no choice made. display is the only mutable field and is left
 * out of equals, hashCode and both copies.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Immutable snapshot of the radio browse screen. Equality and hash cover all four parts and the browse choices, so a
 * change to any one of them gives a state that compares unequal.
 */
public final class Browse3RadioBrowseState {

    public final Browse3RadioUiState uiState;

    public final Browse3RadioTransientUiState transientUiState;

    /** uiState and transientUiState again, under the names the fragment's lambdas read. */
    public final Browse3RadioUiState selection;

    /**
     * Always the same object as transientUiState, since both are set from one argument.
     */
    public final Browse3RadioTransientUiState transientState;

    /** uiState again, under the name the Kotlin loaders read. */
    public final Browse3RadioUiState ui;

    public final PersonalUiState dataState;

    public final BrowseSearchState search;

    /** The page and section shown, read into Browse3RadioFragment.buildSearchArgs. */
    public BrowseDisplayState display = new BrowseDisplayState();

    /** The browse choices that PlayerReducer reduces; copy's mask bits 0 to 15 in this order. */
    public final Object language;
    public final Object country;
    public final Object sources;
    public final Object highlight;
    public final CategoryKind selectedKind;
    public final MusicCategory selectedGenre;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final PlaylistSource personalSource;
    public final Long playlistId;
    public final Object playlists;
    public final String sourceKey;
    public final DownloadSource downloadSource;
    /** The chip chosen for each category kind. */
    public final Map chipSelections;
    public final Object config;

    public Browse3RadioBrowseState(
            Browse3RadioUiState uiState,
            Browse3RadioTransientUiState transientUiState,
            PersonalUiState dataState,
            BrowseSearchState search) {
        // Sets all sixteen choices to null, except expanded (false) and chipSelections (an empty
        // map), so a new state has no browse choice made.
        this(uiState, transientUiState, dataState, search, null, null, null, null, null, null, null, null, false, null, null, null, null, null, Collections.emptyMap(), null);
    }

    public Browse3RadioBrowseState(Browse3RadioUiState uiState, Browse3RadioTransientUiState transientUiState, PersonalUiState dataState, BrowseSearchState search,
            Object language, Object country, Object sources, Object highlight, CategoryKind selectedKind, MusicCategory selectedGenre, String title, String subtitle, boolean expanded,
            PlaylistSource personalSource, Long playlistId, Object playlists, String sourceKey, DownloadSource downloadSource, Map chipSelections, Object config) {
        this.language = language;
        this.country = country;
        this.sources = sources;
        this.highlight = highlight;
        this.selectedKind = selectedKind;
        this.selectedGenre = selectedGenre;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
        this.playlists = playlists;
        this.sourceKey = sourceKey;
        this.downloadSource = downloadSource;
        this.chipSelections = chipSelections;
        this.config = config;
        this.uiState = uiState;
        this.transientUiState = transientUiState;
        // The aliases are taken from the same arguments as uiState and transientUiState, so they
        // always name the same objects; each copy rebuilds them from its new values.
        this.selection = uiState;
        this.transientState = transientUiState;
        this.ui = uiState;
        this.dataState = dataState;
        this.search = search;
    }

    /**
     * A set bit keeps the old part and ignores the argument: 1 uiState, 2 transientUiState, 4
     * dataState, 8 search. For example, mask 14 keeps everything except uiState, so only the
     * passed uiState is used.
     */
    public static Browse3RadioBrowseState copy$default(Browse3RadioBrowseState state, Browse3RadioUiState uiState, Browse3RadioTransientUiState transientUiState, PersonalUiState dataState, BrowseSearchState search, int mask) {
        if ((mask & 1) != 0) {
            uiState = state.uiState;
        }

        if ((mask & 2) != 0) {
            transientUiState = state.transientUiState;
        }

        if ((mask & 4) != 0) {
            dataState = state.dataState;
        }

        if ((mask & 8) != 0) {
            search = state.search;
        }

        // The sixteen choices are always carried over from state unchanged.
        return new Browse3RadioBrowseState(uiState, transientUiState, dataState, search, state.language, state.country, state.sources, state.highlight, state.selectedKind,
                state.selectedGenre, state.title, state.subtitle, state.expanded, state.personalSource, state.playlistId, state.playlists, state.sourceKey, state.downloadSource,
                state.chipSelections, state.config);
    }

    /** Each set bit in mask keeps that browse choice from state (bit 0 language ... bit 15 config). */
    public static Browse3RadioBrowseState copy(Browse3RadioBrowseState state, Object language, Object country, Object sources, Object highlight, CategoryKind selectedKind,
            MusicCategory selectedGenre, String title, String subtitle, boolean expanded, PlaylistSource personalSource, Long playlistId, Object playlists, String sourceKey,
            DownloadSource downloadSource, Map chipSelections, Object config, int mask) {
        // The four parts always come from state. Mask 65535 reproduces state exactly and mask 0
        // takes every argument; 65471 (65535 minus 64) replaces only title.
        return new Browse3RadioBrowseState(state.uiState, state.transientUiState, state.dataState, state.search,
                (mask & 1) != 0 ? state.language : language, (mask & 2) != 0 ? state.country : country, (mask & 4) != 0 ? state.sources : sources,
                (mask & 8) != 0 ? state.highlight : highlight, (mask & 16) != 0 ? state.selectedKind : selectedKind, (mask & 32) != 0 ? state.selectedGenre : selectedGenre,
                (mask & 64) != 0 ? state.title : title, (mask & 128) != 0 ? state.subtitle : subtitle, (mask & 256) != 0 ? state.expanded : expanded,
                (mask & 512) != 0 ? state.personalSource : personalSource, (mask & 1024) != 0 ? state.playlistId : playlistId, (mask & 2048) != 0 ? state.playlists : playlists,
                (mask & 4096) != 0 ? state.sourceKey : sourceKey, (mask & 8192) != 0 ? state.downloadSource : downloadSource,
                (mask & 16384) != 0 ? state.chipSelections : chipSelections, (mask & 32768) != 0 ? state.config : config);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Browse3RadioBrowseState)) {
            return false;
        }
        Browse3RadioBrowseState that = (Browse3RadioBrowseState) other;
        // The four parts are compared with their own equals, then all sixteen choices as one list,
        // where element comparison treats two nulls as equal.
        return uiState.equals(that.uiState)
                && transientUiState.equals(that.transientUiState)
                && dataState.equals(that.dataState)
                && search.equals(that.search)
                && Objects.equals(choices(), that.choices());
    }

    @Override
    public int hashCode() {
        int result = uiState.hashCode();
        result = 31 * result + transientUiState.hashCode();
        result = 31 * result + dataState.hashCode();
        result = 31 * result + search.hashCode();
        // The list hash folds all sixteen choices in order, matching what equals compares.
        return 31 * result + choices().hashCode();
    }

    private List<Object> choices() {
        // expanded is boxed to Boolean so it can sit in the list alongside the other choices.
        return Arrays.asList(language, country, sources, highlight, selectedKind, selectedGenre, title, subtitle, expanded, personalSource, playlistId, playlists,
                sourceKey, downloadSource, chipSelections, config);
    }

    @Override
    public String toString() {
        // Prints only the four parts, so two states that differ only in a choice print the same
        // text though they compare unequal.
        return "Browse3RadioBrowseState(uiState=" + uiState
                + ", transientUiState=" + transientUiState
                + ", dataState=" + dataState
                + ", search=" + search + ")";
    }
}
