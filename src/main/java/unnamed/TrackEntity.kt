package unnamed

/**
 * One audio row of the media store as the platform catalog holds it: the file, its tags and the
 * album, artist and genre it belongs to.
 */
class TrackEntity(
    val id: Long,
    val title: String?,
    val data: String?,
    val album: Ref,
    val artist: Ref,
    val genre: Ref,
    val dateAdded: Long,
    val dateModified: Long,
    val year: Int,
    val trackNumber: Int,
    val duration: Long,
    val size: Long,
    val composer: String?,
    val mimeType: String?,
    val bitrate: Int,
) {
    /** An album, artist or genre by its media store id (null when the row has none) and name. */
    data class Ref(val id: Long?, val name: String?)
}
