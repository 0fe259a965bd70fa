/*
 * Keeps a separate snapshot of the audio-effect preferences for each kind of output and swaps
 * snapshots in when the output changes. activateCurrentOutput asks AudioManager for the current
 * devices and reduces their types to one OutputType. It then hands that type to
 * activateOutputProfile, which saves the live settings under the outgoing profile and restores or
 * seeds the incoming one. Snapshots live in the same SharedPreferences as the live values, keyed
 * by a prefix, the type's preference id and the setting key, with .exists and .custom_selected
 * markers. The methods that write synchronize on the class, so switches and captures in one
 * process do not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioOutputProfiles {
    /**
     * Holds the preference id of the profile currently applied to the live settings; it is absent
     * until the first activation, and it shares PROFILE_PREFIX with the snapshot keys.
     */
    public static final String PREF_ACTIVE_OUTPUT = "audiofx.output_profile.active";

    private static final String PROFILE_PREFIX = "audiofx.output_profile.";
    /**
     * Marker suffixes: .exists is written true on every capture and gates restoring, and
     * .custom_selected records whether the equalizer was on the custom preset at capture time.
     */
    private static final String PROFILE_EXISTS_SUFFIX = ".exists";
    private static final String PROFILE_CUSTOM_SELECTED_SUFFIX = ".custom_selected";

    /**
     * Live string settings copied into and out of each profile; a key not listed here is neither
     * saved per output nor restored on a switch, and any listed key without a specific case
     * defaults to "0".
     */
    private static final String[] STRING_KEYS = new String[] { "audiofx.eq.band_mode", "equalizer.number_of_bands", "equalizer.center_freqs", "audiofx.eq.preset", "audiofx.eq.bandlevels", "audiofx.eq.bandlevels.custom", "audiofx.bass.strength", "audiofx.virtualizer.strength", "audiofx.reverb.preset", "audiofx.stereo.width", "audiofx.safety.manual_headroom_db", "audiofx.parametric.frequencies_hz", "audiofx.parametric.gains_db", "audiofx.parametric.q", "audiofx.compressor.threshold_db", "audiofx.compressor.ratio", "audiofx.compressor.makeup_db" };
    /**
     * Live boolean settings handled the same way, with defaults from defaultBoolean.
     */
    private static final String[] BOOLEAN_KEYS = new String[] { "audiofx.global.enable", "audiofx.bass.enable", "audiofx.virtualizer.enable", "audiofx.safety.auto_headroom", "audiofx.safety.limiter", "audiofx.parametric.enable", "audiofx.compressor.enable" };

    private AudioOutputProfiles() {
        super();
    }

    /**
     * The device name is only passed through to the result; the profile is chosen by type alone.
     */
    public static synchronized OutputActivation activateCurrentOutput(Context context, SharedPreferences preferences) {
        DetectedOutput output = AudioOutputProfiles.detectCurrentOutput(context);
        boolean changed = AudioOutputProfiles.activateOutputProfile(preferences, output.type);
        return new OutputActivation(output.type, output.deviceName, changed);
    }

    /**
     * Returns true when the active id is newly set or switched, and false when the target is
     * already active, in which case the live settings are left untouched.
     */
    public static synchronized boolean activateOutputProfile(SharedPreferences preferences, OutputType outputType) {
        SharedPreferences.Editor editor;
        String activeId = preferences.getString(PREF_ACTIVE_OUTPUT, null);
        String targetId = outputType.preferenceId();
        // First activation: no earlier output owns the current settings, so they become the
        // target's snapshot as they are.
        if (activeId == null) {
            editor = preferences.edit();
            AudioOutputProfiles.captureCurrentSettings(editor, preferences, targetId);
            editor.putString(PREF_ACTIVE_OUTPUT, targetId);
            editor.apply();
            return true;
        }
        else {
            // Same output again: nothing switches, and the snapshot is written only if its .exists
            // marker is unset.
            if (activeId.equals(targetId)) {
                if (!AudioOutputProfiles.profileExists(preferences, targetId)) {
                    editor = preferences.edit();
                    AudioOutputProfiles.captureCurrentSettings(editor, preferences, targetId);
                    editor.apply();
                }

                return false;
            }
            else {
                // Save the settings of the output being left, then switch to the new output's profile.
                editor = preferences.edit();
                AudioOutputProfiles.captureCurrentSettings(editor, preferences, activeId);
                // Reads here, including those inside restoreSettings, go through preferences,
                // which do not see the editor's pending writes before apply. The target is
                // therefore restored from its stored snapshot, not from the values just captured
                // for the old profile. An output seen for the first time inherits the current live
                // settings.
                if (AudioOutputProfiles.profileExists(preferences, targetId)) {
                    AudioOutputProfiles.restoreSettings(editor, preferences, targetId);
                }
                else {
                    AudioOutputProfiles.captureCurrentSettings(editor, preferences, targetId);
                }

                editor.putString(PREF_ACTIVE_OUTPUT, targetId);
                editor.apply();
                return true;
            }
        }
    }

    /**
     * Reads without locking; returns SPEAKER when nothing is active yet or when the stored id
     * matches no type.
     */
    public static OutputType activeOutputType(SharedPreferences preferences) {
        return OutputType.fromPreferenceId(preferences.getString("audiofx.output_profile.active", null));
    }

    /**
     * Refreshes the active profile's snapshot from the live settings and does nothing before the
     * first activation.
     */
    public static synchronized void captureActiveProfile(SharedPreferences preferences) {
        String activeId = preferences.getString(PREF_ACTIVE_OUTPUT, null);
        if (activeId == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        AudioOutputProfiles.captureCurrentSettings(editor, preferences, activeId);
        editor.apply();
    }

    /**
     * Writes into the editor only, so the caller decides when to apply; unset live keys are saved
     * as their defaults.
     */
    private static void captureCurrentSettings(SharedPreferences.Editor editor, SharedPreferences preferences, String profileId) {
        for (String key : AudioOutputProfiles.STRING_KEYS) {
            editor.putString(AudioOutputProfiles.profilePreferenceKey(profileId, key), AudioOutputProfiles.readString(preferences, key));
        }

        for (String key : AudioOutputProfiles.BOOLEAN_KEYS) {
            editor.putBoolean(AudioOutputProfiles.profilePreferenceKey(profileId, key), AudioOutputProfiles.readBoolean(preferences, key));
        }

        // A preset index equal to the preset count stands for the custom preset.
        int presetCount = EqualizerBandUtils.parseNonNegativeInt(preferences.getString("equalizer.number_of_presets", "0"), 0);
        // The default passed is the preset count itself. With 5 presets and no preset stored, "5"
        // is resolved against 5, the custom index described above.
        int presetIndex = EqualizerBandUtils.resolvePresetIndex(preferences.getString("audiofx.eq.preset", String.valueOf(presetCount)), presetCount);
        editor.putBoolean(AudioOutputProfiles.profileMetadataKey(profileId, AudioOutputProfiles.PROFILE_CUSTOM_SELECTED_SUFFIX), presetIndex == presetCount);
        editor.putBoolean(AudioOutputProfiles.profileMetadataKey(profileId, AudioOutputProfiles.PROFILE_EXISTS_SUFFIX), true);
    }

    /**
     * Precedence is fixed rather than order-based: Bluetooth beats USB, USB beats wired, and
     * anything else, including a null or empty argument, gives SPEAKER. For types {4, 12}, 4 is in
     * the wired set and 12 is in the USB set, so the result is USB.
     */
    public static OutputType classifyDeviceTypes(int... deviceTypes) {
       boolean bluetooth = false;
       boolean usb = false;
       boolean wired = false;

       if (deviceTypes != null) {
          for (int type : deviceTypes) {
             if (isBluetoothType(type)) {
                bluetooth = true;
             } else if (isUsbType(type)) {
                usb = true;
             } else if (isWiredType(type)) {
                wired = true;
             }
          }
       }

       return bluetooth ? OutputType.BLUETOOTH : (usb ? OutputType.USB : (wired ? OutputType.WIRED_HEADPHONES : OutputType.SPEAKER));
    }

    /**
     * Only global enable, automatic headroom and the limiter default to true; every other boolean
     * key defaults to false.
     */
    private static boolean defaultBoolean(String key) {
        return "audiofx.global.enable".equals(key) || "audiofx.safety.auto_headroom".equals(key)
                || "audiofx.safety.limiter".equals(key);
    }

    private static String defaultString(SharedPreferences preferences, String key) {
        String value;
        // The band count comes from the live band mode (default 10) and feeds the frequency,
        // band-level and band-count defaults, so restored defaults follow the current layout.
        int bandCount = BandLayout.normalizeBandCount(preferences.getString("audiofx.eq.band_mode", String.valueOf(10)));
        switch (key) {
            case "audiofx.stereo.width": {
                value = "1.00";
                break;
            }
            case "audiofx.parametric.q": {
                value = "0.8;1.2;0.8";
                break;
            }
            case "audiofx.parametric.frequencies_hz": {
                value = "90;1000;8000";
                break;
            }
            case "equalizer.center_freqs": {
                value = BandLayout.centerFrequenciesString(bandCount);
                break;
            }
            case "audiofx.compressor.threshold_db": {
                value = "-12.0";
                break;
            }
            case "audiofx.eq.bandlevels":
            case "audiofx.eq.bandlevels.custom": {
                value = EqualizerBandUtils.zeroedBandsString(bandCount);
                break;
            }
            case "audiofx.eq.band_mode":
            case "equalizer.number_of_bands": {
                value = String.valueOf(bandCount);
                break;
            }
            case "audiofx.eq.preset": {
                // Defaults to the preset count, the index that stands for the custom preset.
                value = preferences.getString("equalizer.number_of_presets", "0");
                break;
            }
            case "audiofx.compressor.ratio": {
                value = "2.0";
                break;
            }
            case "audiofx.safety.manual_headroom_db": {
                value = "6.0";
                break;
            }
            // Bass and virtualizer strength, reverb preset, parametric gains and compressor makeup
            // all land here.
            default: {
                value = "0";
            }
        }

        return value;
    }

    /**
     * Never returns null: a missing AudioManager yields SPEAKER with an empty name.
     */
    private static DetectedOutput detectCurrentOutput(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            return new DetectedOutput(OutputType.SPEAKER, "");
        }

        List<AudioDeviceInfo> devices = new ArrayList<>();
        // On API 33 and later the devices routed for media music playback are tried first; a
        // runtime failure leaves the list empty for the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                devices.addAll(audioManager.getAudioDevicesForAttributes(
                    new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()));
            } catch (RuntimeException ignored) {}
        }

        // Reached on older APIs, and on newer ones when routing gave nothing; the getDevices(2)
        // list is used instead.
        if (devices.isEmpty()) {
            AudioDeviceInfo[] outputDevices = audioManager.getDevices(2);
            if (outputDevices != null) {
                for (AudioDeviceInfo device : outputDevices) {
                    devices.add(device);
                }
            }
        }

        // Before API 33 the routing flags take precedence over the device list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                // If either flag query throws, detection falls through to classifying the device
                // list.
                if (audioManager.isBluetoothA2dpOn()) {
                    return AudioOutputProfiles.detected(OutputType.BLUETOOTH,
                        AudioOutputProfiles.findFirst(devices, OutputType.BLUETOOTH));
                }
                if (audioManager.isWiredHeadsetOn()) {
                    return AudioOutputProfiles.detected(OutputType.WIRED_HEADPHONES,
                        AudioOutputProfiles.findFirst(devices, OutputType.WIRED_HEADPHONES));
                }
            } catch (RuntimeException ignored) {}
        }

        int[] deviceTypes = new int[devices.size()];
        int index = 0;
        for (; index < devices.size(); index++) {
            deviceTypes[index] = devices.get(index).getType();
        }

        // All devices are classified together, then the name comes from the first device of the
        // winning class; for SPEAKER that is the first device outside all three sets.
        OutputType outputType = AudioOutputProfiles.classifyDeviceTypes(deviceTypes);
        return AudioOutputProfiles.detected(outputType, AudioOutputProfiles.findFirst(devices, outputType));
    }

    private static DetectedOutput detected(OutputType outputType, AudioDeviceInfo device) {
        CharSequence productName;
        if (device == null) {
            productName = null;
        }
        else {
            productName = device.getProductName();
        }

        // An absent device or product name gives an empty string rather than null, and names are
        // trimmed.
        return new DetectedOutput(outputType, productName == null ? "" : productName.toString().trim());
    }

    /**
     * Classifies each device by its own type alone and returns the first match in list order, or
     * null.
     */
    private static AudioDeviceInfo findFirst(List<AudioDeviceInfo> devices, OutputType outputType) {
        Iterator<AudioDeviceInfo> iterator = devices.iterator();
        while (iterator.hasNext()) {
            AudioDeviceInfo device = iterator.next();
            if (AudioOutputProfiles.classifyDeviceTypes(device.getType()) == outputType) {
                return device;
            }
        }

        return null;
    }

    /**
     * The three type sets share no code, so the else-if chain in classifyDeviceTypes drops
     * nothing.
     */
    private static boolean isBluetoothType(int type) {
        return type == 8 || type == 7 || type == 23 || type == 26 || type == 27 || type == 30;
    }

    private static boolean isUsbType(int type) {
        return type == 12 || type == 11 || type == 22;
    }

    private static boolean isWiredType(int type) {
        return type == 4 || type == 3 || type == 5 || type == 6;
    }

    /**
     * False until captureCurrentSettings has written the marker for this id.
     */
    private static boolean profileExists(SharedPreferences preferences, String profileId) {
        return preferences.getBoolean(AudioOutputProfiles.profileMetadataKey(profileId, AudioOutputProfiles.PROFILE_EXISTS_SUFFIX), false);
    }

    private static String profileMetadataKey(String profileId, String suffix) {
        return MessageFormatter.concat3(AudioOutputProfiles.PROFILE_PREFIX, profileId, suffix);
    }

    public static String profilePreferenceKey(OutputType outputType, String key) {
        return AudioOutputProfiles.profilePreferenceKey(outputType.preferenceId(), key);
    }

    private static boolean readBoolean(SharedPreferences preferences, String key) {
        return preferences.getBoolean(key, AudioOutputProfiles.defaultBoolean(key));
    }

    private static String readString(SharedPreferences preferences, String key) {
        return preferences.getString(key, AudioOutputProfiles.defaultString(preferences, key));
    }

    private static void restoreSettings(SharedPreferences.Editor editor, SharedPreferences preferences, String profileId) {
        for (String key : AudioOutputProfiles.STRING_KEYS) {
            // Keys absent from the snapshot fall back to defaults computed from the current live
            // preferences.
            editor.putString(key, preferences.getString(AudioOutputProfiles.profilePreferenceKey(profileId, key), AudioOutputProfiles.defaultString(preferences, key)));
        }

        for (String key : AudioOutputProfiles.BOOLEAN_KEYS) {
            editor.putBoolean(key, preferences.getBoolean(AudioOutputProfiles.profilePreferenceKey(profileId, key), AudioOutputProfiles.defaultBoolean(key)));
        }

        // This runs after the loop, so it overrides the preset copied above and re-points the
        // custom preset at the current count. For example, a snapshot taken with 5 presets (preset
        // "5") and restored when there are 6 writes "6".
        if (preferences.getBoolean(AudioOutputProfiles.profileMetadataKey(profileId, AudioOutputProfiles.PROFILE_CUSTOM_SELECTED_SUFFIX), false)) {
            editor.putString("audiofx.eq.preset", String.valueOf(EqualizerBandUtils.parseNonNegativeInt(preferences.getString("equalizer.number_of_presets", "0"), 0)));
        }
    }

    private static String profilePreferenceKey(String profileId, String key) {
        return HashUtil.concat("audiofx.output_profile.", profileId, ".", key);
    }

    /**
     * The preference ids appear both as the active id and inside every snapshot key, so changing
     * one orphans that output's saved settings.
     */
    public enum OutputType {
        SPEAKER("speaker"),
        WIRED_HEADPHONES("wired"),
        BLUETOOTH("bluetooth"),
        USB("usb");

        private final String preferenceId;

        OutputType(String preferenceId) {
            this.preferenceId = preferenceId;
        }

        public static OutputType fromPreferenceId(String id) {
            if (id != null) {
                for (OutputType type : OutputType.values()) {
                    if (type.preferenceId.equals(id)) {
                        return type;
                    }
                }
            }

            // Null or unknown ids map to SPEAKER rather than failing.
            return OutputType.SPEAKER;
        }

        public String preferenceId() {
            return this.preferenceId;
        }
    }

    public static final class DetectedOutput {
        final OutputType type;
        final String deviceName;

        public DetectedOutput(OutputType type, String deviceName) {
            super();
            this.type = type;
            this.deviceName = deviceName;
        }
    }

    /**
     * Result of an activation; changed mirrors activateOutputProfile's return value.
     */
    public static final class OutputActivation {
        private final OutputType outputType;
        private final String deviceName;
        private final boolean changed;

        public OutputActivation(OutputType outputType, String deviceName, boolean changed) {
            super();
            this.outputType = outputType;
            this.deviceName = deviceName;
            this.changed = changed;
        }

        public String getDeviceName() {
            return this.deviceName;
        }

        public OutputType getOutputType() {
            return this.outputType;
        }

        public boolean isChanged() {
            return this.changed;
        }
    }

}
