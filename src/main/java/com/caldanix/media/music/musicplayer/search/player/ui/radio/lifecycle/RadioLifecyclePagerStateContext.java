/*
 * Holds the pager state the lifecycle needs: the host and tab state objects, the ViewPager2
 * page-change callback, and the library tab rebind scheduler. It is the pager part of
 * RadioLifecycleStateContext, and each of its references is fixed once construction succeeds.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;

import androidx.viewpager2.widget.ViewPager2;

public final class RadioLifecyclePagerStateContext {
    private final RadioPagerHostState pagerHostState;
    private final RadioPagerTabState pagerTabState;
    /**
     * Keeping one callback instance lets the same object be passed to both the register and
     * unregister calls on ViewPager2. A freshly made instance would not match the registered one,
     * so the old callback would stay registered.
     */
    private final ViewPager2.OnPageChangeCallback pagerCallback;
    private final RadioLibraryTabRebindScheduler libraryTabRebindScheduler;

    public RadioLifecyclePagerStateContext(
            RadioPagerHostState pagerHostState,
            RadioPagerTabState pagerTabState,
            ViewPager2.OnPageChangeCallback pagerCallback,
            RadioLibraryTabRebindScheduler libraryTabRebindScheduler
    ) {
        // Rejects null in parameter order; the first null argument names the exception.
        if (pagerHostState == null) throw new NullPointerException("pagerHostState");
        if (pagerTabState == null) throw new NullPointerException("pagerTabState");
        if (pagerCallback == null) throw new NullPointerException("pagerCallback");
        if (libraryTabRebindScheduler == null) throw new NullPointerException("libraryTabRebindScheduler");
        this.pagerHostState = pagerHostState;
        this.pagerTabState = pagerTabState;
        this.pagerCallback = pagerCallback;
        this.libraryTabRebindScheduler = libraryTabRebindScheduler;
    }

    public RadioLibraryTabRebindScheduler getLibraryTabRebindScheduler() { return libraryTabRebindScheduler; }

    public ViewPager2.OnPageChangeCallback getPagerCallback() { return pagerCallback; }

    public RadioPagerHostState getPagerHostState() { return pagerHostState; }

    public RadioPagerTabState getPagerTabState() { return pagerTabState; }
}
