package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.StyleableAttrs;

/**
 * TextView which scales its compound drawables down to a maximum width
 * and height, keeping each drawable's aspect ratio.
 */
public class TextViewDrawableSize extends SemanticDrawableTextView {
    private int drawableWidth;
    private int drawableHeight;

    public TextViewDrawableSize(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Index 0 is height and index 1 is width, which must match the order of entries in
        // drawableSizeAttrs.
        final TypedArray typedArray = context.obtainStyledAttributes
                (attrs, StyleableAttrs.drawableSizeAttrs, defStyle, 0);
        try {
            // Missing attributes yield -1, which disables that limit
            drawableWidth = typedArray.getDimensionPixelSize(1, -1);
            drawableHeight = typedArray.getDimensionPixelSize(0, -1);
        } finally {
            typedArray.recycle();
        }
        // With neither limit set, drawables keep the bounds they already have.
        if (drawableWidth <= 0 && drawableHeight <= 0) {
            return;
        }
        initCompoundDrawableSize();
    }

    private void initCompoundDrawableSize() {
        // This runs only from the constructors, so it resizes only the drawables present at that
        // point. Start and end drawables are resized and set again as such; a view with neither
        // keeps its left and right ones.
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean relative = drawables[0] != null || drawables[2] != null;
        if (!relative) {
            drawables = getCompoundDrawables();
        }
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                final Rect originalBounds = drawable.getBounds();
                // Width is clamped first, then height, and each step keeps the ratio. For example,
                // 48x24 bounds with a width limit of 24 give ratio 0.5 and 24x12. A height limit
                // of 10 then gives 20x10.
                float scaleRatio = originalBounds.height() / (float) originalBounds.width();
                float scaleWidth = originalBounds.width();
                float scaleHeight = originalBounds.height();

                if (drawableWidth > 0 && scaleWidth > drawableWidth) {
                    scaleWidth = drawableWidth;
                    scaleHeight = scaleWidth * scaleRatio;
                }
                if (drawableHeight > 0 && scaleHeight > drawableHeight) {
                    scaleHeight = drawableHeight;
                    scaleWidth = scaleHeight / scaleRatio;
                }

                // Left and top stay fixed, and only the far edges move to the rounded size.
                originalBounds.right = originalBounds.left + Math.round(scaleWidth);
                originalBounds.bottom = originalBounds.top + Math.round(scaleHeight);
                drawable.setBounds(originalBounds);
            }
        }
        // The drawables are set again so the TextView lays out with the new bounds.
        if (relative) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
            return;
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
