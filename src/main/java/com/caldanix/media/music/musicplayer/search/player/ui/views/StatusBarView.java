/*
 * A view whose width is the size in its width spec and whose height equals the system status bar
 * height in portrait, or zero in landscape.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.DefaultArgsMarker;
import unnamed.ShuttleUtils;

public class StatusBarView extends View {

    public StatusBarView(
            Context context, AttributeSet attributeSet, int i, int i1, DefaultArgsMarker defaultArgsMarker) {

        // Bit 2 of the mask replaces the attributes with null and bit 4 replaces the style with 0;
        // the one-argument constructor passes 6 to get both defaults, while the two-argument one
        // passes 4 and keeps its attributes.
        this(context, (i1 & 2) != 0 ? null : attributeSet, (i1 & 4) != 0 ? 0 : i);
    }

    public StatusBarView(Context context) {

        this(context, null, 0, 6, null);
    }

    public StatusBarView(Context context, AttributeSet attributeSet) {

        this(context, attributeSet, 0, 4, null);
    }

    public StatusBarView(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int i, int i1) {

        super.onMeasure(i, i1);
        int size = MeasureSpec.getSize(i);
        WeakReference pendingArtworkRef = ShuttleUtils.pendingArtworkRef;
        // No status bar space is reserved in landscape
        if (getResources().getConfiguration().orientation == 2) {
            setMeasuredDimension(size, 0);
        } else {
            Context context = getContext();
            // Looks up the platform status_bar_height dimension by name; identifier 0 means it was
            // not found, and the height then falls back to 0.
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            setMeasuredDimension(
                    size, (int) (identifier > 0
                            ? context.getResources().getDimensionPixelSize(identifier)
                            : 0));
        }
    }
}
