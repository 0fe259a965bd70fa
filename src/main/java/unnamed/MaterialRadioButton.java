/*
 * Builds a radio button that takes its button tint and ripple color from styled attributes and can
 * switch to a tint computed from the theme. The constructor reads the attributes and records the
 * theme-colors flag, onAttachedToWindow acts on that flag, and getMaterialThemeColorsTintList
 * builds the computed list once and caches it in tintList.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class MaterialRadioButton
extends AppCompatRadioButton {
    /**
     * Four state sets in a fixed order: enabled and checked, enabled and unchecked, disabled and
     * checked, disabled and unchecked; a minus sign marks a state that must be absent. The theme
     * color array uses the same indexes.
     */
    public static final int[][] STATE_COLORS = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Cached theme tint, null until first requested and not rebuilt afterwards.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(MediaUtils3.wrapThemeContext(context, attributeSet, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        TypedArray typedArray = CommonUtils.obtainStyledAttributesChecked(this.getContext(), attributeSet,
                R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
        // The button tint and the ripple color are each applied only when present in the attributes.
        if (typedArray.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            this.setButtonTintList(MediaUtils2.getColorStateListFromArray(this.getContext(), typedArray, R.styleable.MaterialRadioButton_buttonTint));
        }
        if (typedArray.hasValue(R.styleable.MaterialRadioButton_rippleColor)) {
            this.setRippleColor(MediaUtils2.getColorStateListFromArray(this.getContext(), typedArray, R.styleable.MaterialRadioButton_rippleColor));
        }
        // The theme-colors flag defaults to false. It takes effect on attach.
        this.useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    /**
     * Each color comes from blendWithAlpha over colorSurface: factor 1.0 with
     * colorControlActivated for enabled-checked, 0.54 with colorOnSurface for enabled-unchecked,
     * and 0.38 with colorOnSurface for both disabled states, which therefore share one color.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colors = new int[4];
            int controlActivated = SearchKeyUtils.resolveThemeColor(R.attr.colorControlActivated, this);
            int onSurface = SearchKeyUtils.resolveThemeColor(R.attr.colorOnSurface, this);
            int surface = SearchKeyUtils.resolveThemeColor(R.attr.colorSurface, this);
            colors[0] = SearchKeyUtils.blendWithAlpha(surface, 1.0f, controlActivated);
            colors[1] = SearchKeyUtils.blendWithAlpha(surface, 0.54f, onSurface);
            colors[2] = SearchKeyUtils.blendWithAlpha(surface, 0.38f, onSurface);
            colors[3] = SearchKeyUtils.blendWithAlpha(surface, 0.38f, onSurface);
            this.tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return this.tintList;
    }

    private void setRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable background = this.getBackground();
            // A ripple inside a DrawableWrapper is unwrapped one level first; any other
            // background, or a null list, is left unchanged.
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper)background).getDrawable();
            }
            if (background instanceof RippleDrawable) {
                ((RippleDrawable)background).setColor(colorStateList);
            }
            return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint list already on the button, such as one set from buttonTint in the constructor,
        // blocks the theme colors here; calling setUseMaterialThemeColors(true) directly skips
        // this check.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
            return;
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
            return;
        }
        this.setButtonTintList(null);
    }
}
