/*
 * A scrolling-view behaviour that runs the standard app-bar reaction to dependency changes but
 * reports that the child was not changed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CustomBehavior extends AppBarLayout.ScrollingViewBehavior {

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        // Returns false whatever the superclass did, so CoordinatorLayout is never told that this
        // child's size or position changed.
        return false;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }
}
