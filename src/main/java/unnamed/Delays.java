/*
 * Static helpers with no shared state: density-based pixel sizes, AppCompat drawable loading,
 * level-checked formatted logging, GLES20 and EGL14 setup whose checks throw
 * IllegalStateException, Gson type utilities, and the browse areas' section lists. buildSections
 * merges an area's fixed sections with the order and visibility saved in the default shared
 * preferences. recentSourceKeys narrows that list to the ids that show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.internal.$Gson$Types;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared helpers: screen units, drawables, formatted logging, GL error and texture checks, and
 * reflection type names.
 */
public final class Delays {

    private Delays() {
    }

    /**
     * dp in pixels, rounded.
     */
    public static int dp(int dp, Context context) {
        // Scales by the display density and rounds to the nearest pixel; e.g. 16 dp at density
        // 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Drawable getDrawable(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable getDrawableCompat(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Logs format filled with args at the given android.util.Log priority, when the tag is
     * loggable there.
     */
    public static void log(int priority, String tag, String format, Object... args) {
        if (Log.isLoggable(tag, priority)) {
            // With no args the format is printed as it stands, so a '%' in a plain message is not
            // parsed as a specifier. Formatting is skipped entirely when the tag is not loggable.
            Log.println(priority, tag, args.length == 0 ? format : String.format(format, args));
        }
    }

    /**
     * Throws when GL reported an error since the last check.
     */
    public static void checkGlError() {
        int error = GLES20.glGetError();
        StringBuilder message = null;
        // glGetError returns and clears one error flag per call, so the loop drains all pending
        // flags into one message and a later check starts from a clean state.
        while (error != GLES20.GL_NO_ERROR) {
            if (message == null) {
                message = new StringBuilder("glError: ");
            } else {
                message.append(", ");
            }
            message.append(GLU.gluErrorString(error));
            error = GLES20.glGetError();
        }
        if (message != null) {
            throw new IllegalStateException(message.toString());
        }
    }

    /**
     * Throws when a texture of this size is larger than GL allows.
     */
    public static void assertTextureSize(int width, int height) {
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // Zero passes; only a negative size or a side above GL_MAX_TEXTURE_SIZE fails. The query
        // needs a current GL context.
        if (width < 0 || height < 0 || width > maxSize[0] || height > maxSize[0]) {
            throw new IllegalStateException("width or height is too large: " + width + "x" + height);
        }
    }

    public static void bindTexture(int framebufferId, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // Each GL call is checked at once, so a failure is reported at the step that caused it.
        checkGlError();
        GLES20.glViewport(0, 0, width, height);
        checkGlError();
    }

    /**
     * Binds the texture and sets its filtering and edge clamping.
     */
    public static void setTextureParams(int target, int textureId, int filter) {
        GLES20.glBindTexture(target, textureId);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    public static EGLDisplay getDefaultEglDisplay() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("No EGL display.");
        }
        int[] version = new int[2];
        // version receives the major number at index 0 and the minor at index 1. The display must
        // be initialized before contexts or surfaces can use it.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("Error in eglInitialize.");
        }
        return display;
    }

    /**
     * A set of int arrays compared by identity.
     */
    public static Set<int[]> createIntArraySet() {
        // Backed by an IdentityHashMap, so two arrays with equal contents are still separate
        // members; int arrays have no content-based equals anyway.
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static String typeName(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static boolean equalsGenericArray(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    /**
     * The sections of a browse area for the section chooser: each with its label and whether it
     * shows, in the order the user saved ("browse3_<prefix>_section_order"); sections the saved
     * order lacks follow in their own order. Before any save every section shows.
     */
    public static List<SectionItem> buildSections(Context context, BrowseSection area) {
        LinkedHashMap<String, Integer> labels = new LinkedHashMap<>();
        switch (area) {
            case RADIO:
                for (CategoryKind kind : CategoryKind.ENTRIES) {
                    labels.put(kind.name(), kind.titleRes);
                }
                break;
            case PODCAST:
                for (PodcastSource source : PodcastSource.ENTRIES) {
                    labels.put(source.name(), source.labelRes);
                }
                break;
            default:
                // Indexed by each category's ordinal, so MediaCategory's constants must keep this
                // order, and a seventh constant would index past the array's end.
                int[] titles = {R.string.songs, R.string.albums_title, R.string.artists_title, R.string.playlists_title,
                        R.string.genres_title, R.string.folders_title};
                for (MediaCategory category : MediaCategory.values()) {
                    labels.put(category.name(), titles[category.ordinal()]);
                }
        }
        SharedPreferences prefs = context.getSharedPreferences(PrefsFactory.getDefaultPrefsName(context), Context.MODE_PRIVATE);
        // A comma-separated list of section names; null means the user never saved an order.
        String savedOrder = prefs.getString("browse3_" + area.prefix + "_section_order", null);
        Set<String> visible = prefs.getStringSet("browse3_" + area.prefix + "_visible_sections", null);
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        if (savedOrder != null) {
            for (String id : savedOrder.split(",")) {
                // Entries are trimmed and unknown names are dropped; e.g. with known sections A, B
                // and C, the saved order "B, A,Z" keeps B then A and drops Z.
                if (labels.containsKey(id.trim())) {
                    ids.add(id.trim());
                }
            }
        }
        // The LinkedHashSet ignores names already added, so sections missing from the saved order
        // are appended in their label order; the example above yields B, A, C.
        ids.addAll(labels.keySet());
        List<SectionItem> items = new ArrayList<>();
        for (String id : ids) {
            // Visibility is read per id. An id absent from a saved visible set is hidden, even if
            // it was only appended above.
            items.add(new SectionItem(id, context.getString(labels.get(id)), visible == null || visible.contains(id)));
        }
        return items;
    }

    /** The ids of the sections of a browse area that show, in the user's order. */
    public static ArrayList<String> recentSourceKeys(Context context, BrowseSection area) {
        ArrayList<String> keys = new ArrayList<>();
        for (SectionItem item : buildSections(context, area)) {
            // With nothing saved, this is every section id of the area in its built-in order.
            if (item.visible) {
                keys.add(item.id);
            }
        }
        return keys;
    }
}
