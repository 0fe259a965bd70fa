package unnamed

/**
 * Collects one genre of the library from media store genre rows and song tags: its key, the
 * display name of the first source, the media store id and the ids of its songs.
 */
class GenreBuilder(
    val key: String,
    val name: String,
    var mediaStoreId: Long?,
) {
    val names = LinkedHashSet<String>()
    val songIds = LinkedHashSet<Long>()

    fun addName(name: String) {
        names.add(name)
    }

    fun build(): LibraryGenre = LibraryGenre(key, name, mediaStoreId, ArrayList(songIds))
}
