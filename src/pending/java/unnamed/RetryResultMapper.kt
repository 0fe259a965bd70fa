package unnamed

/*
 * RetryResultMapper: a decompiled copy of DataStore's state read (DataStoreImpl reading the file
 * under its inter-process coordinator: a failure becomes a read exception with the coordinator's
 * version, a read becomes data with its hash code and version). It reads DataStoreImpl's private
 * members (readDataOrHandleCorruption, storageConnection, coordinator); the program uses the served
 * androidx.datastore and nothing in it builds this copy, so it stays out of the build.
 */
fun RetryResultMapper(
    mode: Int,
    source: RetryingRepository,
    count: Int,
): suspend (Boolean) -> Any {
    return { retry ->
        when (mode) {
            0 -> {
                val result: LoadResult = try {
                    source.fetch(retry)
                } catch (e: Throwable) {
                    // A throw becomes a LoadFailure, counted from the repository on retry,
                    // otherwise from the given count.
                    LoadFailure(e, if (retry) source.attemptCounter().count() else count)
                }
                RetryOutcome(result, retry)
            }

            else -> {
                val items = source.store.value as Store
                val item = items.update(StoreTransform(3, null))
                // A null item hashes to 0.
                TaggedSlot(item?.hashCode() ?: 0, if (retry) source.attemptCounter().count() else count, item)
            }
        }
    }
}
