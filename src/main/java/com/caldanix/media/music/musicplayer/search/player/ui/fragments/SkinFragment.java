/*
 * Restyles the app from inside a host screen, writing each choice straight into the shared
 * settings. At creation it snapshots every preference whose key starts with one of
 * THEME_KEY_PREFIXES. A tap in any chip row writes settings and calls previewChanged, which sets
 * dirty and posts a repaint on the main handler. Applying takes a new snapshot and tells the
 * nearest EmbeddedHost ancestor to close. Closing with pending changes opens a dialog that either
 * applies them or writes the snapshot back. Theme-image palettes are worked out on a worker thread
 * and posted back to the main handler.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.GradientTheme;
import unnamed.GradientThemes;
import unnamed.PaletteColors;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.SkinChoice;
import unnamed.SkinClickListener;
import unnamed.SkinFragmentRunnable;
import unnamed.ThemeImage;
import unnamed.ThemeManager;

/**
 * The theme studio. Each choice (skin, accent, font colour, gradient, image preset, background
 * image) is written to settings at once and previewed live; Apply keeps the changes, closing
 * without applying puts the settings back as they were when the studio opened.
 */
public class SkinFragment extends BaseFragment {
    /**
     * The tag under which handleError logs failures from the theme-image worker thread.
     */
    private static final String TAG = "SkinFragment";
    /**
     * The argument key for the header title; onCreateView falls back to the skin string when the
     * key is absent.
     */
    private static final String ARG_TITLE = "title";
    /**
     * The reason given to ThemeManager.requestThemeRefresh on each live-preview repaint, apart
     * from "skin_applied" and "skin_reverted".
     */
    private static final String LIVE_PREVIEW = "skin_embedded_live_preview";
    /**
     * Saved-state keys for the opening snapshot and the dirty flag, so a recreated studio reverts
     * to the same settings.
     */
    private static final String KEY_OPENING_SETTINGS = "skin_opening_settings";
    private static final String KEY_DIRTY = "skin_dirty";
    /**
     * The upper bound in pixels for the longer side of a theme image before its palette is taken;
     * see processBitmap.
     */
    private static final int MAX_IMAGE_SIDE = 720;
    /**
     * A preference counts as a theme setting when its key starts with any of these; only those are
     * snapshotted and restored. "pref_theme" also covers "pref_theme_image_background", which the
     * skin and gradient taps clear.
     */
    private static final String[] THEME_KEY_PREFIXES = {"pref_theme", "pref_gradient", "pref_image_theme", "pref_skin", "pref_show_bg_main"};
    /**
     * Each entry becomes one chip of the accent row, in this order; FONT_COLORS does the same for
     * the font-colour row.
     */
    static final int[] ACCENT_COLORS = {0xFF42A5F5, 0xFFEF5350, 0xFFAB47BC, 0xFF26A69A, 0xFFFFCA28, 0xFF66BB6A, 0xFFFF7043, 0xFFEC407A};
    static final int[] FONT_COLORS = {Color.WHITE, 0xFFECEFF1, 0xFFFFF8E1, 0xFF212121, Color.BLACK};
    /**
     * The image row shows these in order. A tap builds an android.resource URI from the image's id
     * for the background and decodes its raw resource for the palette.
     */
    static final List<ThemeImage> THEME_IMAGES = Arrays.asList(
            new ThemeImage("abstract_01", R.raw.abstract_01, false),
            new ThemeImage("aerial_01", R.raw.aerial_01, false),
            new ThemeImage("amoled_02", R.raw.amoled_02, false),
            new ThemeImage("dark_nature1", R.raw.dark_nature1, false),
            new ThemeImage("neon1", R.raw.neon1, true),
            new ThemeImage("cyber_punk1", R.raw.cyber_punk1, true),
            new ThemeImage("w_4k_landscapes_01", R.raw.w_4k_landscapes_01, true));
    /**
     * The main-thread handler for the deferred preview steps and palette results; previewChanged
     * and onDestroyView clear everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One listener object serves the accent, font-colour and image-preset rows, and also the image
     * row's lock check.
     */
    private final SkinFragmentListener listener = new SkinFragmentListener(this);
    /**
     * The theme settings as they were when the studio opened or was last applied;
     * restoreOpeningSettings writes these back.
     */
    private Map<String, ?> openingSettings;
    /**
     * Set by every previewChanged and cleared on apply or discard. interceptCloseRequest asks
     * before closing only while it is true.
     */
    private boolean dirty;
    /**
     * Sent to the host by runDeferredUpdate.
     */
    private boolean accentControlsVisible = true;

