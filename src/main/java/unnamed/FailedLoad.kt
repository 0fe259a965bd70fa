package unnamed

/** A page load that failed with [error]. */
class FailedLoad(val error: Throwable)
