package unnamed

/** Opens the search field of the local browse screen. */
object ShowSearchAction
