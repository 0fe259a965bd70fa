/*
 * Draws a circular play/pause button in three layers: an optional blurred accent glow with a
 * stronger core, a filled background circle, and a PlayPauseDrawable owned by the view. onMeasure
 * forces a square size, and onSizeChanged stores that size for onDraw, fits the drawable to it and
 * clips the view to an oval outline. The drawable's callback is this view, and verifyDrawable
 * accepts it, so the drawable's own invalidations redraw the view. toggle runs the drawable's
 * play/pause animator, and setAccentGlow switches layer type and paints to turn the glow on or
 * off.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * {@link View} that draws a {@link PlayPauseDrawable} and its background.
 */
public class PlayPauseView extends FrameLayout {

    /**
     * Length of each toggle animation, in milliseconds.
     */
    private static final long PLAY_PAUSE_ANIMATION_DURATION = 200L;

    /**
     * Reused on every draw for the background circle.
     */
    private final Paint paint = new Paint();
    /**
     * Paints the blurred outer glow; its mask filter and color are set in setAccentGlow.
     */
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the inner glow circle at a higher alpha than the halo.
     */
    private final Paint glowCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlayPauseDrawable drawable;
    /**
     * Width and height are cached by onSizeChanged and stay 0 until the first layout, so circles
     * drawn before then have zero radius.
     */
    private int width;
    private int height;
    private int selectedColor = Color.WHITE;
    /**
     * Starts at 0, which is Color.TRANSPARENT, so onDraw skips the background circle while it
     * holds that value.
     */
    private int backgroundColor;
    private int accentGlowColor = Color.TRANSPARENT;
    private boolean accentGlowEnabled;
    /**
     * Holds the last started animator so toggle can cancel it before starting another.
     */
    private Animator animator;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout is a ViewGroup, and ViewGroups skip onDraw by default, so without this line
        // neither the glow nor the icon would be drawn.
        setWillNotDraw(false);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        glowPaint.setStyle(Paint.Style.FILL);
        glowCorePaint.setStyle(Paint.Style.FILL);
        drawable = new PlayPauseDrawable(context);
        selectedColor = context.getColor(R.color.white);
        // Lets the drawable's invalidateSelf reach this view. verifyDrawable must also accept the
        // drawable, or those redraws are ignored.
        drawable.setCallback(this);
        drawable.setBackGroundColor(selectedColor);
    }

    private int getColor() {
        return backgroundColor;
    }

    private void setColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * Recolors only the drawable and asks it to redraw. The view's background circle keeps its own
     * color.
     */
    public void invalidateColors(int color) {
        selectedColor = color;
        drawable.setBackGroundColor(color);
        drawable.invalidateSelf();
    }

    public boolean isPlay() {
        return drawable != null && drawable.isPlay();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses half of the smaller side, so a 120×100 view would get radius 50. After onMeasure
        // both sides are equal.
        float radius = Math.min(width, height) / 2f;

        // The glow is drawn first so the background circle and the icon cover its center. With
        // density 2 and radius 50, the halo has radius 49 and the core has radius 36 (72%).
        if (accentGlowEnabled) {
            float density = getResources().getDisplayMetrics().density;
            canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    Math.max(0f, radius - (0.5f * density)),
                    glowPaint
            );

            canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    Math.max(0f, radius * 0.72f),
                    glowCorePaint
            );
        }

        paint.setColor(backgroundColor);

        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        }

        paint.setColor(selectedColor);
        drawable.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller measured side for both dimensions, so 200×150 becomes 150×150.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square!
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stretches the drawable over the whole view so it stays centered with the background
        // circle.
        drawable.setBounds(0, 0, w, h);
        width = w;
        height = h;
        // The oval outline, together with setClipToOutline, clips drawing to a circle because the
        // view is square.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    /**
     * The glow color is applied to glowPaint and glowCorePaint here. onDraw reads only
     * accentGlowEnabled.
     */
    public void setAccentGlow(boolean enabled, int color) {
        accentGlowEnabled = enabled;
        accentGlowColor = color;

        float density = getResources().getDisplayMetrics().density;
        // The blur radius is 16 dp, for example 48 px at density 3.
        float radius = 16f * density;

        if (enabled) {
            // Switches to a software layer so the BlurMaskFilter on glowPaint is rendered.
            setLayerType(LAYER_TYPE_SOFTWARE, glowPaint);
            glowPaint.setColor(color);
            glowPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            // The core keeps the glow's RGB and raises its alpha by 56, capped at 255. An alpha of
            // 100 becomes 156, and 220 becomes 255.
            glowCorePaint.setColor(Color.argb(
                    Math.min(255, Color.alpha(color) + 56),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            ));
        } else {
            // Disabling removes the blur, hides the core and returns the view to a hardware layer.
            glowPaint.setMaskFilter(null);
            glowCorePaint.setColor(Color.TRANSPARENT);
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        invalidate();
    }

    /**
     * Toggles the play and pause icons.
     */
    public void toggle() {
        // Cancelling first keeps two animators from driving the drawable at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = drawable.getPausePlayAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(PLAY_PAUSE_ANIMATION_DURATION);
        animator.start();
    }
}
