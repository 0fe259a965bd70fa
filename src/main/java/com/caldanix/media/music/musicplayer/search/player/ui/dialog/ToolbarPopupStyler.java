/*
 * Recolors the AppCompat Toolbar overflow popup to match the app's menu surface. The overflow
 * button is found by its accessibility description, and a touch listener is hooked onto it once.
 * Lifting a finger on it schedules three apply passes. Each pass reaches the popup through
 * reflection on AppCompat's private fields and methods. It sets an opaque surface background and
 * tints the list rows with a text color readable on that surface. Any reflective lookup that fails
 * yields null or false, so the popup is silently left unstyled.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ColorUtils;
import unnamed.RadioStationUtils;

public final class ToolbarPopupStyler {
    private static final String TAG = "ToolbarPopupStyler";
    /**
     * View tag key that marks an overflow button as already hooked; the stored value is
     * Boolean.TRUE and only its presence is checked.
     */
    private static final int TAG_HOOKED_LISTENER = R.id.toolbar_popup_touch_listener;

    private ToolbarPopupStyler() {
    }

    /**
     * Hooks once after the pending layout and again on every layout change. The tag check makes
     * repeats on an already hooked button do nothing, while a new button view without the tag gets
     * hooked. A null toolbar is ignored.
     */
    public static void attach(@Nullable Toolbar toolbar) {
        if (toolbar == null) return;
        toolbar.post(() -> hookOverflowButton(toolbar));
        toolbar.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> hookOverflowButton(toolbar));
    }

    /**
     * Same work as the layout listener registered in attach; the coordinates are ignored.
     */
    public static void onLayoutChanged(Toolbar toolbar, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        hookOverflowButton(toolbar);
    }

    public static void hookOverflowButton(@NonNull Toolbar toolbar) {
        View overflowButton = findOverflowButton(toolbar);
        // Nothing to do if no button matches the description, or if this button already carries
        // the tag, which keeps the listener from being installed twice.
        if (overflowButton == null || overflowButton.getTag(TAG_HOOKED_LISTENER) != null) {
            return;
        }
        overflowButton.setTag(TAG_HOOKED_LISTENER, Boolean.TRUE);
        overflowButton.setOnTouchListener((v, ev) -> onOverflowTouch(toolbar, v, ev));
    }

    // The overflow button's touch (TouchDispatcher's default kind).
    public static boolean onOverflowTouch(Toolbar toolbar, View view, MotionEvent ev) {
        // Only the finger-up event triggers styling; down and move events pass through untouched.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            scheduleApply(toolbar);
        }
        // Returning false leaves the event unconsumed, so the button still handles the click and
        // opens its menu.
        return false;
    }

    // Styles the toolbar's overflow popup through reflection on the AppCompat menu presenter.
    public static void apply(@Nullable Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }

        Context context = toolbar.getContext();
        // Forces alpha to 255 so the background is opaque and the text color is chosen against the
        // color actually shown; a surface color with alpha 0x80 becomes the same RGB with alpha
        // 0xFF.
        int surfaceColor = ColorUtils.setAlphaComponent(PopupMenuCreator.resolveMenuSurfaceColor(context), 255);
        int textColor = RadioStationUtils.getTextColorOnBackground(surfaceColor, context);
        Drawable background = PopupMenuCreator.buildMenuSurfaceBackground(context, surfaceColor);

        Object presenter = findMenuPresenter(toolbar);
        if (presenter != null) {
            Object overflowPopup = findFieldValueByName(presenter, "mOverflowPopup");
            // mActionButtonPopup is tried only when the overflow popup is null or no styling path
            // set its background.
            if (!applyToPopupTarget(overflowPopup, background, textColor)) {
                applyToPopupTarget(findFieldValueByName(presenter, "mActionButtonPopup"), background, textColor);
            }
        }
    }

    /**
     * Runs apply on the next message loop pass, then after 32 ms and 120 ms. A popup that appears
     * after an earlier pass is styled by a later one, and passes that find it again just set the
     * same background and colors again.
     */
    private static void scheduleApply(@NonNull Toolbar toolbar) {
        toolbar.post(() -> apply(toolbar));
        toolbar.postDelayed(() -> apply(toolbar), 32L);
        toolbar.postDelayed(() -> apply(toolbar), 120L);
    }

    @Nullable
    private static View findOverflowButton(@NonNull Toolbar toolbar) {
        // If the string lookup fails, overflowDesc stays null and the search below can match no
        // view.
        String overflowDesc = null;
        try {
            overflowDesc = toolbar.getContext().getString(R.string.abc_action_menu_overflow_description);
        } catch (Exception ignored) {
        }
        return findOverflowButton(toolbar, overflowDesc);
    }

    @Nullable
    private static View findOverflowButton(@NonNull ViewGroup parent, @Nullable String overflowDesc) {
        // Depth-first in child order: each child's own description is checked before its subtree,
        // and the first match wins.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            CharSequence contentDescription = child.getContentDescription();
            if (overflowDesc != null && contentDescription != null && overflowDesc.contentEquals(contentDescription)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View nested = findOverflowButton((ViewGroup) child, overflowDesc);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    @Nullable
    private static Object findMenuPresenter(@NonNull Toolbar toolbar) {
        // Searches the Toolbar class and its superclasses for a field with this name; null if it
        // is absent or unreadable.
        Object menuView = findFieldValue(toolbar, "mMenuView");
        if (menuView == null) {
            return null;
        }
        // Prefers the presenter field and falls back to a no-argument getPresenter method.
        Object presenter = findFieldValueByName(menuView, "mPresenter");
        if (presenter != null) {
            return presenter;
        }
        return invokeNoArg(menuView, "getPresenter");
    }

    /**
     * Tries, in order, a setBackgroundDrawable(Drawable) method, a PopupWindow found on the
     * target, a popup from getPopup, then the mPopup field, with recursion into the latter two. It
     * returns true once a background has been set. The last step still themes the list but returns
     * false, which lets apply go on to the action-button popup.
     */
    private static boolean applyToPopupTarget(@Nullable Object target, @NonNull Drawable background, int repaintTextColor) {
        if (target == null) {
            return false;
        }

        if (invokeBackgroundSetter(target, background)) {
            AppLog.d(TAG, "applyToPopupTarget via setBackgroundDrawable target=" + target.getClass().getSimpleName());
            applyListTheme(target, background, repaintTextColor);
            return true;
        }

        PopupWindow popupWindow = findPopupWindow(target);
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(background);
            AppLog.d(TAG, "applyToPopupTarget via PopupWindow target=" + popupWindow.getClass().getSimpleName());
            applyListTheme(target, background, repaintTextColor);
            return true;
        }

        Object nestedPopup = invokeNoArg(target, "getPopup");
        if (nestedPopup != null && applyToPopupTarget(nestedPopup, background, repaintTextColor)) {
            return true;
        }

        Object nestedMPopup = findFieldValueByName(target, "mPopup");
        if (nestedMPopup != null && applyToPopupTarget(nestedMPopup, background, repaintTextColor)) {
            return true;
        }

        applyListTheme(target, background, repaintTextColor);
        return false;
    }

    @Nullable
    private static PopupWindow findPopupWindow(@NonNull Object target) {
        // The target itself, then its mPopup field, then its getPopup result; the first that is a
        // PopupWindow is used.
        if (target instanceof PopupWindow) {
            return (PopupWindow) target;
        }

        Object popup = findFieldValueByName(target, "mPopup");
        if (popup instanceof PopupWindow) {
            return (PopupWindow) popup;
        }

        Object popupFromGetter = invokeNoArg(target, "getPopup");
        if (popupFromGetter instanceof PopupWindow) {
            return (PopupWindow) popupFromGetter;
        }

        return null;
    }

    private static void applyListTheme(@NonNull Object target, @NonNull Drawable background, int repaintTextColor) {
        // getListView is tried first and the mDropDownList field second; anything that is not a
        // ListView, including null, ends the theming.
        Object listView = invokeNoArg(target, "getListView");
        if (!(listView instanceof ListView)) {
            listView = findFieldValueByName(target, "mDropDownList");
        }
        if (!(listView instanceof ListView)) {
            return;
        }

        ListView list = (ListView) listView;
        // With a constant state, the list and its parent each get their own drawable copy; without
        // one, the given drawable is mutated and used directly.
        list.setBackground(background.getConstantState() != null ? background.getConstantState().newDrawable().mutate() : background.mutate());
        list.setDivider(null);

        View parent = (View) list.getParent();
        if (parent != null) {
            parent.setBackground(background.getConstantState() != null ? background.getConstantState().newDrawable().mutate() : background.mutate());
        }

        tintViewTree(list, repaintTextColor);
        // A second pass after queued work reaches row views that exist by then but not yet at this
        // point.
        list.post(() -> tintViewTree(list, repaintTextColor));
        AppLog.d(TAG, "applyListTheme styled listView=" + list.getClass().getSimpleName());
    }

    private static void tintViewTree(@Nullable View view, int textColor) {
        if (view == null) {
            return;
        }

        // CheckedTextView must be tested before TextView because it is a subclass; otherwise its
        // check mark would go untinted.
        if (view instanceof CheckedTextView) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            checkedTextView.setTextColor(textColor);
            Drawable checkMark = checkedTextView.getCheckMarkDrawable();
            if (checkMark != null) {
                Drawable mutable = checkMark.mutate();
                mutable.setTint(textColor);
                checkedTextView.setCheckMarkDrawable(mutable);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(textColor);

            // The relative array always has four slots (start, top, end, bottom), so the indexes 0
            // to 3 below are valid; null slots stay null.
            Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
            for (int i = 0; i < compoundDrawables.length; i++) {
                if (compoundDrawables[i] != null) {
                    Drawable mutable = compoundDrawables[i].mutate();
                    mutable.setTint(textColor);
                    compoundDrawables[i] = mutable;
                }
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3]);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                Drawable mutable = drawable.mutate();
                mutable.setTint(textColor);
                imageView.setImageDrawable(mutable);
            }
            // The tint list also covers a drawable set on this view later, which the one-off
            // setTint on the current drawable would miss.
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
        }

        // Runs after any branch above, so a ViewGroup's descendants are tinted whatever the
        // group's own type.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tintViewTree(group.getChildAt(i), textColor);
            }
        }
    }

    private static boolean invokeBackgroundSetter(@NonNull Object target, @NonNull Drawable background) {
        // Matches only a method with exactly one Drawable parameter, in the class or a superclass;
        // a failed invoke returns false, so the caller tries the PopupWindow path.
        Method method = findMethod(target.getClass(), "setBackgroundDrawable", Drawable.class);
        if (method == null) {
            return false;
        }
        try {
            method.setAccessible(true);
            method.invoke(target, background);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Nullable
    private static Object invokeNoArg(@NonNull Object target, @NonNull String methodName) {
        Method method = findMethod(target.getClass(), methodName);
        if (method == null) {
            return null;
        }
        try {
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    private static Method findMethod(@NonNull Class<?> start, @NonNull String methodName, Class<?>... parameterTypes) {
        Class<?> current = start;
        while (current != null) {
            try {
                return current.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    @Nullable
    private static Object findFieldValue(@NonNull Object target, @NonNull String fieldName) {
        Field field = findField(target.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    private static Object findFieldValueByName(@NonNull Object target, @NonNull String fieldName) {
        return findFieldValue(target, fieldName);
    }

    @Nullable
    private static Field findField(@NonNull Class<?> start, @NonNull String fieldName) {
        Class<?> current = start;
        while (current != null) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

}
