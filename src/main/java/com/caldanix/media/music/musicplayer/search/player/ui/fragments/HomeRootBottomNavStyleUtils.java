/*
 * Styles a BottomNavigationView from the current theme and background settings. apply computes the
 * surface, text, icon and border colors and sets the background, elevation and tint lists. It then
 * walks the view tree to color each label and icon directly. A second pass is posted to the view
 * and repeats the spacing and child tinting only if ActiveState still reports active.
 * normalizeBottomNavigationSpacing fixes the height at 56 dp and keeps padding at zero, including
 * when window insets are applied.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

import unnamed.AppThemeState;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;
import unnamed.SettingsManager;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;

public final class HomeRootBottomNavStyleUtils {
    private static final int BOTTOM_NAV_HEIGHT_DP = 56;
    private static final int BOTTOM_NAV_ITEM_TOP_PADDING_DP = 8;
    public static final HomeRootBottomNavStyleUtils INSTANCE = new HomeRootBottomNavStyleUtils();

    private HomeRootBottomNavStyleUtils() {
    }

    /**
     * Does nothing if any argument is null or the host reports inactive.
     */
    public static final void apply(BottomNavigationView bottomNavigationView, Context context, ActiveState activeState) {
        if (bottomNavigationView == null || context == null || activeState == null || !activeState.isActive()) {
            return;
        }
        INSTANCE.normalizeBottomNavigationSpacing(bottomNavigationView, context);
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int navigationColor = AppUtils.resolveSurfaceColor(context, false);
        AppThemeState appThemeState = StationPlaybackUtils.loadThemeSettings(context).themeState;
        // The image-background path applies only when an image background exists and is also
        // enabled for the main screen.
        boolean imageBackgroundOnMain = appThemeState.hasImageBackground() && appThemeState.showBackgroundOnMain;
        boolean softImageCards = imageBackgroundOnMain
                && Objects.equals(SettingsManager.getInstance().getImageCardStyle(), "image_card_style_soft");
        if (imageBackgroundOnMain) {
            // Math.max(112, 132) evaluates to 132, so this path always sets alpha 132.
            navigationColor = ColorUtils.withAlpha(AppUtils.resolveSurfaceColor(context, false), Math.max(112, 132));
            if (softImageCards) {
                // Soft image cards blend the translucent surface with a fixed color at 0.22, then
                // lower the alpha further to 96.
                navigationColor = ColorUtils.withAlpha(ColorUtils.blend(navigationColor, 0.22F, -16113613), 96);
            }
        }

        int surfaceColor = navigationColor;
        int selectedTextColor = PlaybackUiHelper.getContrastTextColor(surfaceColor, context);
        int unselectedTextColor = PlaybackUiHelper.getSecondaryTextColor(surfaceColor, context);
        // The selected icon color is derived from the theme's primary button background, checked
        // against the surface color.
        int selectedIconColor = PlaybackUiHelper.pickContrastColor(context, themeColors.buttonPrimaryBg, surfaceColor, 3.0D);
        int unselectedIconColor = unselectedTextColor;
        // A ColorStateList uses the first state set that matches, so the color order in each array
        // must stay aligned with its two state sets.
        ColorStateList textTint = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{selectedTextColor, unselectedTextColor});
        ColorStateList iconTint = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{selectedIconColor, unselectedIconColor});
        int accentColor = AppUtils.getSeedColor(context);
        int surfaceTintColor = ColorUtils.blend(accentColor, 0.3F, themeColors.surface);
        // Border alpha floor per mode: 24 for soft image cards, 54 for an image background and 120
        // otherwise.
        int baseAlpha = softImageCards ? 24 : imageBackgroundOnMain ? 54 : 120;
        // Example: a tint alpha of 80 is raised to 120 in the default mode, while an alpha of 255
        // stays 255; min(255) keeps the result in range.
        int tintedAlpha = Math.max(baseAlpha, Color.alpha(surfaceTintColor));
        int borderColor = Color.argb(Math.min(255, tintedAlpha), Color.red(surfaceTintColor), Color.green(surfaceTintColor), Color.blue(surfaceTintColor));
        GradientDrawable backgroundDrawable = new GradientDrawable();
        int borderWidthDp = 1;
        backgroundDrawable.setShape(0);
        backgroundDrawable.setColor(surfaceColor);
        // The 1 dp stroke is converted to pixels, for example 3 px at density 2.75 after rounding.
        backgroundDrawable.setStroke(Math.round(borderWidthDp * context.getResources().getDisplayMetrics().density), borderColor);
        bottomNavigationView.setBackground(backgroundDrawable);
        bottomNavigationView.setAlpha(1.0F);
        bottomNavigationView.setItemBackground((Drawable) null);
        float density = context.getResources().getDisplayMetrics().density;
        // Elevation is 0, 1 or 3 dp depending on the mode, so density 2.0 with 3 dp gives 6 px.
        float elevationDp = softImageCards ? 0.0F : imageBackgroundOnMain ? 1.0F : 3.0F;
        ViewCompat.setElevation(bottomNavigationView, density * elevationDp);
        bottomNavigationView.setItemTextColor(textTint);
        bottomNavigationView.setItemIconTintList(iconTint);
        tintBottomNavigationChildren(bottomNavigationView, unselectedIconColor, selectedTextColor, selectedIconColor);
        // The posted pass re-runs the spacing and child tinting after this call returns, so item
        // views that change before it runs still get these colors.
        bottomNavigationView.post(() -> {
            applyDeferred(activeState, context, bottomNavigationView, unselectedIconColor, selectedTextColor, selectedIconColor);
        });
    }

    /**
     * Checks the host state again, so nothing is restyled if the host became inactive before the
     * posted runnable ran.
     */
    private static final void applyDeferred(ActiveState activeState, Context context, BottomNavigationView bottomNavigationView, int unselectedColor, int selectedTextColor, int selectedIconColor) {
        if (context != null && activeState != null && activeState.isActive()) {
            INSTANCE.normalizeBottomNavigationSpacing(bottomNavigationView, context);
            tintBottomNavigationChildren(bottomNavigationView, unselectedColor, selectedTextColor, selectedIconColor);
        }

    }

    /**
     * Keeps the surface text color's RGB values and forces full opacity.
     */
    public static final int resolveNavigationTextColor(Context context) {
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(context);
        return Color.argb(255, Color.red(surfaceTextColor), Color.green(surfaceTextColor), Color.blue(surfaceTextColor));
    }

    /**
     * Walks up through the parent chain and stops at the first parent that is not a View. Returns
     * true if the view or any ancestor is selected.
     */
    private final boolean isWithinSelectedItem(View view) {
        for (View current = view; current != null; current = current.getParent() instanceof View ? (View) current.getParent() : null) {
            if (current.isSelected()) {
                return true;
            }
        }

        return false;
    }

    private final void normalizeBottomNavigationSpacing(BottomNavigationView bottomNavigationView, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2.75 gives (int)154.0 = 154 px; layout params are reassigned only when
        // the height differs.
        int heightPx = (int) (56.0F * density);
        ViewGroup.LayoutParams layoutParams = bottomNavigationView.getLayoutParams();
        if (layoutParams != null && layoutParams.height != heightPx) {
            layoutParams.height = heightPx;
            bottomNavigationView.setLayoutParams(layoutParams);
        }

        bottomNavigationView.setMinimumHeight(heightPx);
        bottomNavigationView.setPaddingRelative(0, 0, 0, 0);
        bottomNavigationView.setItemPaddingTop((int) (8.0F * context.getResources().getDisplayMetrics().density));
        bottomNavigationView.setItemPaddingBottom(0);
        // Without this listener, applied window insets could pad the view again after padding was
        // zeroed above.
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigationView, HomeRootBottomNavStyleUtils::zeroPaddingInsets);
    }

    // Keeps system insets from adding padding to the bottom navigation
    private static final WindowInsetsCompat zeroPaddingInsets(View view, WindowInsetsCompat insets) {
        view.setPaddingRelative(0, 0, 0, 0);
        return insets;
    }

    /**
     * Luminance above 0.5 blends the surface at 0.22 with one fixed color; darker surfaces blend
     * with the other.
     */
    public static final int resolveSelectedNavigationColor(int surfaceColor) {
        double luminance = ColorUtils.luminance(surfaceColor);
        if (luminance > 0.5) {
            return ColorUtils.blend(surfaceColor, 0.22F, -16777216);
        } else {
            return ColorUtils.blend(surfaceColor, 0.22F, -1);
        }
    }

    /**
     * Recursive: labels and icons are colored according to whether they sit under a selected item,
     * and every ViewGroup, the root included, passes the same colors down to its children.
     */
    public static final void tintBottomNavigationChildren(View child, int unselectedTextColor, int selectedTextColor, int selectedIconColor) {
        if (child != null) {
            boolean withinSelectedItem;
            if (child instanceof TextView) {
                withinSelectedItem = INSTANCE.isWithinSelectedItem(child);
                ((TextView) child).setTextColor(withinSelectedItem ? selectedTextColor : unselectedTextColor);
                AppUtils.applySelectionStyle(child, withinSelectedItem);
            } else if (child instanceof ImageView) {
                withinSelectedItem = INSTANCE.isWithinSelectedItem(child);
                int tintColor = withinSelectedItem ? selectedIconColor : unselectedTextColor;
                Drawable drawable = ((ImageView) child).getDrawable();
                if (drawable != null) {
                    // Mutating first keeps the tint from reaching other users of the same drawable
                    // state.
                    Drawable mutated = drawable.mutate();
                    mutated.setTint(tintColor);
                    ((ImageView) child).setImageDrawable(mutated);
                }

                ((ImageView) child).setImageTintList(ColorStateList.valueOf(tintColor));
                AppUtils.applySelectionStyle(child, withinSelectedItem);
            }

            if (child instanceof ViewGroup) {
                int i = 0;

                for (int childCount = ((ViewGroup) child).getChildCount(); i < childCount; ++i) {
                    tintBottomNavigationChildren(((ViewGroup) child).getChildAt(i), unselectedTextColor, selectedTextColor, selectedIconColor);
                }
            }

        }
    }

    /**
     * Host-supplied check that both the immediate and the posted passes consult before styling.
     */
    public interface ActiveState {
        boolean isActive();
    }
}
