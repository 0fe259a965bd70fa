/*
 * Keeps a view's background drawable tinted. Two tints are held: an explicit one from
 * setBackgroundTintList and setBackgroundTintMode, and an internal one that the shared drawable
 * manager maps from the background resource id. Every setter stores its value and then calls
 * applyBackgroundTint, which picks a source and tints the drawable for the view's current drawable
 * state. loadFromAttributes reads the background, tint and tint-mode attributes; reset and
 * setBackgroundResourceWithTint replace the resource id and the internal tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    /**
     * Shared drawable manager; its resourceManager turns a background resource id into a tint
     * list, and every lookup here holds the manager's lock.
     */
    public final AppCompatDrawableManager helperHolder;
    /**
     * Tint derived from the background resource; null when that resource maps to no tint list.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Resource id of the current background, -1 when none is known.
     */
    public int backgroundResId;
    /**
     * Scratch TintInfo reused by applyBackgroundTint so repeated calls do not allocate.
     */
    public TintInfo tmpInfo;
    public final View view;
    /**
     * Explicit tint from the setters; nothing in this class sets it back to null, and a null list
     * or mode stored in it still counts as set because its has-flag is true.
     */
    public TintInfo backgroundTint;

    public BackgroundTintHelper(View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.helperHolder = AppCompatDrawableManager.get();
    }

    /**
     * Source order: if an internal tint exists and the view reports its own tint list or mode,
     * those win; otherwise the explicit tint; otherwise the internal tint. With no background
     * drawable, or no tint at all, nothing is changed.
     */
    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background == null) {
            return;
        }
        if (this.internalBackgroundTint != null) {
            // Resolve the background tint
            if (tmpInfo == null) {
                tmpInfo = new TintInfo();
            }
            TintInfo info = tmpInfo;
            // Clear the list in case it is re-used from an earlier call
            info.tintList = null;
            info.hasTintList = false;
            // Clear the mode in case it is re-used from an earlier call
            info.tintMode = null;
            info.hasTintMode = false;

            final WeakHashMap tintMap = ViewCompatHelper.viewMap;
            ColorStateList tintList = ViewCompatHelper.getBackgroundTintList(view);
            if (tintList != null) {
                info.hasTintList = true;
                info.tintList = tintList;
            }
            PorterDuff.Mode tintMode = ViewCompatHelper.getBackgroundTintMode(view);
            if (tintMode != null) {
                info.hasTintMode = true;
                info.tintMode = tintMode;
            }

            // The view-level list and mode are used only when at least one is present; with
            // neither, control falls through to the stored tints below.
            if (info.hasTintList || info.hasTintMode) {
                int[] drawableState = view.getDrawableState();
                PorterDuff.Mode defaultMode = AppCompatDrawableManager.DEFAULT_MODE;
                DrawableTintUtils.tintDrawable(background, info, drawableState);
                return;
            }
        }

        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            int[] drawableState = view.getDrawableState();
            PorterDuff.Mode defaultMode = AppCompatDrawableManager.DEFAULT_MODE;
            DrawableTintUtils.tintDrawable(background, tintInfo, drawableState);
        } else {
            TintInfo tintInfo2 = this.internalBackgroundTint;
            if (tintInfo2 != null) {
                int[] drawableState = view.getDrawableState();
                PorterDuff.Mode defaultMode = AppCompatDrawableManager.DEFAULT_MODE;
                DrawableTintUtils.tintDrawable(background, tintInfo2, drawableState);
            }
        }
    }

    public final ColorStateList getBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return (ColorStateList) tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return (PorterDuff.Mode) tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Attribute index 0 is the background resource, 1 the tint list and 2 the tint mode; n is
     * passed as the default style attribute.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int n) {
        View view = this.view;
        Context context = view.getContext();
        int[] attrs = androidx.appcompat.R.styleable.ViewBackgroundHelper;
        ThemedAttributes tva = ThemedAttributes.obtainStyled(n, 0, context, attributeSet, attrs);
        TypedArray typedArray = tva.array;
        View view2 = this.view;
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view2, view2.getContext(), attrs, attributeSet, tva.array, n, 0);
        try {
            if (typedArray.hasValue(0)) {
                // -1 is the fallback if the attribute is present but holds no resource id.
                this.backgroundResId = typedArray.getResourceId(0, -1);
                AppCompatDrawableManager helper = this.helperHolder;
                Context viewContext = view.getContext();
                int resId = this.backgroundResId;
                ColorStateList tintList;
                synchronized (helper) {
                    tintList = helper.resourceManager.getTintList(resId, viewContext);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                // Tint list and mode are handed to the view through ViewCompatHelper instead of
                // being stored in backgroundTint.
                ViewCompatHelper.setBackgroundTintList(view, tva.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                ViewCompatHelper.setBackgroundTintMode(
                        view,
                        androidx.appcompat.widget.DrawableUtils.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            tva.recycle();
        }
    }

    /**
     * Clears the resource id and internal tint; the explicit tint is kept.
     */
    public final void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    public final void setBackgroundResourceWithTint(int n) {
        this.backgroundResId = n;
        AppCompatDrawableManager helper = this.helperHolder;
        ColorStateList tintList = null;
        // Without a manager tintList stays null, which clears the internal tint.
        if (helper != null) {
            Context context = this.view.getContext();
            synchronized (helper) {
                tintList = helper.resourceManager.getTintList(n, context);
            }
        }
        setInternalBackgroundTint(tintList);
        applyBackgroundTint();
    }

    /**
     * A non-null list reuses the existing TintInfo if there is one; null drops the internal tint
     * entirely.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.internalBackgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applyBackgroundTint();
    }

    public final void setBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    public final void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }
}
