/*
 * Applies a transform to the cached value under a mutex, writing the result to the DataStore and
 * the holder only when it changed.
 */
package unnamed

import androidx.datastore.core.DataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater<T>(
    private val lock: Mutex,
    private val initializer: Ref.BooleanRef,
    private val dataHolder: DataHolder2<T?>,
    private val dataStore: DataStore<T?>,
) {

    suspend fun updateData(transform: suspend (T?) -> T?): T? {
        lock.lock(null)
        return try {
            // Once the initializer flag is set, this throws IllegalStateException, and finally
            // still releases the lock.
            check(!initializer.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val currentData = dataHolder.value
            val newData = transform(currentData)

            if (newData != currentData) {
                // The holder is set only after this write returns, so a failed write leaves the
                // cached value unchanged.
                dataStore.updateData { newData }
                dataHolder.value = newData
            }

            dataHolder.value
        } finally {
            lock.unlock(null)
        }
    }
}
