/*
 * Measures a frame layout as a square whose side is either its measured width or its measured
 * height, picked by a styled attribute.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DefaultArgsMarker;
import unnamed.StyleableAttrs;

public final class SquareFrameLayout extends FrameLayout {

    public boolean widthDominant;

    public SquareFrameLayout(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        widthDominant = true;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.squareFrameLayout, 0, 0);
        if (typedArray.hasValue(0)) {
            // Attribute value 0 keeps width as the side and any other value uses height; without
            // the attribute the default true stays.
            widthDominant = typedArray.getInt(0, 0) == 0;
        }
        typedArray.recycle();
    }

    public SquareFrameLayout(Context context, AttributeSet attributeSet, int i, DefaultArgsMarker defaultArgsMarker) {

        // Bit 2 of the mask drops the given attributes, so the no-argument constructor passes 2
        // and reads no attributes from a layout.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public SquareFrameLayout(Context context) {

        this(context, null, 2, null);
    }

    @Override
    public void onMeasure(int i, int i1) {

        super.onMeasure(i, i1);
        // Only this layout's own size is forced equal; children keep the sizes from
        // super.onMeasure. For example, 300 by 200 becomes 300 by 300 when width dominates.
        int measuredWidth = widthDominant ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
