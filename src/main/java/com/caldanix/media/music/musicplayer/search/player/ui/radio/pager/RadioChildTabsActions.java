/*
 * Holds the library tab rebind scheduler through which RadioChildTabsFragmentController queues
 * rebinds; the scheduler is fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioChildTabsActions {

    private final RadioLibraryTabRebindScheduler libraryTabRebindScheduler;

    public RadioChildTabsActions(RadioLibraryTabRebindScheduler libraryTabRebindScheduler) {
        this.libraryTabRebindScheduler = libraryTabRebindScheduler;
    }

    public final RadioLibraryTabRebindScheduler getLibraryTabRebindScheduler() {
        return this.libraryTabRebindScheduler;
    }
}
