/*
 * Reads the saved filter, sort and sort-direction choices for a radio list from a private
 * SharedPreferences file, keyed by a normalized source key. The key is trimmed and lower-cased
 * with the US locale, then used as a prefix for each preference name. A single-thread executor is
 * also shared through a static field.
 */
package unnamed;

import kotlin.Triple;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RadioListStateStore {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory4(4));

    public static final String normalizeKey(String value) {
        // Null and empty both map to the empty string, which loadRadioListState treats as having
        // no key.
        if (value == null || value.length() == 0) {
            return "";
        }
        return AppUtils2.toLowerCaseLocale(Locale.US, StringUtils.trim(value).toString(), Locale.US);
    }

    public static final String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        String string = StringUtils.trim(value).toString();
        // Stored values made only of whitespace count as absent, so "  " comes back as null.
        return string.length() == 0 ? null : string;
    }

    public static final Triple<String, String, Boolean> loadRadioListState(Context context, String sourceKey) {
        String stringNull;
        Boolean boolValueOf;
        // For " Pop " the key becomes "pop", and the filter id is then read from "pop_filter_id".
        String strNormalizeKey = normalizeKey(sourceKey);
        if (strNormalizeKey.length() == 0) {
            // With no usable key, all three parts are null and preferences are never opened.
            return new Triple<>((String) null, (String) null, (Boolean) null);
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("pref_radio_list_state", Context.MODE_PRIVATE);
        String stringNull2 = trimToNull(prefs.getString(strNormalizeKey + "_filter_id", null));
        String stringNull3 = trimToNull(prefs.getString(strNormalizeKey + "_sort_id", null));
        // The contains check keeps a missing direction as null instead of the default false, so
        // unset can be told apart from false.
        if (prefs.contains(strNormalizeKey + "_sort_ascending")) {
            boolValueOf = Boolean.valueOf(prefs.getBoolean(strNormalizeKey + "_sort_ascending", false));
            stringNull = null;
        } else {
            stringNull = null;
            boolValueOf = null;
        }
        trimToNull(prefs.getString(strNormalizeKey + "_language_filter_id", stringNull));
        return new Triple<>(stringNull2, stringNull3, boolValueOf); // filter id, sort id, ascending
    }
}
