/*
 * Draws a filled circle in the paint colour, with a check-mark drawable inset inside it while the
 * view is activated. The height is forced to match the measured width, so the circle fills a
 * square.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.DisplayUtils;

public final class CircleView extends View {
    private final Paint paint;
    private final Drawable tickDrawable;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (isInEditMode()) {
            // Only the layout editor gets this preview colour; at runtime the colour stays unset
            // until setColor is called.
            paint.setColor(0xFFFF0000); // red
        }
        tickDrawable = context.getDrawable(R.drawable.ic_check_24dp);
        // Makes sure onDraw is called, since the circle and tick are drawn there and not by a
        // background.
        setWillNotDraw(false);
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured width for both sides, so the view is square whatever height the layout
        // asked for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the width; because onMeasure made the view square, the circle touches
        // all four edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
        if (isActivated()) {
            // The tick is inset by this padding on every side: a 40-pixel view with padding p gets
            // bounds from p to 40 minus p on both axes.
            int padding = DisplayUtils.dpToPx(getContext(), 4);
            if (tickDrawable != null) {
                tickDrawable.setBounds(padding, padding, getWidth() - padding, getHeight() - padding);
            }
            if (tickDrawable != null) {
                tickDrawable.draw(canvas);
            }
        }
    }
}
