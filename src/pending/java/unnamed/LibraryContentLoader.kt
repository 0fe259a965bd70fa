package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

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
        // Every needed load is started before the first await so they run at the same time; only
        // loads the target uses are started.
        val snapshotJob = scope.async { repository.loadSnapshot() }
        val genreJob = if (browseTarget == BrowseTarget.ALL ||
            browseTarget == CategoryBrowse(MediaCategory.GENRES) ||
            browseTarget is GenreBrowse
        ) scope.async { repository.loadGenreRows() } else null
        val playlistJob = if (browseTarget == BrowseTarget.ALL ||
            browseTarget == CategoryBrowse(MediaCategory.PLAYLISTS) ||
            browseTarget is PlaylistBrowse
        ) scope.async { repository.loadPlaylistData() } else null
        val folderJob = if (browseTarget == BrowseTarget.ALL ||
            browseTarget == CategoryBrowse(MediaCategory.FOLDERS) ||
            browseTarget is FolderRef
        ) scope.async { repository.loadFolderRoot() } else null
        val overviewJob = if (browseTarget == BrowseTarget.ALL) {
            scope.async { repository.loadOverviewCategories() }
        } else {
            null
        }

        val snapshot = snapshotJob.await()

        val genreRows = genreJob?.await()
        val genres: List<Genre> = if (genreRows != null) {
            // Song ids from genre rows that aren't in the snapshot are dropped, so counts match
            // the songs shown.
            val knownIds = snapshot.songs.mapTo(HashSet()) { it.id }
            // A song with its own non-blank tag is counted only under that tag, never also under a
            // row's genre.
            val taggedIds = HashSet<LocalSongId>()
            for (song in snapshot.songs.asSequence().filter { !it.genre.isNullOrBlank() }) {
                taggedIds.add(song.id)
            }
            val builders = LinkedHashMap<GenreKey, GenreBuilder>()
            for (row in genreRows) {
                val name = row.name.trim()
                if (name.isNotEmpty()) {
                    // Names that normalize to nothing are grouped under "<unknown>".
                    val key = normalizeGenreKey(name).ifEmpty { "<unknown>" }
                    // Rows whose names normalize to the same key merge into one builder; the first
                    // row gives its display name.
                    val builder = builders.getOrPut(GenreKey(key)) { GenreBuilder(key, name, row.id) }
                    builder.addName(name)
                    // A later row of the same key supplies the id if earlier ones had none.
                    if (builder.mediaStoreId == null) {
                        builder.mediaStoreId = row.id
                    }
                    // Songs with their own genre tag are grouped by that tag below.
                    builder.songIds.addAll(
                        row.songIds.filterTo(LinkedHashSet()) { it in knownIds && it !in taggedIds }
                    )
                }
            }
            // Tags are merged after rows, so a key seen in both keeps the row's display name and
            // id.
            for (song in snapshot.songs) {
                val tag = song.genre?.trim()?.takeIf { it.isNotEmpty() }
                if (tag != null) {
                    val key = normalizeGenreKey(tag).ifEmpty { "<unknown>" }
                    val builder = builders.getOrPut(GenreKey(key)) { GenreBuilder(key, tag, null) }
                    builder.addName(tag)
                    builder.songIds.add(song.id)
                }
            }
            // Genres left with no known songs are dropped.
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
            buildPlaylists(snapshot, playlistData, repository.clock())
        } else {
            emptyList()
        }

        // A folder target opens its own path; otherwise the root path is used and the final flag
        // marks the page as the top level.
        val folders: FoldersPage? = if (folderJob != null) {
            val rootPath = folderJob.await()?.path
            val folderTarget = browseTarget as? FolderRef
            val path = if (folderTarget != null) folderTarget.path else rootPath
            buildFolderPage(snapshot.songs, path, librarySettings, folderTarget == null)
        } else {
            null
        }

        return when (browseTarget) {
            BrowseTarget.ALL -> {
                // ALL always starts the folder and overview loads, so neither is null here.
                val folderPage = checkNotNull(folders)
                val categories = checkNotNull(overviewJob).await()
                // Item counts per section, listed in the order the overview asks for.
                val counts = mapOf(
                    MediaCategory.SONGS to snapshot.songs.size,
                    MediaCategory.ALBUMS to snapshot.albums.size,
                    MediaCategory.ARTISTS to snapshot.artists.size,
                    MediaCategory.PLAYLISTS to playlists.size,
                    MediaCategory.GENRES to genres.size,
                    MediaCategory.FOLDERS to folderPage.folders.size,
                )
                LibraryLoadResult(
                    categories.map { CategoryCount(it, counts.getValue(it)) },
                    snapshot.songs.map { it.id },
                )
            }
            is CategoryBrowse -> when (browseTarget.category) {
                MediaCategory.SONGS ->
                    SongsPage(sortSongs(snapshot.songs, browseTarget, librarySettings.songSort))
                MediaCategory.ALBUMS ->
                    AlbumsPage(sortAlbums(snapshot.albums, librarySettings.albumSort))
                MediaCategory.ARTISTS -> {
                    val sort = librarySettings.artistSort
                    var comparator: Comparator<Artist> = compareBy<Artist> { it.name }
                    // Album count sorts first, with name breaking ties; the direction then applies
                    // to both keys.
                    if (sort.field == SortField.ALBUM_COUNT) {
                        comparator = compareBy<Artist> { it.albumIds.size }.then(comparator)
                    }
                    ArtistsPage(snapshot.artists.sortedWith(applySortDirection(comparator, sort.direction)))
                }
                MediaCategory.PLAYLISTS -> PlaylistsPage(playlists)
                MediaCategory.GENRES -> GenresPage(genres)
                MediaCategory.FOLDERS -> checkNotNull(folders)
            }
            is AlbumBrowse -> {
                // A target id that is gone from the snapshot throws instead of giving an empty
                // page.
                val album = snapshot.albums.firstOrNull { it.id == browseTarget.albumId }
                    ?: throw IllegalArgumentException("Album no longer exists.")
                val songIds = album.songIds.toSet()
                val songs = snapshot.songs.filter { it.id in songIds }
                AlbumDetailPage(album, sortSongs(songs, browseTarget, librarySettings.songSort))
            }
            is ArtistBrowse -> {
                val artist = snapshot.artists.firstOrNull { it.id == browseTarget.artistId }
                    ?: throw IllegalArgumentException("Artist no longer exists.")
                val albumIds = artist.albumIds.toSet()
                val songIds = artist.songIds.toSet()
                val albums = snapshot.albums.filter { it.id in albumIds }
                val songs = snapshot.songs.filter { it.id in songIds }
                ArtistDetailPage(
                    artist,
                    sortAlbums(albums, librarySettings.albumSort),
                    sortSongs(songs, browseTarget, librarySettings.songSort),
                )
            }
            is GenreBrowse -> {
                val genre = genres.firstOrNull { it.key == browseTarget.key }
                    ?: throw IllegalArgumentException("Genre no longer exists.")
                val songIds = genre.songIds.toSet()
                // An album belongs to the genre if any of its songs does.
                val albums = snapshot.albums.filter { album -> album.songIds.any { it in songIds } }
                val songs = snapshot.songs.filter { it.id in songIds }
                GenreDetailPage(
                    genre,
                    sortAlbums(albums, librarySettings.albumSort),
                    sortSongs(songs, browseTarget, librarySettings.songSort),
                )
            }
            is PlaylistBrowse -> {
                val playlist = playlists.firstOrNull { it.id == browseTarget.playlistId }
                    ?: throw IllegalArgumentException("Playlist no longer exists.")
                val songsById = snapshot.songs.associateBy { it.id }
                // Ids with no song in the snapshot are dropped; the playlist order is kept.
                val orderedSongs = playlist.songIds.mapNotNull { songsById[it] }
                // The playlist's own order is kept unless a song sort is chosen or the
                // playlist has no order of its own.
                var songs: List<Song> = orderedSongs
                if (librarySettings.songSort.field != SortField.DEFAULT) {
                    songs = sortSongs(orderedSongs, browseTarget, librarySettings.songSort)
                } else if (!playlist.kind.isManual && playlist.order != PlaylistOrder.MOST_PLAYED) {
                    songs = sortSongs(orderedSongs, browseTarget, librarySettings.songSort)
                }
                val albumsById = snapshot.albums.associateBy { it.id }
                // Albums are taken in order of first appearance before they are sorted.
                val albums = songs.map { it.album.id }.distinct().mapNotNull { albumsById[it] }
                PlaylistDetailPage(playlist, sortAlbums(albums, librarySettings.albumSort), songs)
            }
            is FolderRef -> checkNotNull(folders)
        }
    }
}
