/*
 * Runs the equalizer screen, where the settings live only in shared preferences and the views just
 * mirror them. A user change to a slider or the switch writes the matching "audiofx." keys and
 * then calls applyEffects. A preference change while the screen is started makes refreshViews copy
 * the stored values back onto the views, with updatingViews set so that those updates write
 * nothing. Presets are JSON objects kept as one array string under KEY_USER_PRESETS: saving copies
 * the current settings, and applying or importing one rewrites the band and bass keys in a single
 * edit.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppAlertDialog;
import unnamed.BackgroundTask5;
import unnamed.ClickDispatcher;
import unnamed.DialogBuilder;
import unnamed.DialogShowListener4;
import unnamed.DispatchRunnable6;
import unnamed.PreferenceAccess;
import unnamed.PreferenceChangeListener;
import unnamed.RadioStationUtils;

/**
 * The equalizer screen: the effects switch, one slider for each of the ten equalizer bands and one
 * for the bass, and named presets that can be saved, applied and imported from a JSON file. Every
 * change is written to the "audiofx.*" preferences the playback effects read, then applied.
 */
public final class ProEqualizerFragment extends Fragment {

    /** Told of a slider's new position. */
    public interface SoundSliderHandler {
        /**
         * Receives the raw slider position, before any conversion to a level: 0 to 3000 for a
         * band, 0 to 1000 for bass.
         */
        void onProgress(int progress);
    }

    /**
     * Ten bands. The band mode is written as the string "10" with every band write, and sliders
     * holds one more entry for bass.
     */
    public static final int BAND_COUNT = 10;
    /** Band levels in millibels, from -15 dB to +15 dB. */
    public static final int MAX_BAND_LEVEL = 1500;
    /**
     * Upper bound of the bass slider and of an applied preset's bass value; 0 means bass off.
     */
    public static final int MAX_BASS_STRENGTH = 1000;
    public static final String KEY_ENABLED = "audiofx.global.enable";
    public static final String KEY_BAND_MODE = "audiofx.eq.band_mode";
    public static final String KEY_BAND_LEVELS = "audiofx.eq.bandlevels";
    public static final String KEY_BASS_ENABLED = "audiofx.bass.enable";
    public static final String KEY_BASS_STRENGTH = "audiofx.bass.strength";
    /** The saved presets, a JSON array of {"name", "bandlevels", "bass"} objects. */
    public static final String KEY_USER_PRESETS = "audiofx.eq.user_presets";

    /**
     * A single worker shared by every instance, so picked preset files are read one at a time and
     * in order, off the main thread.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /**
     * Indexes 0 to 9 are the bands in rising frequency and index 10 is the bass. Entries are null
     * before the view is made and after it is destroyed.
     */
    public final SeekBar[] sliders = new SeekBar[BAND_COUNT + 1];
    public SwitchCompat enableSwitch;
    public PreferenceChangeListener preferenceListener;
    /**
     * Set only while refreshViews copies stored values onto the views. The write paths return
     * early while it is set, so mirroring a stored change never writes it back again.
     */
    public boolean updatingViews;
    /**
     * Registered in onCreate, because an activity result launcher has to be registered before the
     * fragment is started.
     */
    public ActivityResultLauncher<String[]> importLauncher;

