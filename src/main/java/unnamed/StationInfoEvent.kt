package unnamed

/** A station's details have been loaded. */
data class StationInfoEvent(val info: Any?)
