/*
 * Themes AppCompat PopupMenus to a colour derived from the app palette and keeps their position
 * steady after they open. newInstance wraps the context in a theme overlay chosen by the surface
 * colour's luminance. It tints the menu's titles and icons, then uses reflection to reach the
 * popup's private helper objects, where it sets backgrounds and recolours list rows. Timed
 * main-thread chains then re-apply the theme and re-check the popup's position for a while.
 * Placements are shared through LAST_PLACEMENTS, keyed by anchor. showThemed can instead replace
 * the menu with a PopupWindow of text rows, built here, when the menu's click listener is the
 * app's MenuItemClickListener type.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AppUtils2;
import unnamed.ColorUtils;
import unnamed.DispatchRunnable6;
import unnamed.MenuItemClickListener;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.ThemeColors;

/**
 * All members are static, and the only state kept between calls is the per-anchor placement map.
 */
public class PopupMenuCreator {

    private static final String TAG = "PopupMenuCreator";
    /**
     * Holds the last known screen placement of each anchor's popup. Keys are weak, so an entry
     * goes away once its anchor view is collected. cachePlacement and stabilizePlacement write it,
     * and only stabilizePlacement reads it.
     */
    private static final WeakHashMap<View, PopupPlacement> LAST_PLACEMENTS = new WeakHashMap<>();

    /**
     * Uses the anchor's own context both for theming and for building the popup.
     */
    public static PopupMenu newInstance(View view) {
        final Context context = view.getContext();
        return newInstance(view, context);
    }

    /**
     * Public wrapper that recolours the list and every row view below it.
     */
    public static void tintListView(ListView listView, int color) {
        tintMenuListView(listView, color);
    }

    /**
     * Starts the recursive sweep from the PopupMenu's private helper at depth 0 with a new visited
     * set, so each call styles the object graph independently of earlier calls. Any reflection
     * failure is logged and swallowed.
     */
    private static void applyNestedPopupTheme(PopupMenu popupMenu, int backgroundColor, int textColor, Context themeContext) {
        try {
            Object popupHelper = getPopupHelper(popupMenu);
            if (popupHelper == null) {
                return;
            }
            Drawable background = buildMenuSurfaceBackground(themeContext, backgroundColor);
            applyPopupThemeRecursively(popupHelper, background, textColor, new HashSet<>(), 0);
        } catch (Exception e) {
            AppLog.d(TAG, "applyNestedPopupTheme error " + e.getMessage());
        }
    }

    /**
     * Tries background targets in a fixed order and stops at the first one that accepts: a
     * setBackgroundDrawable method on the popup object, then a PopupWindow reachable from it, then
     * the same two checks on its nested mPopup field. Each successful branch also styles the list
     * with the text colour derived from backgroundColor. If none succeeds, only the list is
     * styled.
     */
    private static void applyPopupBackground(PopupMenu popupMenu, int backgroundColor, Context themeContext) {
        try {
            // The resolved context serves only as a gate: if it cannot be found, nothing is
            // changed.
            Context popupContext = resolvePopupContext(popupMenu);
            if (popupContext == null) {
                AppLog.d(TAG, "applyPopupBackground skipped: popup context null");
                return;
            }

            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object helper = popupField.get(popupMenu);
            if (helper == null) {
                AppLog.d(TAG, "applyPopupBackground skipped: helper null");
                return;
            }

            // getDeclaredMethod looks only at the helper's own class, unlike findMethod, so a
            // getPopup inherited from a superclass lands in the catch, which logs the error and
            // stops.
            Method getPopupMethod = helper.getClass().getDeclaredMethod("getPopup");
            getPopupMethod.setAccessible(true);
            Object popup = getPopupMethod.invoke(helper);
            if (popup == null) {
                AppLog.d(TAG, "applyPopupBackground skipped: popup null");
                return;
            }

            // This same Drawable instance may also be handed to popup windows in
            // applyNestedPopupTheme, while list views receive their own copies in
            // applyPopupListTheme.
            Drawable background = buildMenuSurfaceBackground(themeContext, backgroundColor);
            if (invokeBackgroundSetter(popup, background)) {
                AppLog.d(TAG, "applyPopupBackground applied via setBackgroundDrawable target=" + popup.getClass().getSimpleName());
                applyPopupListTheme(popup, background, RadioStationUtils.getTextColorOnBackground(backgroundColor, themeContext));
                return;
            }

            PopupWindow popupWindow = findPopupWindow(popup);
            if (popupWindow != null) {
                popupWindow.setBackgroundDrawable(background);
                AppLog.d(TAG, "applyPopupBackground applied via PopupWindow target=" + popupWindow.getClass().getSimpleName());
                applyPopupListTheme(popup, background, RadioStationUtils.getTextColorOnBackground(backgroundColor, themeContext));
                return;
            }

            Field nestedPopupField = findField(popup.getClass(), "mPopup");
            if (nestedPopupField != null) {
                nestedPopupField.setAccessible(true);
                Object nestedPopup = nestedPopupField.get(popup);
                if (nestedPopup != null && invokeBackgroundSetter(nestedPopup, background)) {
                    AppLog.d(TAG, "applyPopupBackground applied via nested setBackgroundDrawable target=" + nestedPopup.getClass().getSimpleName());
                    applyPopupListTheme(nestedPopup, background, RadioStationUtils.getTextColorOnBackground(backgroundColor, themeContext));
                    return;
                }
                PopupWindow nestedWindow = nestedPopup == null ? null : findPopupWindow(nestedPopup);
                if (nestedWindow != null) {
                    nestedWindow.setBackgroundDrawable(background);
                    AppLog.d(TAG, "applyPopupBackground applied via nested PopupWindow target=" + nestedWindow.getClass().getSimpleName());
                    applyPopupListTheme(nestedPopup, background, RadioStationUtils.getTextColorOnBackground(backgroundColor, themeContext));
                    return;
                }
            }

            AppLog.d(TAG, "applyPopupBackground fallback: background setter not found for " + popup.getClass().getName());
            applyPopupListTheme(popup, background, RadioStationUtils.getTextColorOnBackground(backgroundColor, themeContext));
        } catch (Exception e) {
            AppLog.d(TAG, "applyPopupBackground error " + e.getMessage());
        }}

