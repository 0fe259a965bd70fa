package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.TabColorSelectionListener;

/**
 * Mutable holder for the pager's tab strip, its mediator and the tab colour listener. Each may be
 * null before setup or after the view is destroyed.
 */
public final class RadioPagerTabState {
    private TabLayout tabs;
    private TabLayoutMediator mediator;
    private TabColorSelectionListener tabColorSelectionListener;

    public TabLayout getTabs() {
        return tabs;
    }

    public void setTabs(TabLayout tabs) {
        this.tabs = tabs;
    }

    public TabLayoutMediator getMediator() {
        return mediator;
    }

    public void setMediator(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    public TabColorSelectionListener getTabColorSelectionListener() {
        return tabColorSelectionListener;
    }

    public void setTabColorSelectionListener(TabColorSelectionListener listener) {
        this.tabColorSelectionListener = listener;
    }

    /** Detaches the tab mediator from the pager, if one is attached, and forgets it. */
    public void detachMediator() {
        if (mediator != null) {
            mediator.detach();
            mediator = null;
        }
    }
}
