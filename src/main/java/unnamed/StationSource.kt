package unnamed

/** The radio directory's station source, as station details look favourites up in it. */
typealias StationSource = RadioBrowserProvider
