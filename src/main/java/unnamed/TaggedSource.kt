package unnamed

/** A collected page tagged with its index, as FlowDispatcher kind 0 passes it on unchanged. */
typealias TaggedSource = IndexedValue<Any?>
