/*
 * Static pass-throughs to androidx ViewCompat for a view's elevation, translation Z, background
 * tint list and tint mode, and its window insets listener. Each method hands its arguments to
 * ViewCompat unchanged and returns what ViewCompat returns. The only state is viewMap, whose weak
 * keys do not keep views alive.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers for elevation, background tints and window insets listeners, over ViewCompat.
 */
public final class ViewCompatHelper {
    /**
     * Per-view state that accessibility helpers keep while a view is alive.
     */
    public static final WeakHashMap viewMap = new WeakHashMap();

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ViewCompatHelper() {
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void setTranslationZ(View view, float translationZ) {
        ViewCompat.setTranslationZ(view, translationZ);
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    /**
     * Makes the same ViewCompat call as setBackgroundTintList, so either name sets the same tint
     * list.
     */
    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return ViewCompat.getBackgroundTintList(view);
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        ViewCompat.setBackgroundTintMode(view, mode);
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return ViewCompat.getBackgroundTintMode(view);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Makes the same call as setOnApplyWindowInsetsListener, so a listener set through either name
     * replaces the one set through the other.
     */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
