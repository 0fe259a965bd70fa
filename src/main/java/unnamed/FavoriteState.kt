package unnamed

/** Whether the lookup was enabled, and whether the station is a favourite. */
data class FavoriteState(val enabled: Boolean, val favorite: Boolean)
