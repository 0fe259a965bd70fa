package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The shared event flow of an IndexedFlowBridge: every emitted page goes to all its subscribers. */
typealias EventFlow = MutableSharedFlow<Any?>
