/*
 * Drives an AppCompat Toolbar through a decor-toolbar contract, storing the title, subtitle, logo,
 * icon, navigation icon and text, and custom view. A displayOptions bit mask decides which of
 * these reach the toolbar: bit 1 picks the logo over the icon, bit 2 shows either one, bit 4 the
 * navigation icon and text, bit 8 the title and subtitle, and 0x10 the custom view. The
 * constructor loads these values from the toolbar and, if asked, from action-bar style attributes.
 * setDisplayOptions XORs the old and new masks and updates only the parts whose bits changed.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.TintTypedArray;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class ToolbarDecor implements DecorToolbarContract {
    public final Toolbar toolbar;
    public CharSequence navigationDescription;
    public View customView;
    public Drawable navigationIcon;
    public Window.Callback windowCallback;
    public CharSequence title;
    public CharSequence subtitle;
    /**
     * Starts at 0, so no bit is set until the constructor assigns a mask.
     */
    public int displayOptions;
    public boolean titleSet;
    public androidx.appcompat.widget.f actionMenuPresenter;
    public boolean menuPrepared;
    public Drawable logo;
    public Drawable icon;
    /**
     * Used as the navigation icon whenever navigationIcon is null and bit 4 is set.
     */
    public Drawable defaultNavigationIcon;
    /**
     * String resource used as the navigation text when navigationDescription is empty.
     */
    public int navigationResId = 0;

    public ToolbarDecor(Toolbar toolbar, boolean applyStyle) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // Records whether the toolbar already had a title.
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        Context context = toolbar.getContext();
        int[] iArr = TextAppearanceAttrs.ACTION_BAR_ATTRS;
        int tempInt = 0;
        // The integer indices read below are positions in TextAppearanceAttrs.ACTION_BAR_ATTRS.
        TintTypedArray styledAttributes = TintTypedArray.obtainStyledAttributes(context, null, iArr, R.attr.actionBarStyle, tempInt);
        this.defaultNavigationIcon = styledAttributes.getDrawable(15);
        TypedArray typedArray = styledAttributes.getWrappedTypeArray();
        int toolbarType = 0;
        if (applyStyle) {
            CharSequence string = typedArray.getText(27);
            if (!TextUtils.isEmpty(string)) {
                this.titleSet = true;
                this.title = string;
                // displayOptions is still 0 here, so the title is only stored; setDisplayOptions
                // below pushes it if the styled mask sets bit 8.
                if ((this.displayOptions & 8) != 0) {
                    Toolbar toolbar2 = this.toolbar;
                    toolbar2.setTitle(string);
                    if (this.titleSet) {
                        ViewCompat.setAccessibilityPaneTitle(toolbar2.getRootView(), string);
                    }
                }
            }
            CharSequence string2 = typedArray.getText(25);
            if (!TextUtils.isEmpty(string2)) {
                // Also only stored for now, since bit 8 is not yet set.
                setSubtitle(string2);
            }
            Drawable logoDrawable = styledAttributes.getDrawable(20);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                // With the mask still 0, updateLogo clears the toolbar logo for now, and the later
                // setDisplayOptions call shows it again if bits 1 or 2 are set.
                updateLogo();
            }
            Drawable iconDrawable = styledAttributes.getDrawable(17);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            if (this.navigationIcon == null) {
                Drawable drawable = this.defaultNavigationIcon;
                if (drawable != null) {
                    this.navigationIcon = drawable;
                    // Bit 4 is not yet set here, so the toolbar's navigation icon is cleared until
                    // setDisplayOptions applies the styled mask.
                    if ((this.displayOptions & 4) != 0) {
                        this.toolbar.setNavigationIcon(drawable);
                    } else {
                        this.toolbar.setNavigationIcon(null);
                    }
                }
            }
            // Changing from 0, every set bit counts as changed, so each enabled part is applied at
            // this point.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                // Inflated with the toolbar's layout params but not attached; attaching depends on
                // bit 0x10.
                View inflate = LayoutInflater.from(this.toolbar.getContext()).inflate(resourceId, this.toolbar, false);
                View toolbarDrawable2 = this.customView;
                if (toolbarDrawable2 != null && (this.displayOptions & 0x10) != 0) {
                    this.toolbar.removeView(toolbarDrawable2);
                }
                this.customView = inflate;
                if (inflate != null && (this.displayOptions & 0x10) != 0) {
                    this.toolbar.addView(inflate);
                }
                // Adds the view exactly once either way: if bit 0x10 was already set it was added
                // above, and if not, this call adds it through the changed bit.
                setDisplayOptions(this.displayOptions | 0x10);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // The styled height replaces the toolbar's own height only when it is positive.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                this.toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // -1 marks a missing inset; if only one is present the other becomes 0, so a start of
            // 16 with no end gives (16, 0).
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                this.toolbar.setContentInsetsRelative(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            if (resourceId2 != 0) {
                Toolbar toolbar3 = this.toolbar;
                toolbar3.setTitleTextAppearance(toolbar3.getContext(), resourceId2);
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Toolbar toolbar4 = this.toolbar;
                toolbar4.setSubtitleTextAppearance(toolbar4.getContext(), resourceId3);
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                this.toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without style attributes the mask is assigned directly: 15 (bits 1, 2, 4 and 8) when
            // a navigation icon exists, which also becomes the fallback icon, otherwise 11 (no bit
            // 4). The toolbar itself is not updated.
            if (this.toolbar.getNavigationIcon() != null) {
                toolbarType = 15;
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
            } else {
                toolbarType = 11;
            }
            this.displayOptions = toolbarType;
        }
        // Recycled only after the last attribute read, since the wrapped TypedArray is read above.
        styledAttributes.recycle();
        // navigationResId starts at 0, so this always runs during construction.
        if (R.string.abc_action_bar_up_description != this.navigationResId) {
            this.navigationResId = R.string.abc_action_bar_up_description;
            // The resource text is resolved and applied only when the toolbar has no navigation
            // description of its own.
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                int resId = this.navigationResId;
                this.navigationDescription = resId != 0 ? this.toolbar.getContext().getString(resId) : null;
                updateNavigationDescription();
            }
        }
        // Afterwards the stored text mirrors whatever the toolbar now reports.
        this.navigationDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));
    }

    public final void setDisplayOptions(int options) {
        // Example: from 11 to 15 the XOR is 4, so only the navigation parts are touched.
        int changed = this.displayOptions ^ options;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                // Turning bit 4 on refreshes the navigation text as well as the icon; turning it
                // off clears only the icon.
                if ((options & 4) != 0) {
                    updateNavigationDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        drawable = defaultNavigationIcon;
                    }
                    this.toolbar.setNavigationIcon(drawable);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            // A change to bit 1 or bit 2 recomputes which drawable is shown as the logo.
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            if ((changed & 0x10) != 0) {
                View view = this.customView;
                if (view != null) {
                    if ((options & 0x10) != 0) {
                        this.toolbar.addView(view);
                    } else {
                        this.toolbar.removeView(view);
                    }
                }
            }
        }
    }

    /**
     * The subtitle is always stored but reaches the toolbar only while bit 8 is set.
     */
    public final void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        if ((this.displayOptions & 8) != 0) {
            this.toolbar.setSubtitle(charSequence);
        }
    }

    /**
     * Prefers the stored text and falls back to the resource id; does nothing while bit 4 is off.
     */
    public final void updateNavigationDescription() {
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationResId);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    /**
     * Bit 2 off shows nothing; bit 1 on shows the logo, or the icon when there is no logo;
     * otherwise shows the icon.
     */
    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & 2) == 0) {
            drawable = null;
        } else if ((options & 1) != 0) {
            drawable = this.logo;
            if (drawable == null) {
                drawable = this.icon;
            }
        } else {
            drawable = this.icon;
        }
        this.toolbar.setLogo(drawable);
    }
}
