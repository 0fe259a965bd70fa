package unnamed

/** The kinds of page load; a refresh reloads from the start. */
enum class PagingRefresh {
    REFRESH
}
