package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a paged flow's collection runs in. */
interface CollectorScope : CoroutineScope
