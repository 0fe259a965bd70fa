package unnamed;

import java.util.Set;

/**
 * The preference keys of the settings store whose changes are forwarded: the country and language
 * overrides.
 */
public final class SettingsKeys {
    public static final Set PREFERENCE_KEYS = kotlin.collections.SetsKt.setOf("override_country_code", "override_language_code");

    private SettingsKeys() {
    }
}