    /**
     * Finds the popup's ListView through a getListView method first and, if that yields no
     * ListView, through an mDropDownList field. If neither gives one, it returns without changing
     * anything.
     */
    private static void applyPopupListTheme(Object popup, Drawable background, int textColor) {
        try {
            Method getListViewMethod = findMethod(popup.getClass(), "getListView");
            Object listObject = null;
            if (getListViewMethod != null) {
                getListViewMethod.setAccessible(true);
                listObject = getListViewMethod.invoke(popup);
            }

            Field dropDownListField = null;
            if (!(listObject instanceof ListView)) {
                dropDownListField = findField(popup.getClass(), "mDropDownList");
                if (dropDownListField != null) {
                    dropDownListField.setAccessible(true);
                    listObject = dropDownListField.get(popup);
                }
            }

            if (!(listObject instanceof ListView)) {
                return;
            }

            ListView listView = (ListView) listObject;
            // Each view gets a separate instance from the constant state plus mutate, so the list,
            // its parent and the popup window do not share one drawable's bounds and state.
            // Without a constant state, the shared background itself is mutated and used.
            listView.setBackground(background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate()
                    : background.mutate());
            // Dividers are removed and the cache hint made transparent so the surface background
            // shows through the list, including while it scrolls.
            listView.setDivider(null);
            listView.setCacheColorHint(Color.TRANSPARENT);

            // The list's parent container gets the same surface so no other background shows
            // around the list's edges.
            View parent = (View) listView.getParent();
            if (parent != null) {
                parent.setBackground(background.getConstantState() != null
                        ? background.getConstantState().newDrawable().mutate()
                        : background.mutate());
            }

            // Rows are tinted once the list has laid out its children.
            listView.post(() -> tintListView(listView, textColor));
            AppLog.d(TAG, "applyPopupListTheme styled listView=" + listView.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.d(TAG, "applyPopupListTheme error " + e.getMessage());
        }}

    // Walks the popup's internal object graph by reflection, styling every popup window and list found.
    private static void applyPopupThemeRecursively(Object target, Drawable background, int textColor, Set<Object> visited, int depth) {
        // The visited set stops cycles between objects that reference each other, and the depth
        // cap bounds the walk. A call at depth 13 returns at once, so depths 0 to 12 are styled.
        if (target == null || visited.contains(target) || depth > 12) {
            return;
        }
        visited.add(target);

        // A PopupWindow receives the background twice: once directly here and once more through
        // the reflective setter below.
        if (target instanceof PopupWindow) {
            ((PopupWindow) target).setBackgroundDrawable(background);
            AppLog.d(TAG, "applyNestedPopupTheme applied to PopupWindow target=" + target.getClass().getSimpleName());
        }
        if (invokeBackgroundSetter(target, background)) {
            AppLog.d(TAG, "applyNestedPopupTheme applied via setBackgroundDrawable target=" + target.getClass().getSimpleName());
        }
        // A ListView also matches the reflective setter above; it then gets its own copy of the
        // background and has its rows recoloured immediately.
        if (target instanceof ListView) {
            ListView listView = (ListView) target;
            listView.setBackground(background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate()
                    : background.mutate());
            tintMenuListView(listView, textColor);
        }

        // Known links to inner popups, windows and lists are followed by name first.
        // visitDeclaredFields then picks up any other popup-related object among the remaining
        // fields, and the visited set keeps any object from being styled twice.
        Object popup = invokeNoArg(target, "getPopup");
        if (popup != null) {
            applyPopupThemeRecursively(popup, background, textColor, visited, depth + 1);
        }

        Object nestedPopup = findFieldValue(target, "mPopup");
        if (nestedPopup != null) {
            applyPopupThemeRecursively(nestedPopup, background, textColor, visited, depth + 1);
        }

        Object nestedPopupWindow = findFieldValue(target, "mPopupWindow");
        if (nestedPopupWindow != null) {
            applyPopupThemeRecursively(nestedPopupWindow, background, textColor, visited, depth + 1);
        }

        Object dropDownList = findFieldValue(target, "mDropDownList");
        if (dropDownList != null) {
            applyPopupThemeRecursively(dropDownList, background, textColor, visited, depth + 1);
        }

        Object listView = findFieldValue(target, "mList");
        if (listView != null) {
            applyPopupThemeRecursively(listView, background, textColor, visited, depth + 1);
        }

        Object contentWindow = findFieldValue(target, "mWindow");
        if (contentWindow != null) {
            applyPopupThemeRecursively(contentWindow, background, textColor, visited, depth + 1);
        }

        visitDeclaredFields(target, background, textColor, visited, depth + 1);
    }


    /**
     * Tints titles and icons in the menu model, then styles whichever popup objects exist at this
     * moment. It may run before the menu is shown, and scheduleThemeRefresh runs it again so
     * objects created later are also reached. A null menu or context does nothing.
     */
    public static void applyTheme(PopupMenu popupMenu, Context context) {
        if (popupMenu == null || context == null) {
            return;
        }

        // The text colour is derived from this same surface colour, so text and background are
        // always chosen as a pair.
        int backgroundColor = resolveMenuSurfaceColor(context);
        int textColor = RadioStationUtils.getTextColorOnBackground(backgroundColor, context);
        tintMenuTitles(popupMenu.getMenu(), textColor);
        tintMenuIcons(popupMenu.getMenu(), textColor);
        applyPopupBackground(popupMenu, backgroundColor, context);
        applyNestedPopupTheme(popupMenu, backgroundColor, textColor, context);
    }

    /**
     * Public entry to cachePlacement, which lets callers seed the placement that
     * stabilizePlacement later holds the popup to.
     */
    public static void recordPlacement(View anchor, View popupView) {
        cachePlacement(anchor, popupView);
    }


    public static Drawable buildMenuSurfaceBackground(Context context, int color) {
        return RadioStationUtils.createFilledCardBackground(color, context);
    }

    /**
     * Loads the checked or unchecked checkbox icon, mutates it so the tint does not reach other
     * users of the same resource, and tints it. A missing drawable becomes a transparent
     * ColorDrawable, so callers can still set its bounds.
     */
    private static Drawable buildPopupCheckboxStateDrawable(Context context, int checkedColor, int uncheckedColor, boolean checked) {
        Drawable drawable = context.getDrawable(checked
                ? R.drawable.ic_radio_checkbox_checked_24dp
                : R.drawable.ic_radio_checkbox_unchecked_24dp);
        if (drawable == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        drawable = drawable.mutate();
        drawable.setTint(checked ? checkedColor : uncheckedColor);
        return drawable;
    }

    /**
     * Does nothing unless the popup view is attached, because screen positions are only read from
     * an attached view.
     */
    private static void cachePlacement(View anchor, View popupView) {
        if (popupView == null || !popupView.isAttachedToWindow()) {
            return;
        }

		int[] popupLocation = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        popupView.getLocationOnScreen(popupLocation);
		int popupTop = popupLocation[1];
        int anchorTop = anchorLocation[1];

        int height = popupView.getHeight();
        int bottom = popupTop + height;
		// The popup counts as above the anchor when its bottom is no more than 2 px below the
		// anchor's top. For example, an anchor top of 500 with a popup top of 300 and height 202
		// gives a bottom of 502, which still counts as above.
		boolean openedAbove = bottom <= anchorTop + 2;
        LAST_PLACEMENTS.put(anchor, new PopupPlacement(popupTop, bottom, openedAbove));
    }

    /**
     * Builds a wrap-content, left-aligned TextView painted with the menu surface colour and its
     * matching text colour.
     */
    public static View createHeaderMenu(Context context, String text) {
        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(params);
        textView.setText(text);
        final int backgroundColor = resolveMenuSurfaceColor(context);
		final int textColor = RadioStationUtils.getTextColorOnBackground(backgroundColor, context);
        textView.setBackgroundColor(backgroundColor);
        textView.setTextColor(textColor);
        return textView;
    }

    public static boolean isPopupAliveFor(View anchor, PopupMenu popupMenu) {
		return isPopupAlive(anchor, popupMenu);
    }

    /**
     * Public entry used by the placement chain on each pass.
     */
    public static void realignPopup(View anchor, PopupMenu popupMenu) {
        stabilizePlacement(anchor, popupMenu);
    }


	/**
	 * Walks from clazz up through its superclasses and returns the first field with that name, so
	 * a field in a subclass hides one of the same name higher up. Returns null when no class in
	 * the chain declares it.
	 */
	private static Field findField(Class<?> clazz, String name) {
        Class<?> current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Returns null both when the field is missing and when reading it fails, so callers cannot
     * tell either case from a field that holds null.
     */
    private static Object findFieldValue(Object target, String name) {
        Field field = findField(target.getClass(), name);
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

    /**
     * Uses the same superclass walk as findField, matching the name and the exact parameter types.
     * Returns null when no class in the chain declares such a method.
     */
    private static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Class<?> current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }


	/**
	 * Checks the target itself, then its mPopup field, then the result of getPopup, and returns
	 * the first of these that is a PopupWindow.
	 */
	private static PopupWindow findPopupWindow(Object target) {
        if (target instanceof PopupWindow) {
            return (PopupWindow) target;
        }
        Object nestedPopup = findFieldValue(target, "mPopup");
        if (nestedPopup instanceof PopupWindow) {
            return (PopupWindow) nestedPopup;
        }
        Object popup = invokeNoArg(target, "getPopup");
        if (popup instanceof PopupWindow) {
            return (PopupWindow) popup;
        }
        return null;
    }

    /**
     * Reads PopupMenu's private mPopup helper; any reflection error yields null.
     */
    private static Object getPopupHelper(PopupMenu popupMenu) {
        try {
            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            return popupField.get(popupMenu);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Checks only top-level items; items inside submenus are not counted.
     */
    private static boolean hasVisibleMenuItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item != null && item.isVisible()) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Returns true only when a setBackgroundDrawable(Drawable) method was found in the class chain
	 * and invoked without throwing.
	 */
	private static boolean invokeBackgroundSetter(Object target, Drawable background) {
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

    /**
     * A missing method, a failed call and a method that returns null all give null.
     */
    private static Object invokeNoArg(Object target, String name) {
        Method method = findMethod(target.getClass(), name);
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

	/**
	 * The popup counts as alive while the anchor is attached and the menu's helper can still be
	 * read.
	 */
	private static boolean isPopupAlive(View anchor, PopupMenu popupMenu) {
        return anchor.isAttachedToWindow() && getPopupHelper(popupMenu) != null;
    }

    /**
     * The theme overlay and the widget style are both picked from the surface colour. The menu is
     * then themed at once, and the refresh and placement chains start before show; placement
     * passes change nothing until the popup window is showing.
     */
    public static PopupMenu newInstance(View view, Context context) {
        final int menuStyle = resolvePopupTheme(context);
        final ContextThemeWrapper themeContext = new ContextThemeWrapper(context, menuStyle);
        final PopupMenu popupMenu = new PopupMenu(themeContext, view, Gravity.NO_GRAVITY, 0, resolvePopupStyle(context));
        applyTheme(popupMenu, context);
        scheduleThemeRefresh(view, popupMenu, context);
        schedulePlacementStabilization(view, popupMenu);
        return popupMenu;
    }

    /**
     * Passes a contrast target of 2.8 to pickContrastColor. A pure black or white result is
     * returned unchanged, and any other result is made fully opaque.
     */
    private static int resolveMenuCheckboxColor(Context context, int preferredColor, int backgroundColor) {
        int contrastColor = PlaybackUiHelper.pickContrastColor(context, preferredColor, backgroundColor, 2.8d);
        if (contrastColor == Color.BLACK || contrastColor == Color.WHITE) {
            return contrastColor;
        }
        return ColorUtils.withAlpha(contrastColor, 0xFF);
    }

    /**
     * Reads PopupMenu's private mMenuItemClickListener and keeps it only when it is the app's
     * MenuItemClickListener type. Any other listener, or none, gives null, and showThemed then
     * falls back to the normal popup.
     */
    private static MenuItemClickListener resolveMenuItemClickListener(PopupMenu popupMenu) {
        Object listener = findFieldValue(popupMenu, "mMenuItemClickListener");
        return listener instanceof MenuItemClickListener ? (MenuItemClickListener) listener : null;
    }

    /**
     * The luminance checks only choose a branch. The result is either the surface colour made
     * opaque or a light base blended with black at factor 0.05. For example, with primary and
     * secondary both at 0.2 and a surface at 0.1, base is the surface, which is below 0.55, so the
     * opaque surface is returned. With primary at 0.8, base is the primary/secondary blend; if
     * that base reaches 0.55 and the surface is 0.9, the surface is blended with black.
     */
    public static int resolveMenuSurfaceColor(Context context) {
        int surfaceColor = RadioStationUtils.getSurfaceColor(context);
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int primary = PlaybackUiHelper.ensureOpaqueColor(themeColors.primaryBackground, context);
        int secondary = PlaybackUiHelper.ensureOpaqueColor(themeColors.secondaryBackground, context);

        int base;
        if (ColorUtils.luminance(primary) >= 0.55d || ColorUtils.luminance(secondary) >= 0.55d) {
            base = ColorUtils.withAlpha(ColorUtils.blend(primary, 0.35f, secondary), 0xFF);
        } else {
            base = RadioStationUtils.getSurfaceColor(context);
            // A surface at or above 0.55 is first blended with white at factor 0.12 before the
            // final luminance test.
            if (!(ColorUtils.luminance(base) < 0.55d)) {
                base = ColorUtils.withAlpha(ColorUtils.blend(base, 0.12f, Color.WHITE), 0xFF);
            }
        }

        if (ColorUtils.luminance(base) >= 0.55d) {
            // The surface becomes the base of the final blend only when it is very light (0.7 or
            // more); otherwise the computed base is used.
            int darkBase = ColorUtils.luminance(surfaceColor) >= 0.7d ? surfaceColor : base;
            return ColorUtils.withAlpha(ColorUtils.blend(darkBase, 0.05f, Color.BLACK), 0xFF);
        }

        // Even in this branch the surface colour is returned rather than base, so base only
        // decides which branch is taken.
        return ColorUtils.withAlpha(surfaceColor, 0xFF);
    }

	/**
	 * Tries a getContext method on the helper's own class, then an mContext field. Any failure, or
	 * a value that is not a Context, gives null.
	 */
	private static Context resolvePopupContext(PopupMenu popupMenu) {
        try {
            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object helper = popupField.get(popupMenu);
            if (helper == null) {
                return null;
            }
            try {
                Method getContextMethod = helper.getClass().getDeclaredMethod("getContext");
                getContextMethod.setAccessible(true);
                Object context = getContextMethod.invoke(helper);
                if (context instanceof Context) {
                    return (Context) context;
                }
            } catch (Exception ignored) {
            }
            Field contextField = helper.getClass().getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object context = contextField.get(helper);
            if (context instanceof Context) {
                return (Context) context;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Above 0.7 luminance the forced-light widget style is used. This threshold is separate from
     * the 0.55 used inside resolveMenuSurfaceColor.
     */
    private static int resolvePopupStyle(Context context) {
        int backgroundColor = resolveMenuSurfaceColor(context);
        return ColorUtils.luminance(backgroundColor) > 0.7d
                ? R.style.Widget_MusicPlayer_PopupMenu_LightForced
                : R.style.Widget_MusicPlayer_PopupMenu;
    }

    /**
     * Uses the same colour source and 0.7 threshold as resolvePopupStyle, so the overlay and the
     * widget style are picked together.
     */
    private static int resolvePopupTheme(Context context) {
        int menuColor = resolveMenuSurfaceColor(context);
        return ColorUtils.luminance(menuColor) > 0.7d
                ? R.style.ThemeOverlay_MusicPlayer_ToolbarPopup_LightForced
                : R.style.ThemeOverlay_MusicPlayer_ToolbarPopup;
    }

    // Re-checks the popup position a few times shortly after it is shown.
    private static void schedulePlacementStabilization(View anchor, PopupMenu popupMenu) {
        // Each run posts the next one with the delay at the new index, so the delays are gaps
        // between runs, not offsets from the start: runs happen at about 0, 24, 88, 208, 408 and
        // 728 ms. Weak references keep pending callbacks from holding the anchor or the menu in
        // memory.
        if (anchor == null || popupMenu == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        final int[] remainingTicks = {6};
        long[] delays = new long[]{0L, 24L, 64L, 120L, 200L, 320L};
        WeakReference<View> anchorRef = new WeakReference<>(anchor);
        WeakReference<PopupMenu> menuRef = new WeakReference<>(popupMenu);
        Runnable[] runnables = new Runnable[1];
        runnables[0] = new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                if (index >= delays.length || remainingTicks[0] <= 0) {
                    return;
                }
                View currentAnchor = anchorRef.get();
                PopupMenu currentMenu = menuRef.get();
                // If the anchor or menu has been collected or the anchor is detached, the run
                // returns without reposting, and the chain ends for good.
                if (currentAnchor == null || currentMenu == null || !currentAnchor.isAttachedToWindow()) {
                    return;
                }
                if (PopupMenuCreator.isPopupAliveFor(currentAnchor, currentMenu)) {
                    PopupMenuCreator.realignPopup(currentAnchor, currentMenu);
                }
                remainingTicks[0]--;
                index++;
                if (index < delays.length) {
                    handler.postDelayed(this, delays[index]);
                }
            }
        };
        handler.postDelayed(runnables[0], 0L);
    }

    // Re-applies the theme on a fixed schedule while the popup is alive.
    private static void scheduleThemeRefresh(View anchor, PopupMenu popupMenu, Context themeContext) {
        // Uses the same chaining as schedulePlacementStabilization with gaps growing from 32 ms to
        // 8 s. The tick counter allows 24 theme passes: the 24th runs about 61.7 s after the
        // first, and the one run after it returns at once.
        if (anchor == null || popupMenu == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        final int[] remainingTicks = {24};
        long[] delays = new long[]{0L, 32L, 120L, 240L, 360L, 480L, 640L, 800L, 960L, 1200L, 1500L, 1800L, 2100L, 2400L, 2800L, 3200L, 3600L, 4000L, 4500L, 5000L, 5600L, 6200L, 6800L, 7400L, 8000L};
        WeakReference<View> anchorRef = new WeakReference<>(anchor);
        WeakReference<PopupMenu> menuRef = new WeakReference<>(popupMenu);
        Runnable[] runnables = new Runnable[1];
        runnables[0] = new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                if (index >= delays.length || remainingTicks[0] <= 0) {
                    return;
                }
                View currentAnchor = anchorRef.get();
                PopupMenu currentMenu = menuRef.get();
                if (currentAnchor == null || currentMenu == null || !currentAnchor.isAttachedToWindow()) {
                    return;
                }
                if (PopupMenuCreator.isPopupAliveFor(currentAnchor, currentMenu)) {
                    PopupMenuCreator.applyTheme(currentMenu, themeContext);
                }
                remainingTicks[0]--;
                index++;
                if (index < delays.length) {
                    handler.postDelayed(this, delays[index]);
                }
            }
        };
        handler.postDelayed(runnables[0], 0L);
    }

    /**
     * Decides which field values the sweep enters: popup windows; lists; classes from the
     * AppCompat menu, AppCompat widget or platform widget packages; and classes whose names
     * contain one of the listed menu popup markers.
     */
    private static boolean shouldThemePopupStructure(Object target) {
        String className = target.getClass().getName();
        return target instanceof PopupWindow
                || target instanceof ListView
                || className.startsWith("androidx.appcompat.view.menu.")
                || className.startsWith("androidx.appcompat.widget.")
                || className.startsWith("android.widget.")
                || className.contains("MenuPopup")
                || className.contains("MenuDropDownListView")
                || className.contains("CascadingMenuInfo");
    }

    /**
     * When the menu's listener can be recovered and at least one item is visible, the menu is
     * shown as a custom list popup, and the PopupMenu itself is never shown. Otherwise it is shown
     * normally and themed, and a new pair of timed chains runs alongside any that newInstance
     * started.
     */
    public static void showThemed(PopupMenu popupMenu, View anchor, Context context) {
        MenuItemClickListener listener = resolveMenuItemClickListener(popupMenu);
        if (listener != null && hasVisibleMenuItems(popupMenu.getMenu())) {
            showThemedListPopup(anchor, popupMenu.getMenu(), listener, context);
            return;
        }
        popupMenu.show();
        applyTheme(popupMenu, context);
        scheduleThemeRefresh(anchor, popupMenu, context);
        schedulePlacementStabilization(anchor, popupMenu);
    }

    /**
     * Builds a vertical panel with one TextView row per visible item, copying each item's title
     * and checkable state, inside a focusable PopupWindow placed just below the anchor. Sizes
     * scale with density: at a density of 2, rows are 96 px tall with 36 px side padding.
     */
    public static void showThemedListPopup(View anchor, Menu menu, MenuItemClickListener clickListener, Context context) {
        int backgroundColor = resolveMenuSurfaceColor(context);
        int textColor = RadioStationUtils.getTextColorOnBackground(backgroundColor, context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
        content.setBackground(buildMenuSurfaceBackground(context, backgroundColor));
        content.setPadding(0, Math.round(8f * density), 0, Math.round(8f * density));

		ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int checkedColor = resolveMenuCheckboxColor(context, themeColors.checkedColor, backgroundColor);
        int uncheckedColor = resolveMenuCheckboxColor(context, themeColors.uncheckedColor, backgroundColor);
        int itemHeight = Math.round(48f * density);
        int horizontalPadding = Math.round(18f * density);

        // Hidden items are skipped, so rows match visible items only, and submenus are not
        // expanded.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item == null || !item.isVisible()) {
                continue;
            }

            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(itemHeight);
            row.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            row.setText(item.getTitle());

            // Checkable items get an 18 dp checkbox icon at the start edge, reflecting isChecked
            // at build time.
            if (item.isCheckable()) {
                Drawable stateDrawable = buildPopupCheckboxStateDrawable(context, checkedColor, uncheckedColor, item.isChecked());
                int iconSize = Math.round(18f * density);
                stateDrawable.setBounds(0, 0, iconSize, iconSize);
                row.setCompoundDrawablesRelative(stateDrawable, null, null, null);
                row.setCompoundDrawablePadding(Math.round(12f * density));
            }

            row.setTextColor(textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.END);
            // The theme's selectableItemBackground gives each row pressed feedback, while the
            // panel behind the rows keeps the surface colour.
            TypedValue ripple = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
            row.setBackgroundResource(ripple.resourceId);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight);
            content.addView(row, params);

            // The panel's tag holds its PopupWindow, set once all rows exist, so a click dismisses
            // the window before the callback runs. Afterwards the checkbox is rebuilt from
            // isChecked as the listener left it, and applied only when the listener reports the
            // click as handled.
            row.setOnClickListener(v -> {
                Object tag = content.getTag();
                if (tag instanceof PopupWindow) {
                    ((PopupWindow) tag).dismiss();
                }
                boolean handled = clickListener.onMenuItemClick(item);
                if (item.isCheckable()) {
                    Drawable state = buildPopupCheckboxStateDrawable(context, checkedColor, uncheckedColor, item.isChecked());
                    row.setText(item.getTitle());
                    if (handled) {
                        state.setTint(item.isChecked() ? checkedColor : uncheckedColor);
                        state.setBounds(0, 0, Math.round(18f * density), Math.round(18f * density));
                        row.setCompoundDrawablesRelative(state, null, null, null);
                    }
                }
            });
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxWidth = Math.round(224f * density);
        // The width is 224 dp, narrowed on small screens to leave 32 dp in total. For example, at
        // density 2 on a 1080 px screen this is min(448, 1016) = 448.
        int width = Math.min(maxWidth, metrics.widthPixels - Math.round(32f * density));
        PopupWindow popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.setTag(popupWindow);
        // The transparent window background leaves the panel's own surface drawable as the only
        // visible background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(8f * density);

        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
		final int margin = Math.round(8f * density);
		// Lines the popup up with the anchor's right edge but keeps it at least 8 dp from either
		// screen edge. For example, at density 2 on a 1080 px screen with width 448, an anchor at
		// x 900 with width 100 gives min(552, 616) = 552, then max(16, 552) = 552.
		int xOff = Math.min(anchor.getWidth() + anchorLocation[0] - width, metrics.widthPixels - width - margin);
        xOff = Math.max(margin, xOff);
        // The popup's top is placed at the anchor's bottom edge in screen coordinates.
        int yOff = anchorLocation[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, yOff);
    }


	// Keeps the popup on the side it first opened on, moving it back if it jumps.
	private static void stabilizePlacement(View anchor, PopupMenu popupMenu) {
        try {
            // Works with whatever PopupWindow can be reached from the helper or its getPopup
            // result. It does nothing unless that window is showing and its content has a positive
            // height.
            Object helper = getPopupHelper(popupMenu);
            if (helper == null) {
                return;
            }
            Object popup = invokeNoArg(helper, "getPopup");
            if (popup == null) {
                popup = helper;
            }
            PopupWindow popupWindow = findPopupWindow(popup);
            View content = popupWindow == null ? null : popupWindow.getContentView();
            if (popupWindow == null || content == null || !popupWindow.isShowing()) {
                return;
            }

            int[] anchorLocation = new int[2];
            int[] popupLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            content.getLocationOnScreen(popupLocation);

            int anchorTop = anchorLocation[1];
            int anchorBottom = anchorTop + anchor.getHeight();
            int popupTop = popupLocation[1];
			int popupHeight = content.getHeight();
            if (popupHeight <= 0) {
                return;
            }

			int popupBottom = popupTop + popupHeight;
            Rect visibleFrame = new Rect();
            anchor.getWindowVisibleDisplayFrame(visibleFrame);

            PopupPlacement previous = LAST_PLACEMENTS.get(anchor);
            if (previous != null) {
                // When the popup first opened above the anchor, its bottom edge is held and the
                // top is derived from the current height, so growth extends upward. For example, a
                // previous bottom of 500 and a new height of 300 give an expected top of 200.
                // Otherwise the previous top is kept.
                int expectedTop = previous.openedAbove ? (previous.bottom - popupHeight) : previous.top;
				// The popup is moved only when the expected position fits fully inside the visible
				// window frame and differs from the current top by more than 2 px.
				if (expectedTop >= visibleFrame.top
                    && expectedTop + popupHeight <= visibleFrame.bottom
                    && Math.abs(expectedTop - popupTop) > 2) {
					// PopupWindow.update offsets are measured from the anchor's bottom-left
					// corner. The current horizontal offset is therefore kept, and the vertical
					// offset is expectedTop minus the anchor's bottom, for example 200 - 560 =
					// -360; -1 for width and height leaves the size unchanged.
					popupWindow.update(anchor, popupLocation[0] - anchorLocation[0], expectedTop - anchorBottom, -1, -1);
					content.post(new DispatchRunnable6(anchor, content, 23));
                    // Returning here leaves the stored placement untouched, so later passes keep
                    // steering toward the first recorded position.
                    return;
                }
            }

			// When there is no stored placement, the popup already sits in place, or the expected
			// spot would not fit, the current position is stored instead, using the same 2 px rule
			// as cachePlacement.
			boolean openedAbove = popupBottom <= anchorTop + 2;
            LAST_PLACEMENTS.put(anchor, new PopupPlacement(popupTop, popupBottom, openedAbove));
        } catch (Exception e) {
            AppLog.d(TAG, "stabilizePlacement error " + e.getMessage());
        }}

    /**
     * Recurses into submenus, and mutate keeps the tint from reaching other users of the same icon
     * resource.
     */
    private static void tintMenuIcons(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getIcon() != null) {
                menuItem.getIcon().mutate().setTint(color);
            }
            if (menuItem.hasSubMenu()) {
                tintMenuIcons(menuItem.getSubMenu(), color);
            }
        }
    }

    /**
     * Recolours a view and all its descendants. CheckedTextView is itself a TextView, so the
     * branch order matters: it gets its check mark tinted and skips the compound-drawable branch.
     */
    private static void tintMenuListView(View view, int color) {
        if (view == null) {
            return;
        }

        if (view instanceof CheckedTextView) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            checkedTextView.setTextColor(color);
            Drawable checkMark = checkedTextView.getCheckMarkDrawable();
            if (checkMark != null) {
                checkMark.mutate().setTint(color);
                checkedTextView.setCheckMarkDrawable(checkMark);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(color);
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable != null) {
                    drawable = drawable.mutate();
                    drawable.setTint(color);
                    drawables[i] = drawable;
                }
            }
            // Reassigning the drawables with intrinsic bounds resets each one to its intrinsic
            // size.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() != null) {
                imageView.getDrawable().mutate().setTint(color);
            }
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                tintMenuListView(viewGroup.getChildAt(i), color);
            }
        }
    }

