package unnamed

/**
 * The remote loads of a paged source: they run one at a time through mutex, a load of the same or
 * higher priority replacing the one that runs; load is the one to run next.
 */
class RouteRequest {
    @JvmField
    val mutex = JobScope()

    @JvmField
    var load: (suspend () -> Unit)? = null
}