    /**
     * Slider handlers 0 to 9 each pass their fixed band index to setBandLevel, which turns the
     * position into a level.
     */
    public static void onSlider0Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(0, progress);
    }

    public static void onSlider1Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(1, progress);
    }

    public static void onSlider2Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(2, progress);
    }

    public static void onSlider3Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(3, progress);
    }

    public static void onSlider4Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(4, progress);
    }

    public static void onSlider5Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(5, progress);
    }

    public static void onSlider6Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(6, progress);
    }

    public static void onSlider7Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(7, progress);
    }

    public static void onSlider8Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(8, progress);
    }

    public static void onSlider9Progress(ProEqualizerFragment fragment, int progress) {
        fragment.setBandLevel(9, progress);
    }

    /** The bass slider. */
    public static void onSlider10Progress(ProEqualizerFragment fragment, int progress) {
        // Skipped while the views are being refreshed, so a position set in code is not stored
        // again.
        if (fragment.updatingViews) {
            return;
        }
        // Both keys follow the slider: position 0 stores strength "0" and turns bass off, and
        // position 400 stores "400" and turns bass on.
        fragment.preferences().edit()
                .putBoolean(KEY_BASS_ENABLED, progress > 0)
                .putString(KEY_BASS_STRENGTH, String.valueOf(progress))
                .apply();
        fragment.applyEffects();
    }

    /** Loads the effect settings ahead of the screen, so that it opens without reading the disk. */
    public static void prewarm(Context context) {
        // Reading every entry makes SharedPreferences load its file now, so later reads on the
        // main thread are served from memory.
        preferences(context).getAll();
    }

    /** The preset list dialog takes the app's dialog colours once shown. */
    public static void onPresetDialogShow(AppAlertDialog dialog, DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    /** The save dialog takes the app's dialog colours once shown. */
    public static void onSavePresetDialogShow(AppAlertDialog dialog, DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    /** Saves the current settings under the entered name; a blank name keeps the dialog open. */
    public static void handleConfirm(ProEqualizerFragment fragment, EditText nameInput, AppAlertDialog dialog, View view) {
        // The name is trimmed, so "  Rock " is saved as "Rock", and a name made only of spaces
        // counts as blank.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError(fragment.getString(R.string.equalizer_preset_name));
            return;
        }
        try {
            SharedPreferences preferences = fragment.preferences();
            JSONObject preset = fragment.currentPreset().put("name", name);
            JSONArray presets = userPresets(preferences);
            JSONArray kept = new JSONArray();
            // A preset saved under an existing name replaces it.
            for (int i = 0; i < presets.length(); i++) {
                // Entries that are not objects are dropped here. A replaced preset moves to the
                // end of the list instead of keeping its place, and names must match exactly, case
                // included.
                JSONObject other = presets.optJSONObject(i);
                if (other != null && !name.equals(other.optString("name"))) {
                    kept.put(other);
                }
            }
            kept.put(preset);
            // The whole list is rewritten as one string. If the stored list could not be parsed,
            // userPresets returned an empty array and only the new preset is kept.
            preferences.edit().putString(KEY_USER_PRESETS, kept.toString()).apply();
        } catch (JSONException ignored) {
        }
        // Also reached after a JSON error, so the dialog closes whether or not the preset was
        // stored.
        dialog.dismiss();
    }

    /** Reads a preset file off the main thread and applies it on the main thread. */
    public static void handlePickedUri(ProEqualizerFragment fragment, Context context, Uri uri) {
        Handler main = new Handler(Looper.getMainLooper());
        // try-with-resources closes the stream on every path, including the failing ones.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                // A null stream is turned into an exception so that it ends in the same failure
                // toast as an unreadable or invalid file.
                throw new JSONException("no content");
            }
            StringBuilder text = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            // Lines are joined with newlines to rebuild the text. The JSON parser ignores that
            // whitespace, so the file's line endings do not matter.
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
            // The file must hold a single JSON object; an array or any other text throws and leads
            // to the toast.
            JSONObject json = new JSONObject(text.toString());
            // Only the parsed object is passed on, to a runnable posted on the main looper
            // together with this fragment.
            main.post(new DispatchRunnable6(fragment, json, 24));
        } catch (Exception e) {
            // Any failure in opening, reading or parsing posts the toast to the main looper,
            // because a toast must be made on a thread that has a looper.
            main.post(() -> Toast.makeText(context, R.string.equalizer_import_failed, Toast.LENGTH_SHORT).show());
        }
    }

    /** Applies a preset: its band levels (missing bands stay flat) and its bass strength. */
    public static void applyJsonPreset(ProEqualizerFragment fragment, JSONObject preset) {
        // A missing "bandlevels" array or a non-numeric entry reads as 0, and values outside the
        // range are clamped. For example {"bandlevels":[2000,-300],"bass":1200} stores
        // "1500;-300;0;0;0;0;0;0;0;0", strength "1000" and bass on.
        JSONArray levels = preset.optJSONArray("bandlevels");
        StringBuilder joined = new StringBuilder();
        for (int band = 0; band < BAND_COUNT; band++) {
            int level = levels != null ? levels.optInt(band, 0) : 0;
            if (band > 0) {
                joined.append(';');
            }
            joined.append(Math.max(-MAX_BAND_LEVEL, Math.min(MAX_BAND_LEVEL, level)));
        }
        // Bass is clamped to 0 to 1000, and it is switched on only for a positive value.
        int bass = Math.max(0, Math.min(MAX_BASS_STRENGTH, preset.optInt("bass", 0)));
        fragment.preferences().edit()
                .putString(KEY_BAND_MODE, String.valueOf(BAND_COUNT))
                .putString(KEY_BAND_LEVELS, joined.toString())
                .putBoolean(KEY_BASS_ENABLED, bass > 0)
                .putString(KEY_BASS_STRENGTH, String.valueOf(bass))
                .apply();
        // refreshViews does nothing when the view is gone, but the preferences and the effects
        // still change.
        fragment.refreshViews();
        fragment.applyEffects();
    }

    /** Keeps the screen in step with changes made elsewhere, such as another output profile. */
    public static void onPreferenceChanged(ProEqualizerFragment fragment, SharedPreferences preferences, String key) {
        // Only keys under "audiofx." trigger a refresh, and that includes writes this screen makes
        // itself. A null key, which clear() reports on newer Android versions, is ignored.
        if (key != null && key.startsWith("audiofx.")) {
            fragment.refreshViews();
        }
    }

    public static SharedPreferences preferences(Context context) {
        // Every read and write on this screen goes through the one private file named by
        // PreferenceAccess, so the effect keys and the presets share it.
        return context.getSharedPreferences(PreferenceAccess.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static JSONArray userPresets(SharedPreferences preferences) {
        try {
            // A missing key gives "[]", and text that is not a JSON array gives an empty array, so
            // callers never see the exception.
            return new JSONArray(preferences.getString(KEY_USER_PRESETS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public final SharedPreferences preferences() {
        // Valid only while the fragment is attached, because requireContext throws otherwise.
        return preferences(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
            if (uri != null) {
                // The application context is passed on instead of the fragment's. A cancelled
                // picker returns null, and then nothing happens.
                IO.execute(new BackgroundTask5(this, requireContext().getApplicationContext(), uri, 3));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pro_equalizer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableSwitch = view.findViewById(R.id.equalizer_enable);
        // setChecked in refreshViews also fires this listener, which is why updatingViews is
        // checked here.
        enableSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!updatingViews) {
                preferences().edit().putBoolean(KEY_ENABLED, checked).apply();
                applyEffects();
            }
        });
        view.findViewById(R.id.equalizer_presets).setOnClickListener(v -> showPresets());
        view.findViewById(R.id.equalizer_save).setOnClickListener(v -> showSavePreset());
        // The picker offers JSON and any text type, so presets stored as plain text files can also
        // be chosen.
        view.findViewById(R.id.equalizer_import).setOnClickListener(v -> importLauncher.launch(new String[]{"application/json", "text/*"}));
        LinearLayout container = view.findViewById(R.id.equalizer_sliders);
        // The loop runs up to BAND_COUNT inclusive: indexes 0 to 9 build the band sliders and
        // index 10 builds the bass slider, each under its label.
        for (int index = 0; index <= BAND_COUNT; index++) {
            TextView label = new TextView(view.getContext());
            label.setText(index < BAND_COUNT ? bandLabel(index) : getString(R.string.equalizer_bass));
            SeekBar slider = new SeekBar(view.getContext());
            // A band slider spans 0 to 3000 with 1500 as flat; the bass slider spans 0 to 1000.
            slider.setMax(index < BAND_COUNT ? 2 * MAX_BAND_LEVEL : MAX_BASS_STRENGTH);
            SoundSliderHandler handler = new EqualizerSliderHandler(this, index);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags reach the handler, because setProgress from refreshViews
                    // reports fromUser as false.
                    if (fromUser) {
                        handler.onProgress(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[index] = slider;
            container.addView(label);
            container.addView(slider);
        }
        // Fills the new views from the stored settings.
        refreshViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new listener is made and registered on each start and dropped on stop, so changes are
        // mirrored only while the screen is started.
        preferenceListener = new PreferenceChangeListener(this, 1);
        preferences().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onStop() {
        // Unregisters the same instance that onStart registered, before calling super.onStop.
        preferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
        preferenceListener = null;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        enableSwitch = null;
        // With the view references cleared, refreshViews finds enableSwitch null and returns once
        // the view is gone.
        java.util.Arrays.fill(sliders, null);
        super.onDestroyView();
    }

    /** The band's centre frequency: octave steps from 31 Hz to 16 kHz. */
    public static String bandLabel(int band) {
        // Starts at 31.25 Hz and doubles per band, so band 0 shows "31 Hz", band 4 "500 Hz", band
        // 5 "1 kHz" and band 9 "16 kHz". Values are rounded to whole numbers in the US locale.
        double hz = 31.25 * Math.pow(2, band);
        return hz >= 1000 ? String.format(Locale.US, "%.0f kHz", hz / 1000) : String.format(Locale.US, "%.0f Hz", hz);
    }

    public final int[] bandLevels() {
        int[] levels = new int[BAND_COUNT];
        // If no levels are stored, the result is ten zeros, which means flat.
        String stored = preferences().getString(KEY_BAND_LEVELS, null);
        if (stored != null) {
            // Values may be separated by semicolons or commas. "100,-200" gives 100 and -200 with
            // the other eight bands at 0, and any parts past the tenth are ignored.
            String[] parts = stored.split("[;,]");
            for (int band = 0; band < BAND_COUNT && band < parts.length; band++) {
                try {
                    // Each value is clamped to ±1500, and a part that does not parse leaves its
                    // band at 0.
                    levels[band] = Math.max(-MAX_BAND_LEVEL, Math.min(MAX_BAND_LEVEL, Integer.parseInt(parts[band].trim())));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return levels;
    }

    /** Sets one band from its slider position (the middle of the slider is flat). */
    public final void setBandLevel(int band, int progress) {
        if (updatingViews) {
            return;
        }
        // Reads all stored levels and replaces only one, so the other bands keep their values.
        int[] levels = bandLevels();
        // Position 1500 is flat, 0 is -1500 and 3000 is +1500 millibels.
        levels[band] = progress - MAX_BAND_LEVEL;
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < BAND_COUNT; i++) {
            if (i > 0) {
                joined.append(';');
            }
            joined.append(levels[i]);
        }
        // Writes the band mode beside the levels, as applyJsonPreset also does.
        preferences().edit()
                .putString(KEY_BAND_MODE, String.valueOf(BAND_COUNT))
                .putString(KEY_BAND_LEVELS, joined.toString())
                .apply();
        applyEffects();
    }

    public final JSONObject currentPreset() throws JSONException {
        JSONArray levels = new JSONArray();
        // bandLevels always gives ten values, already clamped.
        for (int level : bandLevels()) {
            levels.put(level);
        }
        SharedPreferences preferences = preferences();
        int bass = 0;
        try {
            // Bass comes from the stored strength alone, whatever KEY_BASS_ENABLED holds; a
            // missing or bad value counts as 0.
            bass = Integer.parseInt(preferences.getString(KEY_BASS_STRENGTH, "0").trim());
        } catch (NumberFormatException ignored) {
        }
        return new JSONObject().put("bandlevels", levels).put("bass", bass);
    }

    /** Shows the stored settings on the switch and sliders without writing them back. */
    public final void refreshViews() {
        // There is nothing to show once the view is gone or the fragment is no longer added.
        if (enableSwitch == null || !isAdded()) {
            return;
        }
        updatingViews = true;
        SharedPreferences preferences = preferences();
        // The effects switch shows as on when KEY_ENABLED was never stored.
        enableSwitch.setChecked(preferences.getBoolean(KEY_ENABLED, true));
        int[] levels = bandLevels();
        for (int band = 0; band < BAND_COUNT; band++) {
            sliders[band].setProgress(levels[band] + MAX_BAND_LEVEL);
        }
        int bass = 0;
        try {
            bass = Integer.parseInt(preferences.getString(KEY_BASS_STRENGTH, "0").trim());
        } catch (NumberFormatException ignored) {
        }
        // A stored strength is shown only while bass is enabled; otherwise the slider sits at 0.
        sliders[BAND_COUNT].setProgress(preferences.getBoolean(KEY_BASS_ENABLED, false) ? bass : 0);
        updatingViews = false;
    }

    public final void applyEffects() {
        // Called after each write of a setting. Saving a preset only adds to the list and does not
        // call it.
        AppAudioEffectsCoordinator.INSTANCE.refresh(requireContext());
    }

    public final void showPresets() {
        JSONArray presets = userPresets(preferences());
        DialogBuilder builder = new DialogBuilder(requireContext()).setTitleResource(R.string.equalizer_presets);
        // With no presets, a message takes the place of the list.
        if (presets.length() == 0) {
            builder.setMessageResource(R.string.equalizer_no_presets);
        } else {
            CharSequence[] names = new CharSequence[presets.length()];
            for (int i = 0; i < names.length; i++) {
                JSONObject preset = presets.optJSONObject(i);
                // Entries that are not objects show an empty name but keep their index, so which
                // still maps to the same array entry; a tap on such an entry does nothing.
                names[i] = preset != null ? preset.optString("name") : "";
            }
            // The tapped index picks from the array read when the dialog opened; the list is not
            // read again.
            builder.setItems(names, (dialog, which) -> {
                JSONObject preset = presets.optJSONObject(which);
                if (preset != null) {
                    applyJsonPreset(this, preset);
                }
            });
        }
        AppAlertDialog dialog = builder.setNegativeButton(R.string.cancel, null).create();
        dialog.setOnShowListener(new DialogShowListener4(dialog, 17));
        dialog.show();
    }

    public final void showSavePreset() {
        EditText nameInput = new EditText(requireContext());
        nameInput.setHint(R.string.equalizer_preset_name);
        nameInput.setSingleLine(true);
        AppAlertDialog dialog = new DialogBuilder(requireContext())
                .setTitleResource(R.string.equalizer_save_preset)
                .setView(nameInput)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, null)
                .create();
        dialog.setOnShowListener(new DialogShowListener4(dialog, 18));
        dialog.show();
        // The save button validates the name before the dialog closes.
        dialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(dialog, nameInput, this));
    }
}
