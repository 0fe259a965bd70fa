package unnamed

/**
 * FlowDispatcher kind 6's search: for each query of two or more characters it drops the pending
 * search, starts a new one and has its [host] run a DeferredAction on the UI thread.
 */
interface PendingSearchController : DeferredTarget {
    val host: Host

    fun cancelPending()

    fun startSearch()

    /** Where the controller's UI work runs. */
    interface Host {
        val runOnUi: (Runnable) -> Any?
    }
}
