/*
 * Styles the radio toolbar's action views: their visibility, tint and whether they accept touches.
 * apply is the main entry point and ends by calling ensureTouchable with the same z flag, so
 * visibility and touch state stay in step. describeAction turns a view's display and input state
 * into a single log string. Every view parameter may be null and is then skipped.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.WeakHashMap;

import unnamed.AppUtils2;
import unnamed.ViewCompatHelper;

public final class RadioToolbarActionStyler {
    public static final RadioToolbarActionStyler INSTANCE = new RadioToolbarActionStyler();

    private RadioToolbarActionStyler() {}

    /**
     * z hides customActions. z2 shows the skin action. Search
     * and saved are always hidden. skinDescription must be non-null.
     */
    public static final void apply(int i, boolean z, boolean z2, CharSequence skinDescription, View host, View customActions, ImageView searchAction, ImageView savedAction, ImageView skinAction, ImageView moreAction) {
        skinDescription.getClass();
        if (customActions != null) {
            customActions.setVisibility(z ? View.GONE : View.VISIBLE);
        }
        if (searchAction != null) {
            searchAction.setVisibility(View.GONE);
        }
        if (savedAction != null) {
            savedAction.setVisibility(View.GONE);
        }
        if (skinAction != null) {
            skinAction.setVisibility(z2 ? View.VISIBLE : View.GONE);
        }
        if (skinAction != null) {
            skinAction.setContentDescription(skinDescription);
        }
        // This reads the visibility set just above, so in practice the skin icon is tinted exactly
        // when z2 is true.
        if (skinAction != null && skinAction.getVisibility() == View.VISIBLE) {
            INSTANCE.tintAction(skinAction, i);
        }
        // The more icon is tinted regardless of the flags. tintAction does nothing for a null
        // view.
        INSTANCE.tintAction(moreAction, i);
        ensureTouchable(z, host, customActions, searchAction, skinAction, moreAction);
    }

    /**
     * The drawable is mutated before setTint so the tint does not spread to other views that share
     * the same drawable state. The same color is then set as the image tint list, so both tint
     * paths agree. A view with no drawable still gets the tint list.
     */
    private final void tintAction(ImageView view, int i) {
        Drawable drawableMutate;
        if (view != null) {
            drawableMutate = view.getDrawable();
        } else {
            drawableMutate = null;
        }
        if (drawableMutate != null) {
            drawableMutate = drawableMutate.mutate();
            drawableMutate.getClass();
            drawableMutate.setTint(i);
            view.setImageDrawable(drawableMutate);
        }
        if (view != null) {
            view.setImageTintList(ColorStateList.valueOf(i));
        }
    }

    /**
     * With z false, the host and custom actions are enabled and raised, and skin and more are
     * enabled and raised. With z true, skin and more are disabled. Search is always disabled. Skin
     * follows z alone, so it can be enabled while z2 has hidden it.
     */
    public static final void ensureTouchable(boolean z, View host, View customActions, View searchAction, View skinAction, View moreAction) {
        boolean z2 = !z;
        RadioToolbarActionStyler radioToolbarActionStyler = INSTANCE;
        radioToolbarActionStyler.hardenActionHost(host, z2);
        radioToolbarActionStyler.hardenActionHost(customActions, z2);
        radioToolbarActionStyler.hardenAction(searchAction, false);
        radioToolbarActionStyler.hardenAction(skinAction, z2);
        radioToolbarActionStyler.hardenAction(moreAction, z2);
    }

    /**
     * When z is false this does nothing at all, so a host enabled earlier stays enabled. Raising
     * it to elevation 24 keeps it under the actions, which hardenAction raises to 32.
     */
    private final void hardenActionHost(View view, boolean z) {
        if (view != null && z) {
            view.setEnabled(true);
            view.bringToFront();
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            ViewCompatHelper.setElevation(view, 24.0F);
        }
    }

    /**
     * Enabled, clickable and focusable are always set to z. Bringing the view forward and setting
     * elevation 32 happen only when z is true.
     */
    private final void hardenAction(View view, boolean z) {
        if (view != null) {
            view.setEnabled(z);
            view.setClickable(z);
            view.setFocusable(z);
            if (z) {
                view.bringToFront();
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                ViewCompatHelper.setElevation(view, 32.0F);
            }
        }
    }

    /**
     * A null view gives "view=<null>". Visibility is logged as the raw int: 0 for VISIBLE, 4 for
     * INVISIBLE and 8 for GONE. For example, a hidden skin icon logs visibility=8.
     */
    public static final String describeAction(View view, boolean z) {
        if (view == null) {
            return "view=<null>";
        }
        boolean zIsShown = view.isShown();
        boolean zIsAttachedToWindow = view.isAttachedToWindow();
        boolean zIsEnabled = view.isEnabled();
        boolean zIsClickable = view.isClickable();
        float alpha = view.getAlpha();
        int visibility = view.getVisibility();
        StringBuilder sbAppendFlags = AppUtils2.newBuilderFlags("shown=", zIsShown, " attached=", zIsAttachedToWindow, " enabled=");
        AppUtils2.appendFlags(sbAppendFlags, zIsEnabled, " clickable=", zIsClickable, " alpha=");
        sbAppendFlags.append(alpha);
        sbAppendFlags.append(" visibility=");
        sbAppendFlags.append(visibility);
        sbAppendFlags.append(" hostToolbar=");
        sbAppendFlags.append(z);
        return sbAppendFlags.toString();
    }
}
