/*
 * Draws a rounded loading placeholder: a faint fill in the given colour, with a brighter gradient
 * band sliding across it. While attached, the view asks for a new frame after every draw; once
 * detached it stops and drops its shader.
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

import androidx.core.graphics.ColorUtils;

public final class ShimmerPlaceholderView extends View {
    public final RectF bounds;
    public final Paint basePaint;
    public final int centerColor;
    public final float cornerRadius;
    public boolean attached;
    public final Paint shimmerPaint;
    public final int startColor;

    public ShimmerPlaceholderView(Context context, int i, int i2) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        this.basePaint = new Paint(1);
        this.shimmerPaint = new Paint(1);
        this.bounds = new RectF();
        // i2 is a radius in dp, scaled to pixels by screen density; for example, 8 at density 2.0
        // gives 16 px.
        this.cornerRadius = context.getResources().getDisplayMetrics().density * i2;
        // Alpha values use the 0-255 scale: the base fill gets 34, the band edges 30 and the band
        // centre 92, so only the middle of the band stands out.
        int l = ColorUtils.setAlphaComponent(i, 34);
        this.startColor = ColorUtils.setAlphaComponent(i, 30);
        this.centerColor = ColorUtils.setAlphaComponent(i, 92);
        this.basePaint.setColor(l);
        // Accessibility services skip the placeholder.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        this.shimmerPaint.setShader(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        // Before layout gives the view a size, this returns early and does not request another
        // frame.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        this.bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        RectF rectF = this.bounds;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.basePaint);
        // The band is 90% of the view's width and travels the width plus two band widths per
        // cycle. At width 200 the band is 180 wide and its start runs from -360 to 200, so it
        // enters and leaves fully off-screen.
        float width = getWidth() * 0.9f;
        // highlight sweeps across the view once every 1150 ms
        float uptimeMillis = (getWidth() + (width * 2.0f)) * (((float) (SystemClock.uptimeMillis() % 1150)) / 1150.0f);
        float start = uptimeMillis - (width * 2.0f);
        // CLAMP extends the edge colour, startColor, beyond the band; a new gradient is built on
        // every frame.
        Shader linearGradient = new LinearGradient(start, 0.0f, start + width, 0.0f, new int[]{this.startColor, this.centerColor, this.startColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.shimmerPaint.setShader(linearGradient);
        RectF rectF2 = this.bounds;
        float f2 = this.cornerRadius;
        canvas.drawRoundRect(rectF2, f2, f2, this.shimmerPaint);
        // Requesting a frame only while attached ends the redraw loop after detachment.
        if (this.attached) {
            postInvalidateOnAnimation();
        }
    }
}
