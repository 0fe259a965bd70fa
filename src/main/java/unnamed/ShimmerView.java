/*
 * Draws a rounded placeholder filled with a faint form of sourceColor, with a gradient band
 * sweeping left to right on a 1150 ms cycle. Attaching starts the frame loop, and each onDraw
 * re-posts itself while attached. Detaching stops the loop and drops the shader. setSourceColor
 * recomputes the three derived colors and repaints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

public final class ShimmerView extends View {
    public final Paint basePaint;
    public final Paint shimmerPaint;
    public final float cornerRadius;
    public final RectF bounds;
    public int sourceColor;
    public int baseColor;
    public int highlightColor;
    public int peakColor;
    public boolean isAttached;

    public ShimmerView(Context context, int radiusDp) {
        super(context);
        this.basePaint = new Paint(1);
        this.shimmerPaint = new Paint(1);
        this.bounds = new RectF();
        // The dp radius is turned into pixels by screen density: 8 dp at density 2.0 is 16 px.
        this.cornerRadius = radiusDp * context.getResources().getDisplayMetrics().density;
        // -1 as an ARGB int is opaque white, used until a color is set.
        this.sourceColor = -1;
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        updateColors();
    }

    public final void updateColors() {
        // Only basePaint takes a color here. The shimmer's colors reach the gradient built in
        // onDraw.
        this.baseColor = ColorUtils.withAlpha(this.sourceColor, 34);
        this.highlightColor = ColorUtils.withAlpha(this.sourceColor, 30);
        this.peakColor = ColorUtils.withAlpha(this.sourceColor, 92);
        this.basePaint.setColor(this.baseColor);
    }

    public final int getSourceColor() {
        return this.sourceColor;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttached = true;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.isAttached = false;
        this.shimmerPaint.setShader(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float progress;
        float offset;
        canvas.getClass();
        super.onDraw(canvas);
        // Returns before re-posting, so at zero size the loop waits until something else
        // invalidates the view.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        this.bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.basePaint);
        float width = getWidth() * 0.9f;
        // progress runs from 0 to 1 every 1150 ms, and the band is 0.9 of the width. With width
        // 100 the band is 90, and offset moves from -180 to 100. At progress 0.5 the offset is 280
        // × 0.5 − 180 = −40, so the band spans −40 to 50.
        progress = (SystemClock.uptimeMillis() % ((long) 1150)) / ((float) 1150);
        offset = (getWidth() + (2.0f * width)) * progress - (2.0f * width);
        LinearGradient linearGradient = new LinearGradient(offset, 0.0f, offset + width, 0.0f, new int[]{this.highlightColor, this.peakColor, this.highlightColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.shimmerPaint.setShader(linearGradient);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.shimmerPaint);
        // Re-posting only while attached lets the loop end after detach.
        if (this.isAttached) {
            postInvalidateOnAnimation();
        }
    }

    public final void setSourceColor(int color) {
        // An unchanged color skips the recompute and the redraw.
        if (this.sourceColor == color) {
            return;
        }
        this.sourceColor = color;
        updateColors();
        invalidate();
    }
}
