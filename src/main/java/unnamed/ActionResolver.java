/*
 * Checks one action requested on one row of the local music screen and turns it into an
 * ActionResult holding the next state and its effect lists. handleAction first finds the targeted
 * song, album, artist, genre, playlist or folder in state.content. It uses getSongs and getItems
 * to pull songs and albums out of whichever source type is showing, then builds that row's allowed
 * action set. A target that is not found, or an action outside that set, returns the state
 * unchanged. Otherwise the action ordinal picks a branch that hands off to playback helpers, emits
 * one effect, or starts a tracked library mutation or tag-edit session under a fresh request id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ActionResolver {
    /**
     * For a song that is found, these actions take the per-song path inside the shared ordinal 6
     * to 13 block instead of starting a library mutation. Within that path only ordinals 8, 11, 12
     * and 13 produce an effect, and any other member reaching it is refused.
     */
    public static final Set MULTI_SELECT_ACTIONS = ListFactory.setOf(
            new LibraryAction[]{
                    LibraryAction.CUT_AUDIO,
                    LibraryAction.SHARE,
                    LibraryAction.SET_AS_RINGTONE,
                    LibraryAction.SHOW_DETAILS,
            }
    );

    /**
     * Returns the song list of the showing source, testing types in this order, so the first
     * matching type wins for a source that is more than one of them. Any other source yields the
     * shared empty list, so a song lookup against it finds nothing and the action is refused.
     */
    public static List getSongs(KeySetProvider source) {
        if (source instanceof SongListSource) {
            return ((SongListSource) source).songs;
        }
        if (source instanceof LibraryPage) {
            return ((LibraryPage) source).songs;
        }
        if (source instanceof AlbumSource) {
            return ((AlbumSource) source).songs;
        }
        if (source instanceof ArtistSource) {
            return ((ArtistSource) source).songs;
        }
        if (source instanceof GenreSource) {
            return ((GenreSource) source).songs;
        }
        if (source instanceof PlaylistDetailContent) {
            return ((PlaylistDetailContent) source).songs;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns the albums used for album lookups. An album detail source gives a one-element list
     * holding its own album, and sources outside these five types give the empty list.
     */
    public static List getItems(KeySetProvider source) {
        if (source instanceof Albums) {
            return ((Albums) source).albums;
        }
        if (source instanceof AlbumSource) {
            return RadioUtils.singletonList(((AlbumSource) source).album);
        }
        if (source instanceof ArtistSource) {
            return ((ArtistSource) source).albums;
        }
        if (source instanceof GenreSource) {
            return ((GenreSource) source).albums;
        }
        if (source instanceof PlaylistDetailContent) {
            return ((PlaylistDetailContent) source).albums;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Every path that does not apply the action returns the given state unchanged with no effects.
     * request.position is read only by ordinal 16.
     */
    public static ActionResult handleAction(LocalMusicUiState state, ActionRequest request) {
        LibraryAction action = request.action;
        Identifier id = request.id;
        // content may be null; then no row options are built and the request is refused at the
        // rowOptions check.
        KeySetProvider content = state.content;
        List empty = EmptyList.INSTANCE;

        // Row options decide which actions the targeted item offers
        LocalMusicRowActionSet rowOptions = null;
        if (content != null) {
            // Each id type is looked up only in the lists the current content can hold. A song id
            // is compared with LocalSongId.sameId against each song from getSongs until the first
            // match.
            if (id instanceof SongId) {
                Song song = null;
                Iterator iter = getSongs(content).iterator();
                while (iter.hasNext()) {
                    Object item = iter.next();
                    if (LocalSongId.sameId(((Song) item).id, ((SongId) id).id)) {
                        song = (Song) item;
                        break;
                    }
                }
                if (song != null) {
                    LocalMusicRowLinks links = DrawableToBitmapConverter.toLinks(song);
                    boolean canRemoveFromPlaylist = false;
                    if (content instanceof PlaylistDetailContent) {
                        PlaylistType kind = ((PlaylistDetailContent) content).playlist.type;
                        // The flag handed to ItemFactory2.create is true only for a song inside a
                        // playlist detail whose playlist is user created or the favorites list;
                        // other playlist types and other screens pass false.
                        canRemoveFromPlaylist = (kind == PlaylistType.USER_CREATED || kind == PlaylistType.FAVORITES);
                    }
                    rowOptions = ItemFactory2.create(ItemType.SONG, null, false, links, canRemoveFromPlaylist, 6);
                }
            } else if (id instanceof AlbumId) {
                Album album = null;
                Iterator iter = getItems(content).iterator();
                while (iter.hasNext()) {
                    Object item = iter.next();
                    if (((Album) item).key.equals(((AlbumId) id).albumId)) {
                        album = (Album) item;
                        break;
                    }
                }
                if (album != null) {
                    // Album row links are built from the album's artist key, and the same
                    // construction is repeated for ordinals 14 and 15.
                    ShowMeta info = album.artist;
                    ArtistRef artist = null;
                    // Without an album artist, the row links carry a null artist.
                    if (info != null) {
                        String aid = info.key;
                        artist = new ArtistRef(aid);
                    }
                    LocalMusicRowLinks links = new LocalMusicRowLinks(artist, 1);
                    rowOptions = ItemFactory2.create(ItemType.ALBUM, null, false, links, false, 22);
                }
            } else if (id instanceof ArtistId) {
                List artists = null;
                // Artists come from an artist list, or as a one-element list from an artist detail
                // source. Any other content leaves the list empty, so the id is not found.
                if (content instanceof ArtistListSource) {
                    artists = ((ArtistListSource) content).artists;
                } else if (content instanceof ArtistSource) {
                    artists = RadioUtils.singletonList(((ArtistSource) content).artist);
                }
                if (artists == null) {
                    artists = empty;
                }
                boolean found = false;
                Iterator iter = artists.iterator();
                while (iter.hasNext()) {
                    if (((Artist) iter.next()).artistId.equals(((ArtistId) id).artistId)) {
                        found = true;
                        break;
                    }
                }
                Boolean exists = found ? Boolean.valueOf(true) : null;
                if (exists != null) {
                    rowOptions = ItemFactory2.create(ItemType.ARTIST, null, false, null, false, 30);
                }
            } else if (id instanceof GenreId) {
                List genres = null;
                if (content instanceof GenreListSource) {
                    genres = ((GenreListSource) content).genres;
                } else if (content instanceof GenreSource) {
                    genres = RadioUtils.singletonList(((GenreSource) content).genre);
                }
                if (genres == null) {
                    genres = empty;
                }
                boolean found = false;
                Iterator iter = genres.iterator();
                while (iter.hasNext()) {
                    // Genres are matched by name through PlaybackUtils.objectsEqual rather than by
                    // a key object.
                    if (PlaybackUtils.objectsEqual(((LibraryGenre) iter.next()).name, ((GenreId) id).genreName)) {
                        found = true;
                        break;
                    }
                }
                Boolean exists = found ? Boolean.valueOf(true) : null;
                if (exists != null) {
                    rowOptions = ItemFactory2.create(ItemType.GENRE, null, false, null, false, 30);
                }
            } else if (id instanceof PlaylistId) {
                // Playlists come from the playlists list or from the single playlist of a detail
                // screen, and are matched with PlaylistIdUtils.sameId.
                List playlists = null;
                if (content instanceof PlaylistsSource) {
                    playlists = ((PlaylistsSource) content).playlists;
                } else if (content instanceof PlaylistDetailContent) {
                    playlists = RadioUtils.singletonList(((PlaylistDetailContent) content).playlist);
                }
                if (playlists == null) {
                    playlists = empty;
                }
                Playlist playlist = null;
                Iterator iter = playlists.iterator();
                while (iter.hasNext()) {
                    Object item = iter.next();
                    if (PlaylistIdUtils.sameId(((Playlist) item).id, ((PlaylistId) id).id)) {
                        playlist = (Playlist) item;
                        break;
                    }
                }
                if (playlist != null) {
                    PlaylistInfo details = playlist.info;
                    // The playlist row receives its info and whether it has any songs; an empty
                    // song list passes false.
                    boolean hasSongs = !((Collection) playlist.songs).isEmpty();
                    rowOptions = ItemFactory2.create(ItemType.PLAYLIST, details, hasSongs, null, false, 24);
                }
            } else {
                // An id of any type other than the six handled here goes to
                // Assertions.throwNoWhenBranchMatched.
                if (!(id instanceof FolderId)) {
                    Assertions.throwNoWhenBranchMatched();
                    return null;
                }
                List folders = null;
                if (content instanceof LibraryPage) {
                    LibraryPage page = (LibraryPage) content;
                    // Folders are searched across page.folders, the page's root item and
                    // page.nestedFolders merged into one list. Only a LibraryPage supplies them.
                    Collection root = (Collection) RadioUtils.singletonList(page.rootItem);
                    ArrayList combined = CollectionUtils.plus(page.folders, root);
                    folders = CollectionUtils.plus((Iterable) page.nestedFolders, combined);
                }
                if (folders == null) {
                    folders = empty;
                }
                boolean found = false;
                Iterator iter = folders.iterator();
                while (iter.hasNext()) {
                    if (PlaybackUtils.objectsEqual(((Folder) iter.next()).id, ((FolderId) id).folderId)) {
                        found = true;
                        break;
                    }
                }
                Boolean exists = found ? Boolean.valueOf(true) : null;
                if (exists != null) {
                    rowOptions = ItemFactory2.create(ItemType.FOLDER, null, false, null, false, 30);
                }
            }
        }

        // A null rowOptions means content was null or the id was not found in it. The request is
        // then refused with the state unchanged and both effect lists null, the same result every
        // refusal below returns.
        if (rowOptions == null) {
            return new ActionResult(state, null, null, 6);
        }
        // An action is valid only if the row lists it inline or in its menu. Anything
        // else is refused here, before any dispatch.
        if (!rowOptions.inline.contains(action) && !rowOptions.menu.contains(action)) {
            return new ActionResult(state, null, null, 6);
        }

        // KeyedItem wraps the raw id and is used only by the hand-offs for ordinals 0 to 5.
        KeyedItem keyed = new KeyedItem(id);

        // Branches are chosen by LibraryAction ordinal, so reordering the enum constants changes
        // which branch runs for each action. Successful branches put their effects either in the
        // second ActionResult argument, paired with 4, or in the third, paired with 2.
        switch (action.ordinal()) {
            case 0:
                // Ordinals 0 to 4 each wrap the keyed id in a different event and pass the whole
                // state to PlayerUtils.resolvePlayback, which builds the returned result.
                return PlayerUtils.resolvePlayback(state, new PlayEvent(keyed));

            case 1:
                return PlayerUtils.resolvePlayback(state, new PlayEffect(keyed));

            case 2:
                return PlayerUtils.resolvePlayback(state, new AlbumShuffleAction(keyed));

            case 3:
                return PlayerUtils.resolvePlayback(state, new SetRingtoneEffect(keyed));

            case 4:
                return PlayerUtils.resolvePlayback(state, new DetailsEffect(keyed));

            case 5:
                // Ordinal 5 goes through PlaybackHelpers.reducePlaylistIntent instead of
                // resolvePlayback.
                return PlaybackHelpers.reducePlaylistIntent(state, new QueueEffect(keyed));

            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                {
                    // Look up song for song-targeted actions
                    boolean isSong = id instanceof SongId;
                    // The song is looked up again because rowOptions does not keep it. content is
                    // non-null at this point, since null content was already refused.
                    SongId songTarget = isSong ? (SongId) id : null;
                    Song song = null;
                    if (songTarget != null) {
                        long sid = songTarget.id;
                        if (content != null) {
                            Iterator iter = getSongs(content).iterator();
                            while (iter.hasNext()) {
                                Object item = iter.next();
                                if (LocalSongId.sameId(((Song) item).id, sid)) {
                                    song = (Song) item;
                                    break;
                                }
                            }
                        }
                    }

                    // Only a song id whose song is still in the list takes this per-song path.
                    // Album, artist, genre, playlist and folder ids continue to the library-action
                    // path below, even for actions in MULTI_SELECT_ACTIONS.
                    if (song != null && MULTI_SELECT_ACTIONS.contains(action)) {
                        switch (action.ordinal()) {
                            case 8: {
                                PlayNextAction2 pna = new PlayNextAction2(song);
                                List effects = RadioUtils.singletonList(pna);
                                return new ActionResult(state, null, effects, 2);
                            }
                            case 11: {
                                QueueAddAction qaa = new QueueAddAction(song);
                                List effects = RadioUtils.singletonList(qaa);
                                return new ActionResult(state, null, effects, 2);
                            }
                            case 12: {
                                // A ringtone request is refused while pendingRingtoneSongId is
                                // already set. Otherwise a LocalSongId for the song is written
                                // into a copy of the state, and ClearQueueAction is emitted.
                                if (state.pendingRingtoneSongId != null) {
                                    return new ActionResult(state, null, null, 6);
                                }
                                long songIdToSet = song.id;
                                LocalMusicUiState newState = LocalMusicUiState.copy$default(
                                        state, null, null, null, null, null, null, false,
                                        null, 0L, 0L, false, false, 0L, false, null,
                                        new LocalSongId(songIdToSet), 0L, null, 0L, null, 0L,
                                        4161535
                                );
                                List effects = RadioUtils.singletonList(ClearQueueAction.INSTANCE);
                                return new ActionResult(newState, null, effects, 2);
                            }
                            case 13: {
                                ShareAction sa = new ShareAction(song);
                                List effects = RadioUtils.singletonList(sa);
                                return new ActionResult(state, null, effects, 2);
                            }
                            default:
                                return new ActionResult(state, null, null, 6);
                        }
                    }

                    TagEditSession tagEditSession = state.tagEditSession;
                    // Only one library action or tag edit runs at a time. While either session is
                    // present, every action that reaches this point is refused.
                    if (state.libraryActionSession != null || tagEditSession != null) {
                        return new ActionResult(state, null, null, 6);
                    }

                    LocalMusicLibraryActionTarget target = null;
                    if (isSong) {
                        Song match = null;
                        // getSongs is safe to call on content here because null content was
                        // refused at the rowOptions check.
                        Iterator iter = getSongs(content).iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (LocalSongId.sameId(((Song) item).id, ((SongId) id).id)) {
                                match = (Song) item;
                                break;
                            }
                        }
                        if (match != null) {
                            SongId songId = match.toSongId();
                            String title = match.title;
                            // The label is the song title, falling back to displayName when the
                            // title is blank.
                            String label = StringUtils.isBlank(title) ? match.displayName : title;
                            long sid = match.id;
                            List songIds = RadioUtils.singletonList(new LocalSongId(sid));
                            // A song is hidden by its file path.
                            String subtitle = match.path;
                            // The visibility value is the file path when it is non-null and not
                            // blank, and null otherwise. A null value makes ordinal 9 refuse.
                            String visibilityValue = subtitle != null && !StringUtils.isBlank(subtitle)
                                    ? subtitle : null;
                            // The artwork key is the song's album key; ordinal 7 refuses when it
                            // is null or blank.
                            String artworkKey = match.albumKey();
                            target = new LocalMusicLibraryActionTarget(songId, ResolvedType.SONG, label, songIds,
                                    visibilityValue, artworkKey);
                        }
                    } else if (id instanceof AlbumId) {
                        Album album = null;
                        Iterator iter = getItems(content).iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (((Album) item).key.equals(((AlbumId) id).albumId)) {
                                album = (Album) item;
                                break;
                            }
                        }
                        if (album != null) {
                            String title = album.title;
                            ShowMeta info = album.artist;
                            String albumName = info != null ? info.name : null;
                            String blank = "";
                            if (albumName == null) {
                                albumName = "";
                            }
                            // The album visibility value puts the album:: prefix first, then the
                            // numeric id (or empty text), the title and the album artist's name
                            // (or empty text), with a separator character between them. For
                            // example, numeric id 42, title Blue and no artist give album::42,
                            // separator, Blue, separator, and nothing after.
                            StringBuilder sb = new StringBuilder("album::");
                            Long numericId = album.numericId;
                            String numericText = numericId != null ? numericId.toString() : null;
                            Logger2.appendAll(sb, numericText != null ? numericText : blank, "\u001f", title, "\u001f");
                            String visibilityValue = sb.append(albumName).toString();
                            AlbumId albumIdRef = album.toAlbumId();
                            // The album's own song id list becomes the target's songs, so an album
                            // with none is refused by the tag-edit branch.
                            List songIds = album.songIds;
                            String artworkKey = album.artworkKey;
                            target = new LocalMusicLibraryActionTarget(albumIdRef, ResolvedType.ALBUM, title,
                                    songIds, visibilityValue, artworkKey);
                        }
                    } else if (id instanceof ArtistId) {
                        List artists = null;
                        if (content instanceof ArtistListSource) {
                            artists = ((ArtistListSource) content).artists;
                        } else if (content instanceof ArtistSource) {
                            artists = RadioUtils.singletonList(((ArtistSource) content).artist);
                        }
                        if (artists == null) {
                            artists = empty;
                        }
                        Artist artist = null;
                        Iterator iter = artists.iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (((Artist) item).artistId.equals(((ArtistId) id).artistId)) {
                                artist = (Artist) item;
                                break;
                            }
                        }
                        if (artist != null) {
                            String aid = artist.artistId;
                            ArtistId artistIdRef = new ArtistId(aid);
                            String label = artist.name;
                            List songIds = artist.songIds;
                            // An artist's visibility value is its name after an artist:: prefix,
                            // and its label is the same name.
                            String visibilityValue = Logger2.concat("artist::", label);
                            String artworkKey = artist.artworkKey;
                            target = new LocalMusicLibraryActionTarget(artistIdRef, ResolvedType.ARTIST, label,
                                    songIds, visibilityValue, artworkKey);
                        }
                    } else if (id instanceof FolderId) {
                        List folders = null;
                        if (content instanceof LibraryPage) {
                            LibraryPage page = (LibraryPage) content;
                            Collection root = (Collection) RadioUtils.singletonList(page.rootItem);
                            ArrayList combined = CollectionUtils.plus(page.folders, root);
                            folders = CollectionUtils.plus((Iterable) page.nestedFolders, combined);
                        }
                        if (folders == null) {
                            folders = empty;
                        }
                        Folder folder = null;
                        Iterator iter = folders.iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (PlaybackUtils.objectsEqual(((Folder) item).id, ((FolderId) id).folderId)) {
                                folder = (Folder) item;
                                break;
                            }
                        }
                        if (folder != null) {
                            String folderId = folder.id;
                            FolderId folderIdRef = new FolderId(folderId);
                            String name = folder.name;
                            List songIds = folder.songIds;
                            String visibilityValue = !StringUtils.startsWith(folderId, "library://", false)
                                    ? folderId : null;
                            ResolvedType kind = ResolvedType.FOLDER;
                            target = new LocalMusicLibraryActionTarget(folderIdRef, kind, name, songIds,
                                    visibilityValue, null);
                        }
                    } else {
                        // Genre and playlist ids pass this check but build no target, so they are
                        // refused at the null check below.
                        if (!(id instanceof GenreId) && !(id instanceof PlaylistId)) {
                            Assertions.throwNoWhenBranchMatched();
                            return null;
                        }
                    }

                    if (target == null) {
                        return new ActionResult(state, null, null, 6);
                    }
                    // From here target is non-null, and its song ids and label feed whichever
                    // request is built.
                    List songIds = target.songIds;
                    String label = target.label;

                    // Tag edits use their own counter, tagEditRequestId, and the same new id goes
                    // into both the TagEditSession and the LoadTask. For example, a counter of 4
                    // gives request 5.
                    if (action == LibraryAction.EDIT_TAGS) {
                        if (tagEditSession != null) {
                            return new ActionResult(state, null, null, 6);
                        }
                        EditTagsType tagsType;
                        // ResolvedType ordinals 0 to 2 map to the SONG, ALBUM and ARTIST tag-edit
                        // types. Ordinal 3 gets no type, so that kind of target is refused.
                        switch (target.kind.ordinal()) {
                            case 0: tagsType = EditTagsType.SONG; break;
                            case 1: tagsType = EditTagsType.ALBUM; break;
                            case 2: tagsType = EditTagsType.ARTIST; break;
                            case 3: tagsType = null; break;
                            default: Assertions.throwNoWhenBranchMatched(); return null;
                        }
                        EditTagsRequest editRequest = null;
                        if (tagsType != null) {
                            editRequest = new EditTagsRequest(label, tagsType, songIds, empty);
                            // A request with no song ids is dropped, so editing the tags of an
                            // album or artist with no songs returns the state unchanged.
                            if (((Collection) songIds).isEmpty()) {
                                editRequest = null;
                            }
                        }
                        if (editRequest == null) {
                            return new ActionResult(state, null, null, 6);
                        }
                        long requestId = state.tagEditRequestId + 1L;
                        LoadingStatus status = LoadingStatus.LOADING;
                        // The new session starts in LOADING status and holds the edit request.
                        LocalMusicUiState nextState = LocalMusicUiState.copy$default(
                                state, null, null, null, null, null, null, false,
                                null, 0L, 0L, false, false, 0L, false, null, null,
                                requestId, new TagEditSession(requestId, editRequest, status, null, null, 0),
                                0L, null, 0L, 3997695);
                        List effects = RadioUtils.singletonList(new LoadTask(requestId, editRequest));
                        return new ActionResult(nextState, effects, null, 4);
                    }

                    // Library mutations use a separate counter, libraryActionRequestId. The next
                    // id is that counter plus one, so 9 gives 10, and the same id goes to the
                    // started mutation and to its effect.
                    long requestId = state.libraryActionRequestId + 1L;
                    switch (action.ordinal()) {
                        case 7: {
                            String artworkKey = target.artworkKey;
                            // Changing artwork needs a non-blank artwork key, so folder targets,
                            // which carry none, are refused. The mutation starts in RESOLVING,
                            // with a request to resolve the target's song ids.
                            if (artworkKey == null || StringUtils.isBlank(artworkKey)) {
                                return new ActionResult(state, null, null, 6);
                            }
                            LocalMusicUiState newState = MutationFactory.startMutation(
                                    state, requestId, action, target, MutationState.RESOLVING);
                            ResolveArtworkSongsRequest req = new ResolveArtworkSongsRequest(requestId, songIds);
                            List effects = RadioUtils.singletonList(req);
                            return new ActionResult(newState, effects, null, 4);
                        }
                        case 9: {
                            String visibilityValue = target.visibilityValue;
                            if (visibilityValue == null) {
                                return new ActionResult(state, null, null, 6);
                            }
                            LocalMusicUiState newState = MutationFactory.startMutation(
                                    state, requestId, LibraryAction.BLACKLIST, target, MutationState.MUTATING);
                            BlacklistAction ba = new BlacklistAction(requestId, visibilityValue);
                            List effects = RadioUtils.singletonList(ba);
                            return new ActionResult(newState, effects, null, 4);
                        }
                        case 10: {
                            // A delete starts in AWAITING_CONFIRMATION and puts a request carrying
                            // the target label in the third ActionResult argument. The two other
                            // mutations put their effects in the second.
                            DeleteFileRequest addAction = new DeleteFileRequest(requestId, label);
                            LocalMusicUiState newState = MutationFactory.startMutation(
                                    state, requestId, action, target, MutationState.AWAITING_CONFIRMATION);
                            List effects = RadioUtils.singletonList(addAction);
                            return new ActionResult(newState, null, effects, 2);
                        }
                        default:
                            return new ActionResult(state, null, null, 6);
                    }
                }

            case 14:
            case 15:
                // Ordinals 14 and 15 open the album or the artist linked from a song or album row.
                // Other id types and null content build no links and are refused.
                if (content != null) {
                    LocalMusicRowLinks links = null;
                    if (id instanceof SongId) {
                        Song song = null;
                        Iterator iter = getSongs(content).iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (LocalSongId.sameId(((Song) item).id, ((SongId) id).id)) {
                                song = (Song) item;
                                break;
                            }
                        }
                        if (song != null) {
                            links = DrawableToBitmapConverter.toLinks(song);
                        }
                    } else if (id instanceof AlbumId) {
                        Album album = null;
                        Iterator iter = getItems(content).iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            if (((Album) item).key.equals(((AlbumId) id).albumId)) {
                                album = (Album) item;
                                break;
                            }
                        }
                        if (album != null) {
                            ShowMeta info = album.artist;
                            ArtistRef artist = null;
                            if (info != null) {
                                String aid = info.key;
                                artist = new ArtistRef(aid);
                            }
                            // An album row builds its links from the album's artist, or from null
                            // when the album has none, in the same way as the row options above.
                            links = new LocalMusicRowLinks(artist, 1);
                        }
                    }

                    if (links != null) {
                        BrowseTarget ref;
                        switch (action.ordinal()) {
                            case 14:
                                ref = links.album;
                                break;
                            case 15:
                                ref = links.artist;
                                break;
                            default:
                                ref = null;
                                break;
                        }
                        if (ref != null) {
                            // A null link, or a link equal to the destination already shown, is
                            // refused with the state unchanged.
                            if (ref.equals(state.destination)) {
                                return new ActionResult(state, null, null, 6);
                            }
                            List effects = RadioUtils.singletonList(new OpenAlbumEffect(ref));
                            return new ActionResult(state, null, effects, 2);
                        }
                    }
                }
                return new ActionResult(state, null, null, 6);

            case 16:
                {
                    // Ordinal 16 needs a playlist detail screen and a position from the request.
                    PlaylistDetailContent ps = null;
                    if (content instanceof PlaylistDetailContent) {
                        ps = (PlaylistDetailContent) content;
                    }
                    if (ps == null) {
                        return new ActionResult(state, null, null, 6);
                    }
                    Integer position = request.position;
                    if (position != null) {
                        int idx = position;
                        // The song at the given position must resolve to the requested id, so a
                        // stale or out-of-range position is refused. For example, position 5 in a
                        // four-song playlist gives null from getOrNull, which does not equal the
                        // id, and nothing is reordered.
                        Song song = (Song) CollectionUtils.getOrNull(idx, ps.songs);
                        SongId resolvedId = song != null ? song.toSongId() : null;
                        if (!PlaybackUtils.objectsEqual(resolvedId, id)) {
                            return new ActionResult(state, null, null, 6);
                        }
                        long playlistId = ps.playlist.id;
                        return PlaybackUtils.reduceQueueState(state, new ReorderEffect(playlistId, idx));
                    }
                    return new ActionResult(state, null, null, 6);
                }

            case 17:
                {
                    // Ordinal 17 finds the playlist by id and emits an effect with its id and
                    // name. A non-playlist id or a playlist that is not found is refused.
                    PlaylistId playlistIdTyped = id instanceof PlaylistId ? (PlaylistId) id : null;
                    if (playlistIdTyped != null) {
                        long pid = playlistIdTyped.id;
                        List playlists = empty;
                        if (content instanceof PlaylistsSource) {
                            playlists = ((PlaylistsSource) content).playlists;
                        } else if (content instanceof PlaylistDetailContent) {
                            playlists = RadioUtils.singletonList(((PlaylistDetailContent) content).playlist);
                        }
                        Playlist match = null;
                        Iterator iter = playlists.iterator();
                        while (iter.hasNext()) {
                            Object p = iter.next();
                            if (PlaylistIdUtils.sameId(((Playlist) p).id, pid)) {
                                match = (Playlist) p;
                                break;
                            }
                        }
                        if (match == null) {
                            return new ActionResult(state, null, null, 6);
                        }
                        long matchId = match.id;
                        String name = match.name;
                        List effects = RadioUtils.singletonList(new PlaylistEntryAction(matchId, name));
                        return new ActionResult(state, null, effects, 2);
                    }
                    return new ActionResult(state, null, null, 6);
                }

            case 18:
            case 19:
                {
                    // Ordinals 18 and 19 share one lookup and differ only in the action passed
                    // into PlaylistRemoveAction. That effect carries the requested id rather than
                    // the matched playlist's id.
                    PlaylistId playlistIdTyped = id instanceof PlaylistId ? (PlaylistId) id : null;
                    if (playlistIdTyped != null) {
                        long pid = playlistIdTyped.id;
                        List playlists = empty;
                        if (content instanceof PlaylistsSource) {
                            playlists = ((PlaylistsSource) content).playlists;
                        } else if (content instanceof PlaylistDetailContent) {
                            playlists = RadioUtils.singletonList(((PlaylistDetailContent) content).playlist);
                        }
                        Playlist match = null;
                        Iterator iter = playlists.iterator();
                        while (iter.hasNext()) {
                            Object p = iter.next();
                            if (PlaylistIdUtils.sameId(((Playlist) p).id, pid)) {
                                match = (Playlist) p;
                                break;
                            }
                        }
                        if (match == null) {
                            return new ActionResult(state, null, null, 6);
                        }
                        String name = match.name;
                        List effects = RadioUtils.singletonList(new PlaylistRemoveAction(pid, name, action));
                        return new ActionResult(state, null, effects, 2);
                    }
                    return new ActionResult(state, null, null, 6);
                }

            default:
                // Ordinals above 19 go to Assertions.throwNoWhenBranchMatched.
                Assertions.throwNoWhenBranchMatched();
                return null;
        }
    }
}
