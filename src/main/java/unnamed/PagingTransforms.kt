package unnamed

import kotlinx.coroutines.flow.map

/** Paging data transforms: the same pages with every item passed through a transform. */
object PagingTransforms {
    /**
     * A paging data whose events carry transformed items; its receivers are those of data.
     * transform is a suspend (item) -> item.
     */
    @JvmStatic
    fun map(data: ImageLoaderConfig, transform: Function2<Any?, Any?, Any?>): ImageLoaderConfig =
        ImageLoaderConfig(
            data.fileCache.map { event -> (event as SuspendLookup).lookupFirst(transform) },
            data.networkClient,
            data.requestFactory,
            null,
        )

    /** A paging data whose events keep only the items that predicate, a suspend (item) -> Boolean, accepts. */
    @JvmStatic
    fun filter(data: ImageLoaderConfig, predicate: Function2<Any?, Any?, Any?>): ImageLoaderConfig =
        ImageLoaderConfig(
            data.fileCache.map { event -> (event as SuspendLookup).filterItems(predicate) },
            data.networkClient,
            data.requestFactory,
            null,
        )
}
