/*
 * Declares a view that only forwards its three constructors to FocusSafeRecyclerView and adds no
 * behavior of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThemedRecyclerView extends FocusSafeRecyclerView {

    public ThemedRecyclerView(@NonNull Context context) {
        // The shorter forms pass null attributes and a zero default style attribute.
        this(context, null, 0);
    }

    public ThemedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
