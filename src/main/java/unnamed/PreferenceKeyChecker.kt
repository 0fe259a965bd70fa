package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Runs a predicate and then checks that AT LEAST ONE of the provided keys is present in the preferences,
 * or, when no key set is given, that the preferences are not empty.
 */
class PreferenceKeyChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val predicate: SearchFilterCoroutine,
    val migration: PreferencesMigrationStep
) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Only the SentinelKeys.value instance itself means no key set, because it is compared by
     * identity; an equal set is kept as a copy.
     */
    val keys: Set<String>? = if (keys === SentinelKeys.value) null else keys.toSet()

    suspend fun isEnabled(session: Any?): Boolean {
        if (!(predicate as suspend (Any?) -> Boolean)(session)) {
            return false
        }

        val keys = this.keys

        // With no key set, any stored entry enables; with an empty key set the result is always
        // false.
        if (keys == null) {
            return prefs.all.isNotEmpty()
        } else {
            val prefs = this.prefs
            return keys.any { prefs.contains(it) }
        }
    }
}
