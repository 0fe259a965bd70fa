package unnamed

/** Loads the current destination of the local browse screen again (pull to refresh, retry). */
object RefreshAction