    /**
     * onCreateView reads the title through requireArguments, so a studio built here has the bundle
     * it needs.
     */
    public static SkinFragment newEmbeddedInstance(String title) {
        SkinFragment fragment = new SkinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String screenName() {
        return "Skin";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the saved snapshot and dirty flag are taken back, so discarding still
        // returns to the settings from the first opening. A fresh snapshot at this point would
        // take the previewed changes as the baseline, so one is taken only when none was saved.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_OPENING_SETTINGS) != null) {
            openingSettings = (Map<String, ?>) savedInstanceState.getSerializable(KEY_OPENING_SETTINGS);
            dirty = savedInstanceState.getBoolean(KEY_DIRTY);
        } else {
            openingSettings = themeSettings();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a HashMap because putSerializable needs a Serializable value and the field
        // is typed only as Map.
        outState.putSerializable(KEY_OPENING_SETTINGS, new HashMap<String, Object>(openingSettings));
        outState.putBoolean(KEY_DIRTY, dirty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, truncated: at density 2.75 this is 33 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText(requireArguments().getString(ARG_TITLE, getString(R.string.skin)));
        // Width 0 with weight 1 (height -2, wrap content) lets the title take all the width the
        // three buttons leave, which pushes them to the right.
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        // handleClick dispatches on each button's id. button1 applies, action_skin opens the skin
        // list, and button2, like any other id, takes the close path.
        header.addView(button(context, R.id.action_skin, getString(R.string.skin)));
        header.addView(button(context, android.R.id.button1, getString(R.string.apply)));
        header.addView(button(context, android.R.id.button2, getString(R.string.close)));
        column.addView(header);

        List<AccentOptionItem> accents = new ArrayList<>();
        for (int color : ACCENT_COLORS) {
            accents.add(new AccentOptionItem(color));
        }
        List<FontColorItem> fonts = new ArrayList<>();
        for (int color : FONT_COLORS) {
            fonts.add(new FontColorItem(color));
        }
        List<ImagePresetItem> presets = new ArrayList<>();
        // A preset is locked unless it is in the basic set or the user has upgraded; the flag is
        // fixed here, when the view is built.
        for (Object id : SettingsManager.imagePresetIds) {
            presets.add(new ImagePresetItem((String) id, !SettingsManager.basicImagePresetIds.contains(id) && !ShuttleUtils.isUpgraded()));
        }
        // Rows from top to bottom: accent, font colour, gradient, image preset, background image.
        // The gradient and image rows hold the fragment itself; the other rows reach it through
        // listener.
        column.addView(row(context, new AccentOptionAdapter(accents, listener)));
        column.addView(row(context, new FontColorAdapter(fonts, listener)));
        column.addView(row(context, new GradientThemeAdapter(GradientThemes.ALL, this)));
        column.addView(row(context, new ImagePresetAdapter(presets, listener)));
        column.addView(row(context, new ThemeImageAdapter(THEME_IMAGES, listener, this)));

        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first deferred step runs on a later main-thread pass, after this view setup has
        // returned.
        handler.post(new SkinFragmentRunnable(this, 0));
    }

    @Override
    public void onDestroyView() {
        // Drops the queued preview steps so that none runs after the view is gone; a palette
        // result posted later still checks isAdded in applyImagePalette.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(view -> handleClick(this, view));
        return button;
    }

    /**
     * A horizontal, non-reversed list, used for every chip row and the image row.
     */
    private static RecyclerView row(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView row = new RecyclerView(context);
        row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
        return row;
    }

    /**
     * The settings the studio may change, as they are now.
     */
    private Map<String, ?> themeSettings() {
        // Each key is tested against every prefix; a key that matches two of them is put twice
        // with the same value. For example, a key "pref_skin_x" is kept and "pref_font" is not.
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : SettingsManager.getPreferences().getAll().entrySet()) {
            for (String prefix : THEME_KEY_PREFIXES) {
                if (entry.getKey().startsWith(prefix)) {
                    values.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return values;
    }

    private void restoreOpeningSettings() {
        // First, every theme key present now is removed, so keys written since opening that are
        // missing from the snapshot disappear. Then each snapshot value is put back by its type.
        // Both steps go into one editor, so apply commits them together.
        SharedPreferences.Editor editor = SettingsManager.getPreferences().edit();
        for (String key : themeSettings().keySet()) {
            editor.remove(key);
        }
        for (Map.Entry<String, ?> entry : openingSettings.entrySet()) {
            Object value = entry.getValue();
            // The stored value's type picks the matching put call; only these five preference
            // types are written back.
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        editor.apply();
        // Asks for a repaint so that the reverted settings show.
        ThemeManager.requestThemeRefresh("skin_reverted");
    }

    /**
     * Walks up the parent chain to the first EmbeddedHost, so the studio may sit nested below its
     * host. It returns null when no ancestor implements it, and every caller checks for that.
     */
    private EmbeddedHost host() {
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof EmbeddedHost)) {
            parent = parent.getParentFragment();
        }
        return (EmbeddedHost) parent;
    }

    /**
     * Marks the studio as changed and repaints the screens behind it.
     */
    private void previewChanged() {
        dirty = true;
        // Clearing the queue first means a burst of quick choices leaves a single pending repaint
        // instead of one per tap.
        handler.removeCallbacksAndMessages(null);
        handler.post(new SkinFragmentRunnable(this, 1));
    }

    /**
     * The host's Apply button: keeps the changes and closes the studio.
     */
    public void performApplyActionFromHost() {
        dirty = false;
        // Taking a new snapshot makes the applied state the baseline, so a later discard reverts
        // only the changes made after this apply.
        openingSettings = themeSettings();
        ThemeManager.requestThemeRefresh("skin_applied");
        EmbeddedHost host = host();
        if (host != null) {
            host.onEmbeddedSkinEditorCloseRequested(true);
        }
    }

    /**
     * With unapplied changes, asks whether to keep them and returns true, so the host stays open
     * until the user answers.
     */
    public boolean interceptCloseRequest() {
        // There is nothing to ask when no change is pending or the fragment is detached; false
        // tells the caller to close at once.
        if (!dirty || !isAdded()) {
            return false;
        }
        // The one-element arrays hold -2 for the positive button and -1 for the negative one, the
        // values onSkinChoiceButtonClick checks to keep or to discard.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.skin)
                .setPositiveButton(R.string.apply, new SkinClickListener(this, new int[]{-2}, 1))
                .setNegativeButton(R.string.cancel, new SkinClickListener(this, new int[]{-1}, 1))
                .show();
        return true;
    }

    /**
     * Only the three header buttons use this. button2 falls to the last branch, which closes
     * directly unless interceptCloseRequest has shown its dialog.
     */
    public static void handleClick(SkinFragment fragment, View view) {
        int id = view.getId();
        if (id == android.R.id.button1) {
            fragment.performApplyActionFromHost();
        } else if (id == R.id.action_skin) {
            fragment.showSkinChoices();
        } else if (!fragment.interceptCloseRequest()) {
            EmbeddedHost host = fragment.host();
            if (host != null) {
                host.onEmbeddedSkinEditorCloseRequested(false);
            }
        }
    }

    /**
     * applySkinOption recognises the random entry by its empty preset id, not by its place in the
     * list.
     */
    private List<SkinChoice> skinChoices() {
        return Arrays.asList(
                new SkinChoice("preset_amoled", "AMOLED"),
                new SkinChoice("preset_neon_green", "Neon"),
                new SkinChoice("preset_light_soft_neutral", "Light"),
                new SkinChoice("", getString(R.string.skin)));
    }

    private void showSkinChoices() {
        List<SkinChoice> choices = skinChoices();
        CharSequence[] labels = new CharSequence[choices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = choices.get(i).label;
        }
        // A one-element array handed to both dialog listeners. It starts at 0, matching the
        // pre-checked first row, so Apply with no tap applies the first preset.
        int[] selection = {0};
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.skin)
                .setSingleChoiceItems(labels, 0, new SkinClickListener(this, selection, 0))
                .setPositiveButton(R.string.apply, new SkinClickListener(this, selection, 1))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Only records the tapped row's index; nothing is applied here.
     */
    public static void onSkinChoiceClick(SkinFragment fragment, int[] selection, DialogInterface dialog, int which) {
        selection[0] = which;
    }

    /**
     * In the skin list, the positive button applies the selected entry. In the close dialog the
     * selection is -2 to keep the changes and -1 to throw them away; both then close the studio.
     */
    public static void onSkinChoiceButtonClick(SkinFragment fragment, int[] selection, DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes even when the fragment is no longer added and
        // nothing else happens.
        dialog.dismiss();
        if (!fragment.isAdded()) {
            return;
        }
        if (selection[0] == -2) {
            fragment.performApplyActionFromHost();
        } else if (selection[0] == -1) {
            // Discard: with dirty cleared, interceptCloseRequest returns false from here on.
            fragment.dirty = false;
            fragment.restoreOpeningSettings();
            EmbeddedHost host = fragment.host();
            if (host != null) {
                host.onEmbeddedSkinEditorCloseRequested(false);
            }
        } else {
            // Any other value is a row of skinChoices, 0 to 3.
            applySkinOption(fragment, fragment.skinChoices().get(selection[0]), selection[0]);
        }
    }

    /**
     * A preset entry writes that preset; the last entry picks one at random.
     */
    public static void applySkinOption(SkinFragment fragment, SkinChoice choice, int position) {
        // Without a BaseActivity, nothing is written and no preview is posted.
        if (!(fragment.getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (choice.presetId.isEmpty()) {
            ThemeManager.applyRandomTheme(activity, "skin_random");
        } else {
            SettingsManager.setThemePresetId(choice.presetId);
            // A preset also clears the gradient id and the background-image setting, so neither
            // earlier choice is kept with it.
            SettingsManager.setGradientThemeId("");
            SettingsManager.putString("pref_theme_image_background", "");
            ThemeManager.ensureReadableAccent(activity, "skin_option", false);
        }
        fragment.previewChanged();
    }

    public static boolean isThemeImageLocked(SkinFragment fragment, ThemeImage image) {
        // Locked exactly when the image is premium and the user has not upgraded.
        return image.premium && !ShuttleUtils.isUpgraded();
    }

    public static void onAccentOptionClick(SkinFragment fragment, AccentOptionItem item) {
        SettingsManager.setAccentColor(item.color);
        fragment.previewChanged();
    }

    public static void onFontColorClick(SkinFragment fragment, FontColorItem item) {
        SettingsManager.setFontColor(item.color);
        // Setting a colour also turns the font-colour override on.
        SettingsManager.setFontColorEnabled(true);
        CommonUtils.setAlphaValues(item.color, item.color);
        fragment.previewChanged();
    }

    public static void onImagePresetClick(SkinFragment fragment, ImagePresetItem item) {
        // Locked presets, fixed in onCreateView, ignore taps.
        if (item.locked) {
            return;
        }
        SettingsManager.setImagePresetId(item.id);
        fragment.previewChanged();
    }

    static void onGradientClick(SkinFragment fragment, GradientTheme theme) {
        SettingsManager.setGradientThemeId(theme.id);
        SettingsManager.putString("pref_theme_image_background", "");
        SettingsManager.setMainBackgroundShown(true);
        fragment.previewChanged();
    }

    /**
     * Decodes the image off the main thread, shrinks it, and takes the theme colours from its
     * palette.
     */
    static void onThemeImageClick(SkinFragment fragment, ThemeImage image) {
        if (isThemeImageLocked(fragment, image)) {
            return;
        }
        // The application context stays usable on the worker thread even if the fragment goes away
        // in the meantime.
        Context context = fragment.requireContext().getApplicationContext();
        CommonUtils.setBackgroundImage(context, "android.resource://" + context.getPackageName() + "/raw/" + image.id);
        SettingsManager.setMainBackgroundShown(true);
        new Thread(() -> {
            try {
                // decodeResource returns null for data it cannot decode. processBitmap then
                // throws, and the catch below only logs it, so no colours change.
                Bitmap bitmap = processBitmap(BitmapFactory.decodeResource(context.getResources(), image.rawResId), MAX_IMAGE_SIDE);
                Palette palette = Palette.from(bitmap).generate();
                // Palette results go back through the fragment's main handler, where settings and
                // views are changed.
                fragment.handler.post(() -> applyImagePalette(fragment, palette));
            } catch (Throwable t) {
                handleError(t);
            }
        }, "skin-image-palette").start();
    }

    private static void applyImagePalette(SkinFragment fragment, Palette palette) {
        if (!fragment.isAdded()) {
            return;
        }
        // Fallback chain: background is the dark muted swatch or a fixed default; surface is the
        // muted swatch or else background; accent is the vibrant swatch, then the light vibrant
        // one, then a fixed default.
        int background = palette.getDarkMutedColor(0xFF121212);
        int surface = palette.getMutedColor(background);
        int accent = palette.getVibrantColor(palette.getLightVibrantColor(0xFF42A5F5));
        CommonUtils.setImageThemeColors(fragment.requireContext(), background, surface, accent, surface, surface);
        fragment.previewChanged();
    }

    /**
     * Takes the studio's colours from an artwork palette.
     */
    public static void applySkinColors(SkinFragment fragment, PaletteColors colors) {
        // A detached fragment or null colours change nothing.
        if (!fragment.isAdded() || colors == null) {
            return;
        }
        CommonUtils.setImageThemeColors(fragment.requireContext(), colors.backgroundColor, colors.primaryColor,
                colors.accentColor, colors.primaryColor, colors.primaryColor);
        fragment.previewChanged();
    }

    /**
     * Scales bitmap down so that its longer side is at most limit; a smaller one is returned as
     * it is.
     */
    public static Bitmap processBitmap(Bitmap bitmap, int limit) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A non-positive limit, or an image already within it, is returned unscaled. Example:
        // 1440x1080 with limit 720 gives scale 0.5 and 720x540. Math.max keeps a thin side from
        // rounding to 0, so 4000x2 gives 720x1.
        if (limit <= 0 || longer <= limit) {
            return bitmap;
        }
        float scale = limit / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static void handleError(Throwable error) {
        AppLog.w(TAG, "theme image failed", error);
    }

    /**
     * Tells the host whether the accent row is shown, so it can size the studio.
     */
    public static void runDeferredUpdate(SkinFragment fragment) {
        // Without a host, nothing is sent.
        EmbeddedHost host = fragment.host();
        if (host != null) {
            host.onEmbeddedSkinEditorContentChanged(fragment.accentControlsVisible);
        }
    }

    public static void runDeferredRefresh(SkinFragment fragment) {
        // Asks for the live-preview repaint, then queues the next deferred step on the same
        // handler.
        ThemeManager.requestThemeRefresh(LIVE_PREVIEW);
        fragment.handler.post(new SkinFragmentRunnable(fragment, 2));
    }

    public static void runDeferredCleanup(SkinFragment fragment) {
        // Only while the fragment is attached to an activity.
        if (fragment.getActivity() != null) {
            ThemeManager.applyStatusBarColor(fragment.getActivity());
        }
    }

    /**
     * A screen that shows the studio inside itself.
     */
    public interface EmbeddedHost {
        /**
         * applied is true from performApplyActionFromHost and false from a plain close or a
         * discard.
         */
        void onEmbeddedSkinEditorCloseRequested(boolean applied);

        void onEmbeddedSkinEditorContentChanged(boolean accentControlsVisible);
    }

    public static final class AccentOptionItem {
        public final int color;

        public AccentOptionItem(int color) {
            this.color = color;
        }
    }

    public static final class FontColorItem {
        public final int color;

        public FontColorItem(int color) {
            this.color = color;
        }
    }

    public static final class ImagePresetItem {
        public final String id;
        public final boolean locked;

        public ImagePresetItem(String id, boolean locked) {
            this.id = id;
            this.locked = locked;
        }
    }

    /**
     * A row of round chips, each either a colour swatch or a short label.
     */
    abstract static class ChipAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<T> items;
        /**
         * kind goes with each item to its chip's click listener. The subclasses pass 0 for accent,
         * 1 for font colour, 2 for gradient and 3 for image preset.
         */
        private final int kind;

        ChipAdapter(List<T> items, int kind) {
            this.items = items;
            this.kind = kind;
        }

        abstract int colorOf(T item);

        /**
         * Null by default, so chips show only the swatch; ImagePresetAdapter overrides this with a
         * label.
         */
        String labelOf(T item) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A 44 dp square with an eighth of it as margin on each side; at density 3 that is 132
            // px with 16 px margins, after integer division.
            int size = (int) (44 * parent.getResources().getDisplayMetrics().density);
            TextView chip = new TextView(parent.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            chip.setLayoutParams(params);
            chip.setGravity(android.view.Gravity.CENTER);
            chip.setTextSize(9f);
            return new RecyclerView.ViewHolder(chip) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            // A new oval is built on each bind, filled with the item's colour and ringed with a 2
            // px grey stroke.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colorOf(item));
            circle.setStroke(2, Color.GRAY);
            TextView chip = (TextView) holder.itemView;
            chip.setBackground(circle);
            chip.setText(labelOf(item));
            // A new listener is set on every bind, so a recycled chip reports the item now bound
            // to it.
            chip.setOnClickListener(new AdapterClickListener(this, item, kind));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class AccentOptionAdapter extends ChipAdapter<AccentOptionItem> {
        /**
         * Receives the tapped accent.
         */
        public interface Listener {
            void onItemClick(AccentOptionItem item);
        }

        private final Listener listener;

        AccentOptionAdapter(List<AccentOptionItem> items, Listener listener) {
            super(items, 0);
            this.listener = listener;
        }

        @Override
        int colorOf(AccentOptionItem item) {
            return item.color;
        }

        public static void onItemViewClicked(AccentOptionAdapter adapter, AccentOptionItem item, View view) {
            adapter.listener.onItemClick(item);
        }
    }

    public static final class FontColorAdapter extends ChipAdapter<FontColorItem> {
        /**
         * Receives the tapped font colour.
         */
        public interface Listener {
            void onItemClick(FontColorItem item);
        }

        private final Listener listener;

        FontColorAdapter(List<FontColorItem> items, Listener listener) {
            super(items, 1);
            this.listener = listener;
        }

        @Override
        int colorOf(FontColorItem item) {
            return item.color;
        }

        public static void onItemViewClicked(FontColorAdapter adapter, FontColorItem item, View view) {
            adapter.listener.onItemClick(item);
        }
    }

    public static final class GradientThemeAdapter extends ChipAdapter<GradientTheme> {
        private final SkinFragment fragment;

        GradientThemeAdapter(List<GradientTheme> items, SkinFragment fragment) {
            super(items, 2);
            this.fragment = fragment;
        }

        @Override
        int colorOf(GradientTheme item) {
            // The swatch shows the gradient's end colour.
            return item.endColor;
        }

        public static void onItemViewClicked(GradientThemeAdapter adapter, GradientTheme item, View view) {
            // Gradient taps call onGradientClick on the fragment directly instead of going through
            // a listener.
            onGradientClick(adapter.fragment, item);
        }
    }

    public static final class ImagePresetAdapter extends ChipAdapter<ImagePresetItem> {
        /**
         * Receives the tapped image preset.
         */
        public interface Listener {
            void onItemClick(ImagePresetItem item);
        }

        private final Listener listener;

        ImagePresetAdapter(List<ImagePresetItem> items, Listener listener) {
            super(items, 3);
            this.listener = listener;
        }

        @Override
        int colorOf(ImagePresetItem item) {
            // Locked presets are drawn in dark grey.
            return item.locked ? Color.DKGRAY : 0xFF455A64;
        }

        @Override
        String labelOf(ImagePresetItem item) {
            // Strips the common prefix for the label, so "image_preset_3" shows as "3".
            return item.id.replace("image_preset_", "");
        }

        public static void onItemViewClicked(ImagePresetAdapter adapter, ImagePresetItem item, View view) {
            adapter.listener.onItemClick(item);
        }
    }

    /**
     * The bundled background images; locked ones are drawn dimmed and ignore taps.
     */
    public static final class ThemeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Says whether an image is locked for this user.
         */
        public interface LockStateProvider {
            boolean isLocked(ThemeImage themeImage);
        }

        private final List<ThemeImage> images;
        private final LockStateProvider lockStateProvider;
        private final SkinFragment fragment;

        ThemeImageAdapter(List<ThemeImage> images, LockStateProvider lockStateProvider, SkinFragment fragment) {
            this.images = images;
            this.lockStateProvider = lockStateProvider;
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A 64 dp square with a tenth of it as margin on each side.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            android.widget.ImageView image = new android.widget.ImageView(parent.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(size / 10, size / 10, size / 10, size / 10);
            image.setLayoutParams(params);
            image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThemeImage image = images.get(position);
            android.widget.ImageView view = (android.widget.ImageView) holder.itemView;
            view.setImageResource(image.rawResId);
            // Locked images are drawn at alpha 90 of 255. A tap still reaches onThemeImageClick,
            // which checks the lock again through isThemeImageLocked.
            view.setImageAlpha(lockStateProvider.isLocked(image) ? 90 : 255);
            view.setOnClickListener(v -> onThemeImageClick(fragment, image));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
