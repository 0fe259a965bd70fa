package unnamed

/** A station's favourite state has been looked up. */
data class FavoriteStateEvent(val state: FavoriteState)
