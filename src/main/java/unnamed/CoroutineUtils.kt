package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Flows over the app's settings. */
object CoroutineUtils {
    /** Emits once for every change of the app's settings. */
    @JvmStatic
    fun changes(): Flow<Unit> = callbackFlow {
        val prefs = SettingsManager.getPreferences()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
