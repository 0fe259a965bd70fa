package unnamed

/** Asks to remove the selected songs from the playlist shown on the local music screen. */
object RemoveSelectedAction : PlayAction
