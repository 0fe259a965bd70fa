package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int tabIndex;

    /**
     * Argument order differs from field order: n is the tab index and n2 is the kind.
     */
    public DispatchRunnable(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
        this.tabIndex = n;
    }

    @Override
    public final void run() {
        // Kind 0 turns the home pager (a ViewPager2) to tabIndex without animation, as
        // HomeRootFragment's page callback does; any other kind goes to QueuePageChangeCallback. The
        // target must be that type or the cast throws.
        switch (kind) {
            case 0:
                ((androidx.viewpager2.widget.ViewPager2) this.target).setCurrentItem(this.tabIndex, false);
                return;
            default:
                QueuePageChangeCallback.selectPageDeferred((QueuePageChangeCallback) this.target, this.tabIndex);
                return;
        }
    }
}
