package unnamed

import android.content.SharedPreferences
import android.os.FileObserver
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer block that watches either the manager's file (kind 0) or its shared
 * preferences (any other kind) until the producer is closed.
 */
class PreferenceWatchFlow(
    private val manager: SettingsStore,
    private val kind: Int,
) : suspend (ProducerScope<Any?>) -> Unit {

    /**
     * Both branches suspend in awaitClose, so the watcher stays registered until the producer is
     * closed or cancelled.
     */
    override suspend fun invoke(scope: ProducerScope<Any?>) = when (kind) {
        0 -> {
            // manager.file must be a File or this cast throws; the watch uses its absolute path.
            val observer: FileObserver = ScopedFileObserver(scope, (manager.file as File).absolutePath, 1)
            observer.startWatching()
            scope.awaitClose { observer.stopWatching() }
        }
        else -> {
            val listener = PreferenceChangeListener2(scope, 3)
            (manager.preferences as SharedPreferences).registerOnSharedPreferenceChangeListener(listener)
            scope.awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }
}
