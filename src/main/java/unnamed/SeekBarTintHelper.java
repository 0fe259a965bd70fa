/*
 * Extends a shared seek-bar delegate with a second drawable, held as thumbDrawable, that is tinted
 * and stamped at every step of the bar. loadStyledDrawables must run first. It reads the styleable
 * attributes, swaps in the new drawable and records the tint list and mode. applyTint mutates and
 * tints the stored drawable whenever a tint was given. drawTickMarks then draws it max + 1 times,
 * evenly spaced across the padded width.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.TintTypedArray;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.DrawableUtils;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SeekBarTintHelper extends MultiRoleDelegate {
    public final AppCompatSeekBar seekBar;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public Drawable thumbDrawable;

    public SeekBarTintHelper(AppCompatSeekBar appCompatSeekBar) {
        super(appCompatSeekBar);
        this.seekBar = appCompatSeekBar;
    }

    @Override
    public final void loadStyledDrawables(AttributeSet attributeSet, int styleAttr) {
        // The parent class reads its own attributes first. This class then layers the
        // seek-bar-specific ones on top.
        super.loadStyledDrawables(attributeSet, styleAttr);
        AppCompatSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] attrs = R.styleable.AppCompatSeekBar;

        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, attrs, styleAttr, 0);
        TypedArray typedArray = obtainStyledAttributes.getWrappedTypeArray();

        // Records which attributes and style produced this view, so view inspection tools can show
        // them.
        ViewCompat.saveAttributeDataForStyleable(
                seekBar,
                seekBar.getContext(),
                attrs,
                attributeSet,
                obtainStyledAttributes.getWrappedTypeArray(),
                styleAttr,
                0
        );

        // Attribute index 0, when present, replaces the seek bar's real thumb. It is not stored in
        // thumbDrawable.
        Drawable thumbDrawable = obtainStyledAttributes.getDrawable(0);
        if (thumbDrawable != null) {
            seekBar.setThumb(thumbDrawable);
        }

        // The drawable at index 1 is the one kept. Clearing the callback on the previous drawable
        // stops it from invalidating the seek bar after it has been replaced.
        Drawable tempThumb = obtainStyledAttributes.getDrawableIfKnown(1);
        Drawable oldThumb = this.thumbDrawable;
        if (oldThumb != null) {
            oldThumb.setCallback(null);
        }
        this.thumbDrawable = tempThumb;
        if (tempThumb != null) {
            tempThumb.setCallback(seekBar);
            // The new drawable takes the seek bar's layout direction and current state so that it
            // renders consistently from the first frame.
            tempThumb.setLayoutDirection(seekBar.getLayoutDirection());
            if (tempThumb.isStateful()) {
                tempThumb.setState(seekBar.getDrawableState());
            }
            // This call runs before the tint attributes below are read. On a first load, with
            // neither flag set, it does nothing; the call after recycle applies the tints that are
            // read.
            applyTint();
        }

        seekBar.invalidate();

        if (typedArray.hasValue(3)) {
            int mode = typedArray.getInt(3, -1);
            // Unknown mode values keep the current tintMode as the fallback. The flag is set even
            // when the mode does not change.
            this.tintMode = DrawableUtils.parseTintMode(mode, this.tintMode);
            this.hasTintMode = true;
        }

        if (typedArray.hasValue(2)) {
            this.tintList = obtainStyledAttributes.getColorStateList(2);
            this.hasTintList = true;
        }

        // The typed array must not be used after recycle, so every attribute is read before this
        // point.
        obtainStyledAttributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable d = this.thumbDrawable;
        if (d != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives this drawable its own state. Without it, tinting could change other
            // drawables that share the same constant state.
            this.thumbDrawable = d.mutate();
            if (this.hasTintList) {
                this.thumbDrawable.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.thumbDrawable.setTintMode(this.tintMode);
            }
            if (this.thumbDrawable.isStateful()) {
                this.thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumbDrawable != null) {
            AppCompatSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // Nothing is drawn without a drawable or when max is 0 or 1.
            if (max > 1) {
                int iWidth = this.thumbDrawable.getIntrinsicWidth();
                int iHeight = this.thumbDrawable.getIntrinsicHeight();
                // A negative intrinsic size, meaning the drawable has none, gives a half-size of
                // 1. The bounds then form a 2 by 2 pixel box centred on the origin.
                int halfWidth = iWidth >= 0 ? iWidth / 2 : 1;
                int halfHeight = iHeight >= 0 ? iHeight / 2 : 1;
                this.thumbDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing is the padded width divided by max. With a width of 300, padding of 20
                // on each side and max 4, the spacing is 65. Marks are then drawn at x = 20, 85,
                // 150, 215 and 280, centred vertically.
                float width = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
                int iSave = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restoring to the saved count undoes every translation, so later drawing on this
                // canvas is unaffected.
                canvas.restoreToCount(iSave);
            }
        }
    }
}
