package unnamed

/** Asks the user for the media permission the local library needs. */
object RequestPermissionEffect : LocalMusicEffect
