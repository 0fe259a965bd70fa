/*
 * Draws an audio waveform as rounded bars across a padded track, highlights a selected time range
 * between two handles, and can show a playhead line. Times in milliseconds map to x positions
 * through timeToX, and touches map back through dragToX. ACTION_DOWN picks whether a handle or the
 * playhead moves, and each later move updates that target. Every selection change goes through
 * setSelection, which keeps the range inside the duration and at least the minimum span long. Only
 * user drags notify selectionListener, while playhead drags report the new time to
 * playheadDragListener.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.privelor.jukebox.cutter.RecordingCutterActivity;

import java.util.ArrayList;

public final class WaveformRangeView extends View {
    public long durationMs = 1;
    public long minSelectionMs = 1000;
    public final Paint inactiveBarPaint;
    public final Paint activeBarPaint;
    public final Paint selectionPaint;
    public final Paint handleInnerPaint;
    public final Paint handleOuterPaint;
    public final Paint playheadShadowPaint;
    public final Paint playheadLinePaint;
    public final RectF rectScratch;
    public float[] waveform;
    public long selectionStartMs;
    public long selectionEndMs;
    public Long playheadMs;
    public PlayheadAnchor dragMode;
    public Function1 playheadDragListener;
    public Function2 selectionListener;
    public int activeColor;
    public int inactiveColor;
    public int handleInnerColor;

    /**
     * Keeps the color's RGB bits and replaces its alpha byte with the clamped alpha. Example:
     * withAlpha(Color.rgb(30, 136, 229), 30) gives 0x1E1E88E5.
     */
    public static int withAlpha(int input, int alpha) {
        return input & 0xffffff | RangesKt.coerceIn(alpha, 0, 255) << 24;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final void setDurationMs(long value) {
        // Reapplies the current selection without notifying the listener, so a shorter duration
        // pulls both ends back into range.
        this.durationMs = value < 1L ? 1L : value;
        this.setSelection(this.selectionStartMs, this.selectionEndMs, false);
    }

    public final long getMinSelectionMs() {
        return this.minSelectionMs;
    }

    public final void setMinSelectionMs(long value) {
        // Reapplying the selection widens it when it is shorter than the new minimum.
        this.minSelectionMs = value < 1L ? 1L : value;
        this.setSelection(this.selectionStartMs, this.selectionEndMs, false);
    }

    public final Function2 getSelectionListener() {
        return this.selectionListener;
    }

    public final void setSelectionListener(Function2 value) {
        this.selectionListener = value;
    }

    public final Function1 getPlayheadDragListener() {
        return this.playheadDragListener;
    }

    public final void setPlayheadDragListener(Function1 value) {
        this.playheadDragListener = value;
    }

    public WaveformRangeView(RecordingCutterActivity activity) {
        super(activity, null);
        this.inactiveBarPaint = new Paint(1);
        this.activeBarPaint = new Paint(1);
        this.selectionPaint = new Paint(1);
        this.handleInnerPaint = new Paint(1);
        this.handleOuterPaint = new Paint(1);
        this.playheadShadowPaint = new Paint(1);
        this.playheadLinePaint = new Paint(1);
        this.rectScratch = new RectF();
        this.waveform = new float[0];
        this.selectionEndMs = 1L;
        this.dragMode = PlayheadAnchor.None;
        this.activeColor = Color.rgb(30, 136, 229);
        this.inactiveColor = Color.rgb(132, 145, 160);
        this.handleInnerColor = -1;
        this.setClickable(true);
        // A horizontal padding of 10 dp leaves room for half of an 18 dp handle at either end of
        // the track. The vertical padding leaves room for the playhead, which reaches 7 dp past
        // the track.
        int horizontalPadding = this.dpToPx(10);
        int verticalPadding = this.dpToPx(12);
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Paint colors come from the color fields only here, so a changed color shows only after
        // initPaints runs again.
        this.initPaints();
    }

    public final int dpToPx(int n) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5, truncated to 28.
        return (int)((float)n * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final float timeToX(long timeMs, float left, float width) {
        // Out-of-range times are pinned to the track ends. Example: duration 60000, time 15000,
        // left 30, width 1000 gives x = 280.
        timeMs = RangesKt.coerceIn(timeMs, 0L, this.durationMs);
        return (float)timeMs / (float)this.durationMs * width + left;
    }

    public final void drawHandle(Canvas canvas, float x, float top, float bottom) {
        // An 18 dp wide translucent pill is drawn first, then a 4 dp bar in the inner color along
        // its center; both reuse rectScratch.
        float halfWidth = this.dpToPx(18) / 2.0f;
        this.rectScratch.set(x - halfWidth, top, x + halfWidth, bottom);
        canvas.drawRoundRect(this.rectScratch, (float)this.dpToPx(9), (float)this.dpToPx(9), this.handleOuterPaint);
        halfWidth = this.dpToPx(4) / 2.0f;
        this.rectScratch.set(x - halfWidth, top, x + halfWidth, bottom);
        canvas.drawRoundRect(this.rectScratch, (float)this.dpToPx(3), (float)this.dpToPx(3), this.handleInnerPaint);
    }

    public final void initPaints() {
        this.inactiveBarPaint.setColor(withAlpha(this.inactiveColor, 150));
        this.activeBarPaint.setColor(this.activeColor);
        this.selectionPaint.setColor(withAlpha(this.activeColor, 30));
        this.handleInnerPaint.setColor(this.handleInnerColor);
        this.handleOuterPaint.setColor(withAlpha(this.activeColor, 54));
        // -16777216 is opaque black. The 7 dp shadow stroke is wider than the 4 dp line, so
        // drawing it first leaves a dark outline around the line.
        this.playheadShadowPaint.setColor(withAlpha(-16777216, 190));
        this.playheadShadowPaint.setStrokeWidth((float)this.dpToPx(7));
        this.playheadLinePaint.setColor(Color.rgb(255, 193, 7));
        this.playheadLinePaint.setStrokeWidth((float)this.dpToPx(4));
    }

    public final void dragToX(float x) {
        // Does nothing unless ACTION_DOWN has chosen a target.
        if (this.dragMode == PlayheadAnchor.None) {
            return;
        }
        float left = this.getPaddingLeft();
        float trackWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        // The width is floored at 1 to avoid dividing by zero, and the fraction is clamped so
        // touches outside the track pin to its ends. Example: left 30, width 1000, x 530 gives
        // 0.5, which is 30000 ms of a 60000 ms clip.
        float fraction = RangesKt.coerceIn((x - left) / (trackWidth < 1.0f ? 1.0f : trackWidth), 0.0f, 1.0f);
        long timeMs = RangesKt.coerceIn((long)(fraction * (float)this.durationMs), 0L, this.durationMs);
        // The minimum span is limited to [1, durationMs], the same limit setSelection applies.
        long minSpan = this.minSelectionMs;
        if (minSpan > this.durationMs) {
            minSpan = this.durationMs;
        }
        if (minSpan < 1L) {
            minSpan = 1L;
        }
        switch (this.dragMode.ordinal()) {
            case 0: {
                break;
            }
            case 1: {
                // The moved start stops minSpan before the current end.
                this.setSelection(RangesKt.coerceIn(timeMs, 0L, this.selectionEndMs - minSpan), this.selectionEndMs, true);
                break;
            }
            case 2: {
                long start = this.selectionStartMs;
                // The moved end stays at least minSpan after the start and within the duration.
                this.setSelection(start, RangesKt.coerceIn(timeMs, start + minSpan, this.durationMs), true);
                break;
            }
            case 3: {
                // A playhead drag redraws at once and passes the clamped time to the listener.
                this.playheadMs = RangesKt.coerceIn(timeMs, 0L, this.durationMs);
                this.invalidate();
                Function1 listener = this.playheadDragListener;
                if (listener == null) break;
                listener.invoke(this.playheadMs);
                break;
            }
            default: {
                Assertions.throwNoWhenBranchMatched();
                break;
            }
        }
    }

    /**
     * Enforces 0 <= start and start + minSpan <= end <= durationMs; the end is clamped first and
     * the start is fitted below it. Example: duration 60000, minimum 1000 and a request of
     * 59500..59800 keep end 59800 and pull start back to 58800.
     */
    public final void setSelection(long startMs, long endMs, boolean byUser) {
        long minSpan = this.minSelectionMs;
        if (minSpan > this.durationMs) {
            minSpan = this.durationMs;
        }
        if (minSpan < 1L) {
            minSpan = 1L;
        }
        long end = RangesKt.coerceIn(endMs, minSpan, this.durationMs);
        long start = RangesKt.coerceIn(startMs, 0L, end - minSpan);
        if (end < start + minSpan) {
            end = start + minSpan;
        }
        if (end > this.durationMs) {
            end = this.durationMs;
        }
        boolean changed = start != this.selectionStartMs || end != this.selectionEndMs;
        this.selectionStartMs = start;
        this.selectionEndMs = end;
        Long playhead = this.playheadMs;
        // The playhead is clamped again, since the duration may have shrunk.
        this.playheadMs = playhead != null ? Long.valueOf(RangesKt.coerceIn(playhead.longValue(), 0L, this.durationMs)) : null;
        this.invalidate();
        // Programmatic calls (byUser false) and drags that change nothing do not notify the
        // listener.
        if (changed && byUser) {
            Function2 listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(this.selectionStartMs, this.selectionEndMs);
            }
        }
    }

    public final void setWaveform(float[] waveform) {
        // An empty array stores an empty waveform, which onDraw replaces with placeholder bars.
        // Any other level is clamped to [0.03, 1].
        waveform = waveform.length == 0 ? null : waveform;
        float[] levels;
        if (waveform != null) {
            ArrayList<Float> list = new ArrayList<>(waveform.length);
            for (float level : waveform) {
                list.add(Float.valueOf(RangesKt.coerceIn(level, 0.03f, 1.0f)));
            }
            levels = kotlin.collections.CollectionsKt.toFloatArray(list);
        } else {
            levels = new float[0];
        }
        this.waveform = levels;
        this.invalidate();
    }

    public final void setPlayhead(Long playheadMs) {
        // Null hides the playhead; any other value is clamped to [0, durationMs].
        this.playheadMs = playheadMs != null ? Long.valueOf(RangesKt.coerceIn(playheadMs.longValue(), 0L, this.durationMs)) : null;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = this.getPaddingLeft();
        float right = this.getWidth() - this.getPaddingRight();
        float top = this.getPaddingTop();
        float bottom = this.getHeight() - this.getPaddingBottom();
        float trackWidth = right - left;
        // The width is floored at 1 only for timeToX; the bar layout below uses the raw track
        // width.
        float scaleWidth = trackWidth < 1.0f ? 1.0f : trackWidth;
        float trackHeight = bottom - top;
        if (trackHeight < 1.0f) {
            trackHeight = 1.0f;
        }
        float centerY = trackHeight / 2.0f + top;
        float startX = this.timeToX(this.selectionStartMs, left, scaleWidth);
        float endX = this.timeToX(this.selectionEndMs, left, scaleWidth);
        // Drawing order: selection background, bars, playhead, then handles on top.
        this.rectScratch.set(startX, top, endX, bottom);
        canvas.drawRoundRect(this.rectScratch, (float)this.dpToPx(8), (float)this.dpToPx(8), this.selectionPaint);
        float[] levels = this.waveform;
        if (levels.length == 0) {
            // Placeholder bars shown until a waveform is set
            levels = new float[72];
            for (int i = 0; i < 72; i++) {
                levels[i] = i % 5 == 0 ? 0.18f : 0.08f;
            }
        }
        float barWidth = this.dpToPx(3);
        float barGap = this.dpToPx(2);
        float barStep = barWidth + barGap;
        // As many bars as fit at one step each, at least 1 and never more than there are levels.
        // Example: density 2 gives 6 px bars and 4 px gaps, so a 500 px track fits 50 bars.
        int barCount = Math.min(Math.max(1, (int)(trackWidth / barStep)), levels.length);
        if (barCount < 1) {
            barCount = 1;
        }
        float barCountF = barCount;
        // Centers the bar group in the track: 50 bars span 49 * 4 + 50 * 6 = 496 px, so the first
        // bar starts 2 px right of the left padding.
        float firstBarX = (trackWidth - ((float)(barCount - 1) * barGap + barCountF * barWidth)) / 2.0f + left;
        // Levels are sampled, not averaged: with 200 levels and 50 bars, bar i shows level 4i.
        float samplesPerBar = (float)levels.length / barCountF;
        float minBarHeight = this.dpToPx(6);
        for (int i = 0; i < barCount; i++) {
            float index = i;
            float barHeight = HashUtil.lerp(trackHeight, minBarHeight, RangesKt.coerceIn(levels[RangesKt.coerceIn((int)(index * samplesPerBar), 0, levels.length - 1)], 0.03f, 1.0f), minBarHeight);
            if (barHeight > trackHeight) {
                barHeight = trackHeight;
            }
            float barLeft = index * barStep + firstBarX;
            float radius = barWidth / 2.0f;
            float barCenterX = barLeft + radius;
            float halfHeight = barHeight / 2.0f;
            this.rectScratch.set(barLeft, centerY - halfHeight, barLeft + barWidth, centerY + halfHeight);
            // A bar takes the active color when its center lies between the two handle positions.
            canvas.drawRoundRect(this.rectScratch, radius, radius, startX <= barCenterX && barCenterX <= endX ? this.activeBarPaint : this.inactiveBarPaint);
        }
        Long playhead = this.playheadMs;
        if (playhead != null) {
            float playheadX = timeToX(playhead.longValue(), left, scaleWidth);
            // The playhead reaches 7 dp above and below the track, clipped to the view's top and
            // bottom, with round caps at both ends.
            float lineTop = top - (float)this.dpToPx(7);
            if (lineTop < 0.0f) {
                lineTop = 0.0f;
            }
            float lineBottom = (float)this.dpToPx(7) + bottom;
            float viewHeight = this.getHeight();
            if (!(lineBottom > viewHeight)) {
                viewHeight = lineBottom;
            }
            // Shadow strokes and circles are drawn before the line ones, so they form an outline.
            canvas.drawLine(playheadX, lineTop, playheadX, viewHeight, this.playheadShadowPaint);
            canvas.drawLine(playheadX, lineTop, playheadX, viewHeight, this.playheadLinePaint);
            canvas.drawCircle(playheadX, lineTop, (float)this.dpToPx(4), this.playheadShadowPaint);
            canvas.drawCircle(playheadX, lineTop, (float)this.dpToPx(3), this.playheadLinePaint);
            canvas.drawCircle(playheadX, viewHeight, (float)this.dpToPx(4), this.playheadShadowPaint);
            canvas.drawCircle(playheadX, viewHeight, (float)this.dpToPx(3), this.playheadLinePaint);
        }
        this.drawHandle(canvas, startX, top, bottom);
        this.drawHandle(canvas, endX, top, bottom);
    }

    @Override
    public final boolean performClick() {
        // Returns true whatever the superclass returns, so the click always counts as handled.
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A disabled view consumes no touches and returns false.
        if (this.isEnabled() && this.durationMs > 0L) {
            switch (motionEvent.getActionMasked()) {
                default: {
                    return super.onTouchEvent(motionEvent);
                }
                case MotionEvent.ACTION_DOWN: {
                    ViewParent viewParent = this.getParent();
                    if (viewParent != null) {
                        // Stops a scrolling parent from taking over the gesture while a target is
                        // dragged.
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                    float x = motionEvent.getX();
                    float left = this.getPaddingLeft();
                    float trackWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                    if (trackWidth < 1.0f) {
                        trackWidth = 1.0f;
                    }
                    float startX = this.timeToX(this.selectionStartMs, left, trackWidth);
                    float endX = this.timeToX(this.selectionEndMs, left, trackWidth);
                    Long playhead = this.playheadMs;
                    Float playheadX;
                    if (playhead != null) {
                        playheadX = Float.valueOf(this.timeToX(playhead.longValue(), left, trackWidth));
                    } else {
                        playheadX = null;
                    }
                    float touchSlop = this.dpToPx(36);
                    // Hit test: the playhead wins within 36 dp. Next comes the start handle, if it
                    // is within range and no farther than the end. Then the end, if it is within
                    // range or the touch is at or right of the midpoint. Otherwise the start.
                    // Example: start 200, end 600, a touch at 50 and no playhead nearby match
                    // nothing within range and lie left of 400, so the start moves.
                    PlayheadAnchor playheadAnchor = playheadX != null && Math.abs(x - playheadX.floatValue()) <= touchSlop ? PlayheadAnchor.Playhead : (Math.abs(x - startX) <= touchSlop && Math.abs(x - startX) <= Math.abs(x - endX) ? PlayheadAnchor.Start : (Math.abs(x - endX) <= touchSlop || !(x < (startX + endX) / 2.0f) ? PlayheadAnchor.End : PlayheadAnchor.Start));
                    this.dragMode = playheadAnchor;
                    // Dragging at once lets a plain tap move the chosen target to the touch point.
                    this.dragToX(motionEvent.getX());
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    this.dragToX(motionEvent.getX());
                    return true;
                }
                case MotionEvent.ACTION_UP: 
                case MotionEvent.ACTION_CANCEL: 
                    break;
            }
            // Only a finished gesture counts as a click; a cancel just ends the drag.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                super.performClick();
            }
            // Clearing dragMode turns later moves into no-ops until the next ACTION_DOWN, and the
            // parent may intercept again.
            this.dragMode = PlayheadAnchor.None;
            ViewParent viewParent = this.getParent();
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }
        return false;
    }
}