    /**
     * Replaces each title with a SpannableString whose foreground span covers the whole text. A
     * title that already has spans keeps them and gains one more on each call. Submenus are
     * handled recursively.
     */
    private static void tintMenuTitles(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            CharSequence title = menuItem.getTitle();
            if (title != null) {
                SpannableString coloredTitle = new SpannableString(title);
                coloredTitle.setSpan(new ForegroundColorSpan(color), 0, coloredTitle.length(), 0);
                menuItem.setTitle(coloredTitle);
            }
            if (menuItem.hasSubMenu()) {
				tintMenuTitles(menuItem.getSubMenu(), color);
            }
        }
    }

    /**
     * Scans every non-static field declared on the target's class and its superclasses below
     * Object, handing popup-related values and list items to the sweep at the depth the caller
     * reached. An error while reading one field skips only that field.
     */
    private static void visitDeclaredFields(Object target, Drawable background, int textColor, Set<Object> visited, int depth) {
        if (target == null) {
            return;
        }
        Class<?> clazz = target.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                try {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
					field.setAccessible(true);
                    Object value = field.get(target);
					// Self-references and values already visited are dropped before any type
					// check.
					if (value == null || value == target || visited.contains(value)) {
                        continue;
                    }
                    // These types are never walked. ViewParent would lead up into the parent view
                    // hierarchy, a plain view such as the anchor would have its own background
                    // replaced, and Context, resources, package data, graphics, text, classes and
                    // maps are not popup structure.
                    if (value instanceof ViewParent
                            || value instanceof View
							|| value instanceof Context
                            || value.getClass().getName().startsWith("android.graphics.")
                            || value.getClass().getName().startsWith("android.content.res.")
							|| value.getClass().getName().startsWith("android.content.pm.")
                            || value instanceof CharSequence
                            || value instanceof Class
                            || value instanceof Map) {
                        continue;
                    }
                    // Each non-null list item enters the sweep directly, without passing through
                    // the shouldThemePopupStructure filter.
                    if (value instanceof List) {
                        for (Object item : (List<?>) value) {
                            if (item != null) {
								applyPopupThemeRecursively(item, background, textColor, visited, depth);
                            }
                        }
                        continue;
                    }
                    if (shouldThemePopupStructure(value)) {
						applyPopupThemeRecursively(value, background, textColor, visited, depth);
                    }
                } catch (Exception ignored) {
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Uses the context found by reflection on the popup helper. If none can be found, the menu is
     * left unthemed.
     */
    public static void applyTheme(PopupMenu popupMenu) {
        if (popupMenu == null) return;
        Context ctx = resolvePopupContext(popupMenu);
        if (ctx == null) return;
        applyTheme(popupMenu, ctx);
    }

    public static void showThemed(PopupMenu popupMenu, View anchor) {
        showThemed(popupMenu, anchor, anchor.getContext());
    }

    /**
     * Overload that uses the anchor's context; a null anchor does nothing.
     */
    private static void scheduleThemeRefresh(View anchor, PopupMenu popupMenu) {
        if (anchor == null) return;
        scheduleThemeRefresh(anchor, popupMenu, anchor.getContext());
    }

    public static void showThemedListPopup(View anchor, Menu menu, MenuItemClickListener clickListener) {
        showThemedListPopup(anchor, menu, clickListener, anchor.getContext());
    }

    public static void showThemedListPopup(PopupMenu popupMenu, View anchor) {
        showThemedListPopup(popupMenu, anchor, anchor.getContext());
    }

    /**
     * Falls back to showThemed when the listener is not the app's type. Otherwise it builds the
     * custom list popup even if no item is visible, which gives a panel holding only its padding.
     */
    public static void showThemedListPopup(PopupMenu popupMenu, View anchor, Context context) {
        MenuItemClickListener listener = resolveMenuItemClickListener(popupMenu);
        if (listener == null) {
            showThemed(popupMenu, anchor, context);
            return;
        }
        showThemedListPopup(anchor, popupMenu.getMenu(), listener, context);
    }

    /**
     * Records the screen y of the popup's top and bottom and whether it sat above its anchor;
     * stabilizePlacement uses these to hold the popup on that side.
     */
    public static final class PopupPlacement {
        final int top;
        final int bottom;
        final boolean openedAbove;

		public PopupPlacement(int top, int bottom, boolean openedAbove) {
            this.top = top;
            this.bottom = bottom;
            this.openedAbove = openedAbove;
        }
    }
}
