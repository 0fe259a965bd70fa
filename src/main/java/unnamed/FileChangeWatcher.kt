/*
 * Turns changes to a settings store into Unit signals on a producer channel, watching either the
 * store's file or its shared preferences depending on kind.
 */
package unnamed

import android.os.FileObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FileChangeWatcher(
    val kind: Int,
    private val source: SettingsStore
) {
    suspend fun run(scope: ProducerScope<Unit>) {
        when (kind) {
            0 -> {
                // Kind 0 watches the file at its absolute path, and the observer is handed the
                // scope to send into.
                val observer: FileObserver = ScopedFileObserver(scope, source.file.absolutePath, 0)
                observer.startWatching()
                // awaitClose suspends until the channel closes, then stops the watch.
                scope.awaitClose { observer.stopWatching() }
            }

            else -> {
                // Any other kind listens to preferences; unregistering in awaitClose keeps the
                // listener from outliving the channel.
                val listener = PreferenceChangeListener2(scope, 2)
                source.preferences.registerOnSharedPreferenceChangeListener(listener)
                scope.awaitClose { source.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }
        }
    }
}
