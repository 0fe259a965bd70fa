/*
 * Builds and maintains a button's background as a RippleDrawable. Its content is an inset
 * two-layer stack, a surface shape under a fill shape, and its mask is a separate opaque shape.
 * updateBackground builds the whole stack from the current fields and installs it on the view.
 * updateShapeAppearance and updateColors later push changed fields into the existing layers, found
 * through getLayer, so they do nothing until updateBackground has run. setInsets moves the view's
 * padding by the change in insets.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.focus.FocusRingDrawable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;

public final class MaterialButtonBackground {
    public final ButtonView view;
    public ShapeAppearance shapeAppearance;
    public ShapeAppearanceModel shapeModel;
    public ElevationOverlay shadowDelegate;
    public ColorStateList fillColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public MaterialShapeDrawable rippleMask;
    public RippleDrawable rippleDrawable;
    /**
     * The insets share the view padding's units, because setInsets adds their change straight to
     * the padding.
     */
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int strokeWidth;
    /**
     * The corner size is kept as an int but written as a float into each shape layer's state.
     */
    public int cornerSize;
    public int elevation;
    /**
     * While this is false, setInsets rebuilds the whole background so the new insets are used.
     */
    public boolean initialized = false;
    public boolean hasElevation = false;
    /**
     * Picks the surface layer's fill: the theme's colorSurface when true, otherwise transparent 0.
     */
    public boolean useSurfaceColor = false;
    public boolean compatEnabled;
    public boolean enabled = true;

    public MaterialButtonBackground(ButtonView view, ShapeAppearanceModel shapeModel) {
        this.view = view;
        this.shapeModel = shapeModel;
    }

    /**
     * Walks from the ripple to the inset and then to the layer stack: true returns layer 0 (the
     * surface shape) and false returns layer 1 (the fill shape). The result is null when no ripple
     * exists yet or it has no layers, and the casts assume the structure that updateBackground
     * builds.
     */
    public final MaterialShapeDrawable getLayer(boolean getSurfaceColor) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!getSurfaceColor ? 1 : 0);
    }

    public final void setInsets(int left, int top, int right, int bottom) {
        // Padding is read before the fields change, because the new padding is the old padding
        // plus the inset difference.
        int paddingStart = this.view.getPaddingStart();
        int paddingTop = this.view.getPaddingTop();
        int paddingEnd = this.view.getPaddingEnd();
        int paddingBottom = this.view.getPaddingBottom();
        int oldInsetLeft = this.insetLeft;
        int oldInsetTop = this.insetTop;
        int oldInsetRight = this.insetRight;
        int oldInsetBottom = this.insetBottom;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        if (!this.initialized) {
            updateBackground();
        }
        // For example, a start padding of 16 with the left inset going from 4 to 6 becomes 18, so
        // only the difference is applied and repeated calls do not pile up.
        this.view.setPaddingRelative(paddingStart + left - oldInsetLeft, paddingTop + top - oldInsetTop, paddingEnd + right - oldInsetRight, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // The fill layer carries the shape, shadow delegate, tint, corner size and the button's
        // fill color.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeModel);
        if (this.shapeAppearance != null) {
            materialShapeDrawable.setShapeAppearance(this.shapeAppearance);
        }
        if (this.shadowDelegate != null) {
            materialShapeDrawable.shadowDelegate = this.shadowDelegate;
        }
        Context context = this.view.getContext();
        materialShapeDrawable.initialize(context);
        materialShapeDrawable.setTintList(this.tintList);
        if (this.tintMode != null) {
            materialShapeDrawable.setTintMode(this.tintMode);
        }
        ColorStateList colorStateList = this.fillColor;
        float f = this.cornerSize;
        materialShapeDrawable.shapeState.cornerSize = f;
        materialShapeDrawable.invalidateSelf();
        // This is a reference comparison, so the state refresh runs only when a different
        // ColorStateList instance is assigned.
        if (materialShapeDrawable.shapeState.fillColor != colorStateList) {
            materialShapeDrawable.shapeState.fillColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // The surface layer has tint 0 and a fill of colorSurface or transparent, and it is drawn
        // beneath the fill layer.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeModel);
        if (this.shapeAppearance != null) {
            materialShapeDrawable2.setShapeAppearance(this.shapeAppearance);
        }
        materialShapeDrawable2.setTint(0);
        float f2 = this.cornerSize;
        // The theme color is resolved on each rebuild rather than cached.
        int resolveThemeColor = this.useSurfaceColor ? SearchKeyUtils.resolveThemeColor(R.attr.colorSurface, this.view) : 0;
        materialShapeDrawable2.shapeState.cornerSize = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveThemeColor);
        if (materialShapeDrawable2.shapeState.fillColor != valueOf) {
            materialShapeDrawable2.shapeState.fillColor = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        // The ripple mask uses the same shape tinted -1 (opaque white), so the ripple is clipped
        // to the button's outline.
        this.rippleMask = new MaterialShapeDrawable(this.shapeModel);
        if (this.shapeAppearance != null) {
            this.rippleMask.setShapeAppearance(this.shapeAppearance);
        }
        this.rippleMask.setTint(-1);
        ColorStateList valueOf2 = MusicUtils.withFallbackColor(this.rippleColor);
        // The array order puts the surface at index 0 and the fill at index 1, which getLayer
        // relies on. Only the content is inset; the mask is not.
        this.rippleDrawable = new RippleDrawable(valueOf2, new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        FocusRingDrawable.e(context, this.rippleDrawable, null);
        this.view.setInternalBackground(this.rippleDrawable);
        // getLayer(false) now finds the fill layer just built, which is given the stored elevation
        // and the view's current drawable state so it matches pressed or enabled state at once.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation(this.elevation);
            layer.setState(this.view.getDrawableState());
        }
        // Looks for a FocusRingDrawable as the view's background itself, inside a DrawableWrapper,
        // or as the first matching layer of a LayerDrawable.
        Drawable background = this.view.getBackground();
        FocusRingDrawable layer2 = null;
        if (background instanceof FocusRingDrawable) {
            layer2 = (FocusRingDrawable) background;
        } else if ((background instanceof DrawableWrapper) && (((DrawableWrapper) background).getDrawable() instanceof FocusRingDrawable)) {
            layer2 = (FocusRingDrawable) ((DrawableWrapper) background).getDrawable();
        } else if (background instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) background;
            int i = 0;
            while (true) {
                if (i >= layerDrawable.getNumberOfLayers()) {
                    break;
                }
                Drawable drawable = layerDrawable.getDrawable(i);
                if (drawable instanceof FocusRingDrawable) {
                    layer2 = (FocusRingDrawable) drawable;
                    break;
                }
                i++;
            }
        }
        if (layer2 != null) {
            // Stores the fill layer in v through a WeakReference, so this link does not keep the
            // layer reachable.
            layer2.v = new WeakReference<>(layer);
        }
    }

    public final void updateShapeAppearance() {
        Drawable drawableByLayerId;
        ShapeAppearanceDrawable shapeAppearanceDrawable = null;
        // Both shape layers get the current model plus the extra shapeAppearance when it is set; a
        // missing layer is skipped.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setShapeAppearanceModel(this.shapeModel);
            if (this.shapeAppearance != null) {
                layer.setShapeAppearance(this.shapeAppearance);
            }
        }
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer2 != null) {
            layer2.setShapeAppearanceModel(this.shapeModel);
            if (this.shapeAppearance != null) {
                layer2.setShapeAppearance(this.shapeAppearance);
            }
        }
        // RippleDrawable stores the mask passed to its constructor under android.R.id.mask, so
        // this lookup reaches rippleMask.
        if (this.rippleDrawable != null && (drawableByLayerId = this.rippleDrawable.findDrawableByLayerId(android.R.id.mask)) instanceof ShapeAppearanceDrawable) {
            shapeAppearanceDrawable = (ShapeAppearanceDrawable) drawableByLayerId;
        }
        if (shapeAppearanceDrawable != null) {
            // A MaterialShapeDrawable mask takes the full model, while any other
            // ShapeAppearanceDrawable receives only shapeModel.getShape().
            if (shapeAppearanceDrawable instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeAppearanceDrawable;
                materialShapeDrawable.setShapeAppearanceModel(this.shapeModel);
                if (this.shapeAppearance != null) {
                    materialShapeDrawable.setShapeAppearance(this.shapeAppearance);
                    return;
                }
                return;
            }
            shapeAppearanceDrawable.setShapeAppearanceModel(this.shapeModel.getShape());
        }
    }

    public final void updateColors() {
        float f;
        int resolveThemeColor;
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        // The corner size and fill color are reapplied to the fill layer; the surface layer is
        // updated only when both layers exist.
        if (layer != null) {
            ColorStateList colorStateList = this.fillColor;
            float f2 = this.cornerSize;
            layer.shapeState.cornerSize = f2;
            layer.invalidateSelf();
            if (layer.shapeState.fillColor != colorStateList) {
                layer.shapeState.fillColor = colorStateList;
                layer.onStateChange(layer.getState());
            }
            if (layer2 != null) {
                f = this.cornerSize;
                // As in updateBackground, the surface fill is colorSurface or transparent,
                // resolved fresh on every call.
                resolveThemeColor = this.useSurfaceColor ? SearchKeyUtils.resolveThemeColor(R.attr.colorSurface, this.view) : 0;
            } else {
                return;
            }
        } else {
            return;
        }
        layer2.shapeState.cornerSize = f;
        layer2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveThemeColor);
        if (layer2.shapeState.fillColor != valueOf) {
            layer2.shapeState.fillColor = valueOf;
            layer2.onStateChange(layer2.getState());
        }
    }
}
