/*
 * Builds one library browse page from a repository snapshot plus whichever genre, playlist, folder
 * and overview loads the target needs. The load starts every needed repository call with async
 * before awaiting any of them, so the calls can overlap. It then turns the results into genre
 * groups, playlists and a folder page. A single when on the browse target picks which page to
 * return. Targets that point at an album, artist, genre or playlist absent from the loaded data
 * end in IllegalArgumentException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Locale

class LibraryContentLoader(
    private val repository: LibraryRepository,
    private val browseTarget: BrowseTarget,
    private val librarySettings: LocalMusicPresentations,
) {
    /**
     * Starts only the loads that [browseTarget] needs and builds its page from
     * the library snapshot.
     */
    suspend fun load(scope: CoroutineScope): KeySetProvider {
        val snapshotJob = scope.async { repository.loadSnapshot() }
        // Each optional load runs only for the home target, its own section, or a ref of its kind.
        // For example, a GenreRef starts the snapshot and genre loads, while playlistJob and
        // folderJob stay null, so the playlists list is empty and folders is null.
        val genreJob = if (browseTarget == HomeTarget.INSTANCE ||
            browseTarget == SectionKey(MediaCategory.GENRES) ||
            browseTarget is GenreRef
        ) scope.async { repository.loadGenreRows() } else null
        val playlistJob = if (browseTarget == HomeTarget.INSTANCE ||
            browseTarget == SectionKey(MediaCategory.PLAYLISTS) ||
            browseTarget is PlaylistRef
        ) scope.async { repository.loadPlaylistData() } else null
        val folderJob = if (browseTarget == HomeTarget.INSTANCE ||
            browseTarget == SectionKey(MediaCategory.FOLDERS) ||
            browseTarget is FolderId
        ) scope.async { repository.loadFolderRoot() } else null
        val overviewJob = if (browseTarget == HomeTarget.INSTANCE) {
            scope.async { repository.loadOverviewCategories() }
        } else {
            null
        }

        // Nothing is awaited until every job above has been started, so the snapshot wait overlaps
        // the other loads.
        val snapshot = snapshotJob.await()
        val snapshotSongs = snapshot.songs as List<Song>
        val snapshotAlbums = snapshot.albums as List<Album>
        val snapshotArtists = snapshot.artists as List<Artist>

        val genreRows = genreJob?.await()
        val genres: List<LibraryGenre> = if (genreRows != null) {
            // A song with a non-blank own genre tag is left out of every genre row's members and
            // is added only under its tag below. For example, song 7 tagged " Rock " and listed in
            // row "Pop" ends up only under "rock".
            val knownIds = snapshotSongs.mapTo(HashSet()) { it.id }
            val taggedIds = HashSet<Long>()
            for (song in snapshotSongs.asSequence().filter { !it.genre.isNullOrBlank() }) {
                taggedIds.add(song.id)
            }
            val builders = LinkedHashMap<String, GenreBuilder>()
            for (row in genreRows) {
                // Rows whose names trim to empty are skipped entirely. Names that differ only in
                // case or spacing, such as "Hip  Hop" and "hip hop", share one builder keyed "hip
                // hop".
                val name = row.name.trim()
                if (name.isNotEmpty()) {
                    // Names that normalize to nothing are grouped under "<unknown>".
                    val key = normalizeGenreKey(name).ifEmpty { "<unknown>" }
                    val builder = builders.getOrPut(key) { GenreBuilder(key, name, row.id) }
                    builder.addName(name)
                    // The builder keeps the first non-null row id it sees for its key.
                    if (builder.mediaStoreId == null) {
                        builder.mediaStoreId = row.id
                    }
                    // Songs with their own genre tag are grouped by that tag below.
                    builder.songIds.addAll(
                        (row.songIds as List<*>).map { (it as LocalSongId).value }.filterTo(LinkedHashSet()) { it in knownIds && it !in taggedIds }
                    )
                }
            }
            for (song in snapshotSongs) {
                val tag = song.genre?.trim()?.takeIf { it.isNotEmpty() }
                if (tag != null) {
                    val key = normalizeGenreKey(tag).ifEmpty { "<unknown>" }
                    val builder = builders.getOrPut(key) { GenreBuilder(key, tag, null) }
                    builder.addName(tag)
                    builder.songIds.add(song.id)
                }
            }
            // Genres left with no songs are dropped. The rest are listed by the name each built
            // genre reports.
            builders.values.asSequence()
                .filter { it.songIds.isNotEmpty() }
                .map { it.build() }
                .sortedBy { it.name }
                .toList()
        } else {
            emptyList()
        }

        val playlistData = playlistJob?.await()
        val playlists: List<Playlist> = if (playlistData != null) {
            // Playlists come from SessionConfigSerializer.buildSections, which gets the snapshot,
            // the playlist data and the repository clock.
            SessionConfigSerializer.buildSections(snapshot, playlistData, repository.clock()) as List<Playlist>
        } else {
            emptyList()
        }

        val folders: LibraryPage? = if (folderJob != null) {
            val rootPath = folderJob.await()?.path
            val folderTarget = browseTarget as? FolderId
            // A FolderId target opens its own folder. Otherwise the root path from the folder load
            // is used, and the last argument is true only in that non-folder case.
            val path = if (folderTarget != null) folderTarget.folderId else rootPath
            LocaleUtils.buildLibraryView(ArrayList(snapshotSongs), path, librarySettings, folderTarget == null)
        } else {
            null
        }

        return when (browseTarget) {
            HomeTarget.INSTANCE -> {
                // Both checks hold for the home target, because the folder and overview jobs were
                // started for it above.
                val folderPage = checkNotNull(folders)
                val categories = checkNotNull(overviewJob).await()
                // Item counts per section, listed in the order the overview asks for.
                val counts = mapOf(
                    MediaCategory.SONGS to snapshotSongs.size,
                    MediaCategory.ALBUMS to snapshotAlbums.size,
                    MediaCategory.ARTISTS to snapshotArtists.size,
                    MediaCategory.PLAYLISTS to playlists.size,
                    MediaCategory.GENRES to genres.size,
                    MediaCategory.FOLDERS to folderPage.folders.size,
                )
                LibraryLoadResult(
                    categories.map { CategoryCount(it, counts.getValue(it)) },
                    snapshotSongs.map { it.id },
                )
            }
            is SectionKey -> when (browseTarget.section) {
                MediaCategory.SONGS ->
                    SongListSource(LocaleUtils.sortByGroup(ArrayList(snapshotSongs), browseTarget, librarySettings.songs))
                MediaCategory.ALBUMS ->
                    Albums(LocaleUtils.sortAlbums(snapshotAlbums, librarySettings.albums))
                MediaCategory.ARTISTS -> {
                    val sort = librarySettings.items
                    var comparator: Comparator<Artist> = compareBy<Artist> { it.name }
                    // Sorting by album count breaks ties by name. Every other sort field sorts by
                    // name alone. The chosen direction is applied to the whole comparator.
                    if (sort.field == ItemSortField.ALBUM_COUNT) {
                        comparator = compareBy<Artist> { it.albumKeys.size }.then(comparator)
                    }
                    ArtistListSource(snapshotArtists.sortedWith(LocaleUtils.applySortOrder(comparator, sort.direction) as Comparator<Artist>))
                }
                MediaCategory.PLAYLISTS -> PlaylistsSource(playlists)
                MediaCategory.GENRES -> GenreListSource(genres)
                MediaCategory.FOLDERS -> checkNotNull(folders)
            }
            is ArtistGroup -> {
                // Album pages look the album up by id in the snapshot and list only that album's
                // snapshot songs.
                val album = snapshotAlbums.firstOrNull { it.id == browseTarget.albumId }
                    ?: throw IllegalArgumentException("Album no longer exists.")
                val songIds = (album.songIds as List<*>).map { (it as LocalSongId).value }.toSet()
                val songs = snapshotSongs.filter { it.id in songIds }
                AlbumSource(album, LocaleUtils.sortByGroup(ArrayList(songs), browseTarget, librarySettings.songs))
            }
            is ArtistRef -> {
                val artist = snapshotArtists.firstOrNull { it.id == browseTarget.artistId }
                    ?: throw IllegalArgumentException("Artist no longer exists.")
                val albumIds = artist.albumKeys
                val songIds = (artist.songIds as List<*>).map { (it as LocalSongId).value }.toSet()
                // An album belongs to the artist when its key, wrapped as ShowKey, appears in the
                // artist's albumKeys.
                val albums = snapshotAlbums.filter { ShowKey(it.key) in albumIds }
                val songs = snapshotSongs.filter { it.id in songIds }
                ArtistSource(
                    artist,
                    LocaleUtils.sortAlbums(albums, librarySettings.albums),
                    LocaleUtils.sortByGroup(ArrayList(songs), browseTarget, librarySettings.songs),
                )
            }
            is GenreRef -> {
                // Genre refs are matched against the normalized key built above, not against a
                // MediaStore id.
                val genre = genres.firstOrNull { it.key == browseTarget.id }
                    ?: throw IllegalArgumentException("Genre no longer exists.")
                val songIds = genre.songIds.toSet()
                // An album is shown for the genre if any one of its songs is in the genre.
                val albums = snapshotAlbums.filter { album -> (album.songIds as List<*>).any { (it as LocalSongId).value in songIds } }
                val songs = snapshotSongs.filter { it.id in songIds }
                GenreSource(
                    genre,
                    LocaleUtils.sortAlbums(albums, librarySettings.albums),
                    LocaleUtils.sortByGroup(ArrayList(songs), browseTarget, librarySettings.songs),
                )
            }
            is PlaylistRef -> {
                val playlist = playlists.firstOrNull { it.id == browseTarget.playlistId }
                    ?: throw IllegalArgumentException("Playlist no longer exists.")
                val songsById = snapshotSongs.associateBy { it.id }
                // Playlist entries with no song in the snapshot are dropped. Order and repeated
                // entries are kept.
                val orderedSongs = (playlist.songs as List<*>).mapNotNull { songsById[(it as LocalSongId).value] }
                // The playlist's own order is kept unless a song sort is chosen or the
                // playlist has no order of its own.
                var songs: List<Song> = orderedSongs
                // A chosen song sort always wins. With the default sort, only user-created and
                // most-played playlists keep their stored order. For example, a default sort on a
                // USER_CREATED playlist leaves songs in playlist order.
                if (librarySettings.songs.field != ItemSortField.DEFAULT) {
                    songs = LocaleUtils.sortByGroup(ArrayList(orderedSongs), browseTarget, librarySettings.songs)
                } else if (playlist.type != PlaylistType.USER_CREATED && playlist.type != PlaylistType.MOST_PLAYED) {
                    songs = LocaleUtils.sortByGroup(ArrayList(orderedSongs), browseTarget, librarySettings.songs)
                }
                val albumsById = snapshotAlbums.associateBy { it.numericId }
                // Albums are collected once each, in the order their songs first appear. They are
                // matched on numericId and then sorted by the album setting.
                val albums = songs.map { it.album.id }.distinct().mapNotNull { albumsById[it] }
                PlaylistDetailContent(playlist, LocaleUtils.sortAlbums(albums, librarySettings.albums), songs)
            }
            is FolderId -> checkNotNull(folders)
            else -> throw IllegalArgumentException("Unknown browse target.")
        }
    }

    /**
     * The key genre names are grouped by: trimmed, lower case, inner spaces collapsed.
     */
    private fun normalizeGenreKey(name: String): String =
        name.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
}
