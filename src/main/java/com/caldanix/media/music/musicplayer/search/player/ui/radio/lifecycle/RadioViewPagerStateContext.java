/*
 * Gathers four pager state objects and one ViewPager2 page-change callback into a single immutable
 * holder, so they can be handed to pager lifecycle code together. Each reference is null-checked
 * in the constructor and returned unchanged by its getter. Every reader therefore shares the same
 * state instances rather than copies.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;

import java.util.Objects;

import androidx.viewpager2.widget.ViewPager2;

/** Pager state holders and page callback for the radio view. */
public final class RadioViewPagerStateContext {
    private final RadioPagerHostState pagerHostState;
    private final RadioLibraryTabState libraryTabState;
    private final RadioPagerTabState pagerTabState;
    private final RadioPagerContentPaddingState pagerPaddingState;
    /**
     * The holder keeps this callback but does not register it; it only takes effect once some code
     * passes it to ViewPager2.registerOnPageChangeCallback. ViewPager2 matches an unregister call
     * to the exact instance, so registering and unregistering through this one getter keeps the
     * two calls paired.
     */
    private final ViewPager2.OnPageChangeCallback pagerCallback;

    public RadioViewPagerStateContext(RadioPagerHostState pagerHostState,
                                      RadioLibraryTabState libraryTabState,
                                      RadioPagerTabState pagerTabState,
                                      RadioPagerContentPaddingState pagerPaddingState,
                                      ViewPager2.OnPageChangeCallback pagerCallback) {
        this.pagerHostState = Objects.requireNonNull(pagerHostState);
        this.libraryTabState = Objects.requireNonNull(libraryTabState);
        this.pagerTabState = Objects.requireNonNull(pagerTabState);
        this.pagerPaddingState = Objects.requireNonNull(pagerPaddingState);
        this.pagerCallback = Objects.requireNonNull(pagerCallback);
    }

    public RadioPagerHostState getPagerHostState() {
        return pagerHostState;
    }

    public RadioLibraryTabState getLibraryTabState() {
        return libraryTabState;
    }

    public RadioPagerTabState getPagerTabState() {
        return pagerTabState;
    }

    public RadioPagerContentPaddingState getPagerPaddingState() {
        return pagerPaddingState;
    }

    public ViewPager2.OnPageChangeCallback getPagerCallback() {
        return pagerCallback;
    }
}
