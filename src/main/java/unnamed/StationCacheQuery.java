/*
 * Runs one of several queries or state updates against the object passed to invoke, with kind
 * choosing the operation and sourceKey and limit as its parameters. Kind 0 copies a
 * Browse3RadioTransientUiState with the source key and limit filled in, then marks it as loading
 * through BrowseResultMapper.applyLoadState. Kinds 1 and 2 read up to limit items linked to the
 * source key into MediaItemEntity lists, and kinds 3 to 5 delegate to MediaQueryDao. Any other
 * kind reads radio_station_cache rows into CachedPlaylistEntry objects. Each prepared statement is
 * closed in a finally block, and any Throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

public final class StationCacheQuery implements OneArgFunction {

    /**
     * Chooses the operation in invoke; the first constructor fixes it at 0, and values above 5 or
     * below 0 reach the station-cache query.
     */
    public final int kind;
    /**
     * Written into the copied UI state for kind 0, bound as the first SQL parameter for the
     * database kinds, and passed as the second argument to the dao in kinds 3 to 5.
     */
    public final String sourceKey;
    /**
     * Bound as the SQL LIMIT value, so at most this many rows are returned; kind 0 also writes it
     * into the copied state.
     */
    public final int limit;

    /**
     * Makes a kind 0 task, which invoke uses to rebuild UI state for a change of source.
     */
    public StationCacheQuery(BrowseResultMapper browseResultMapper, String sourceKey, int limit) {
        kind = 0;
        this.sourceKey = sourceKey;
        this.limit = limit;
    }

    /**
     * General constructor for any kind; the object later passed to invoke must match the type that
     * kind casts to.
     */
    public StationCacheQuery(String sourceKey, int limit, int kind) {
        this.kind = kind;
        this.sourceKey = sourceKey;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in a single try, so a checked exception from any database or dao
        // call is caught and leaves through sneakyThrow without a throws clause on invoke.
        try {
            switch (kind) {
                case 0:
                    Browse3RadioTransientUiState browse3RadioTransientUiState = (Browse3RadioTransientUiState) obj;
                    // Copies the state with this task's source key and limit put in place, then
                    // passes the copy to applyLoadState as LoadState.Loading, together with the
                    // same key and the reason tag source-switch.
                    return BrowseResultMapper.applyLoadState(Browse3RadioTransientUiState.copy(browse3RadioTransientUiState, 0, 0, null, null, null, null, this.sourceKey, 0, this.limit, true, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -163329, 255), LoadState.Loading, this.sourceKey, "source-switch");
                case 1:
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // Joins the per-source link table to the items, keeps rows for one canonical
                    // source key, and orders them by rank, breaking ties by sourcePosition; the
                    // two placeholders are bound below, in order.
                    String sql = "\n            SELECT items.*\n            FROM browse3_source_items AS source\n            INNER JOIN browse3_items AS items ON items.itemId = source.itemId\n            WHERE source.canonicalSourceKey = ?\n            ORDER BY source.rank ASC, source.sourcePosition ASC\n            LIMIT ?\n            ";
                    // The prepared statement must be closed after use, and the finally below does
                    // that on both a normal return and an exception.
                    SqlStatement statement = connection.prepare(sql);
                    try {
                        // Parameters are 1-based: 1 is the source key and 2 the row cap, with the
                        // int limit widened to long.
                        statement.bindText(1, this.sourceKey);
                        statement.bindLong(2, this.limit);
                        // Column positions are looked up once by name before the loop, so every
                        // row is read with fixed indices instead of repeated name lookups.
                        int colItemId = CursorUtils.getColumnIndex(statement, "itemId");
                        int colMediaType = CursorUtils.getColumnIndex(statement, "mediaType");
                        int colTitle = CursorUtils.getColumnIndex(statement, "title");
                        int colSubtitle = CursorUtils.getColumnIndex(statement, "subtitle");
                        int colArtworkUrl = CursorUtils.getColumnIndex(statement, "artworkUrl");
                        int colPlayableUrl = CursorUtils.getColumnIndex(statement, "playableUrl");
                        int colFeedUrl = CursorUtils.getColumnIndex(statement, "feedUrl");
                        int colCountry = CursorUtils.getColumnIndex(statement, "country");
                        int colLanguage = CursorUtils.getColumnIndex(statement, "language");
                        int colPrimaryGenre = CursorUtils.getColumnIndex(statement, "primaryGenre");
                        int colSecondaryGenres = CursorUtils.getColumnIndex(statement, "secondaryGenres");
                        int colSourceType = CursorUtils.getColumnIndex(statement, "sourceType");
                        int colSourceStationId = CursorUtils.getColumnIndex(statement, "sourceStationId");
                        int colEpisodeCount = CursorUtils.getColumnIndex(statement, "episodeCount");
                        int colRawJson = CursorUtils.getColumnIndex(statement, "rawJson");
                        int colMoodTags = CursorUtils.getColumnIndex(statement, "moodTags");
                        int colMoodScores = CursorUtils.getColumnIndex(statement, "moodScores");
                        int colMoodConfidence = CursorUtils.getColumnIndex(statement, "moodConfidence");
                        int colUpdatedAt = CursorUtils.getColumnIndex(statement, "updatedAt");
                        int colVersion = CursorUtils.getColumnIndex(statement, "version");
                        // Collects rows in query order; the list is returned as it is, even when
                        // empty.
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row and returns false after the last one, so a
                        // source with no linked items gives an empty list, not null.
                        while (statement.step()) {
                            MediaItemEntity mediaItemEntity = new MediaItemEntity();
                            // itemId, mediaType and title go through setters with no isNull check,
                            // while each optional text column below is checked first.
                            mediaItemEntity.setItemId(statement.getText(colItemId));
                            mediaItemEntity.setMediaType(statement.getText(colMediaType));
                            mediaItemEntity.setTitle(statement.getText(colTitle));
                            // Each nullable column maps SQL NULL to a Java null instead of reading
                            // a value from it.
                            if (statement.isNull(colSubtitle)) {
                                mediaItemEntity.subtitle = null;
                            } else {
                                mediaItemEntity.subtitle = statement.getText(colSubtitle);
                            }
                            if (statement.isNull(colArtworkUrl)) {
                                mediaItemEntity.artworkUrl = null;
                            } else {
                                mediaItemEntity.artworkUrl = statement.getText(colArtworkUrl);
                            }
                            if (statement.isNull(colPlayableUrl)) {
                                mediaItemEntity.playableUrl = null;
                            } else {
                                mediaItemEntity.playableUrl = statement.getText(colPlayableUrl);
                            }
                            if (statement.isNull(colFeedUrl)) {
                                mediaItemEntity.feedUrl = null;
                            } else {
                                mediaItemEntity.feedUrl = statement.getText(colFeedUrl);
                            }
                            if (statement.isNull(colCountry)) {
                                mediaItemEntity.country = null;
                            } else {
                                mediaItemEntity.country = statement.getText(colCountry);
                            }
                            if (statement.isNull(colLanguage)) {
                                mediaItemEntity.language = null;
                            } else {
                                mediaItemEntity.language = statement.getText(colLanguage);
                            }
                            if (statement.isNull(colPrimaryGenre)) {
                                mediaItemEntity.primaryGenre = null;
                            } else {
                                mediaItemEntity.primaryGenre = statement.getText(colPrimaryGenre);
                            }
                            if (statement.isNull(colSecondaryGenres)) {
                                mediaItemEntity.secondaryGenres = null;
                            } else {
                                mediaItemEntity.secondaryGenres = statement.getText(colSecondaryGenres);
                            }
                            if (statement.isNull(colSourceType)) {
                                mediaItemEntity.sourceType = null;
                            } else {
                                mediaItemEntity.sourceType = statement.getText(colSourceType);
                            }
                            if (statement.isNull(colSourceStationId)) {
                                mediaItemEntity.sourceStationId = null;
                            } else {
                                mediaItemEntity.sourceStationId = statement.getText(colSourceStationId);
                            }
                            // episodeCount is read as a long and narrowed to int, so a stored
                            // value outside the int range wraps around; NULL stays null.
                            if (statement.isNull(colEpisodeCount)) {
                                mediaItemEntity.episodeCount = null;
                            } else {
                                mediaItemEntity.episodeCount = Integer.valueOf((int) statement.getLong(colEpisodeCount));
                            }
                            if (statement.isNull(colRawJson)) {
                                mediaItemEntity.rawJson = null;
                            } else {
                                mediaItemEntity.rawJson = statement.getText(colRawJson);
                            }
                            if (statement.isNull(colMoodTags)) {
                                mediaItemEntity.moodTags = null;
                            } else {
                                mediaItemEntity.moodTags = statement.getText(colMoodTags);
                            }
                            if (statement.isNull(colMoodScores)) {
                                mediaItemEntity.moodScores = null;
                            } else {
                                mediaItemEntity.moodScores = statement.getText(colMoodScores);
                            }
                            // moodConfidence, updatedAt and version are read with no null check,
                            // and the stored double is narrowed to float.
                            mediaItemEntity.moodConfidence = (float) statement.getDouble(colMoodConfidence);
                            mediaItemEntity.updatedAt = statement.getLong(colUpdatedAt);
                            mediaItemEntity.setVersion(statement.getText(colVersion));
                            arrayList.add(mediaItemEntity);
                        }
                        // At most limit entries are returned, in rank and then sourcePosition
                        // order.
                        return arrayList;
                    } finally {
                        // Runs before the value is returned or the exception propagates, so the
                        // statement is never left open.
                        statement.close();
                    }
                case 2:
                    DatabaseConnection connection2 = (DatabaseConnection) obj;
                    // Same query, parameter order and limit as kind 1; the rows are mapped into
                    // MediaItemEntity objects in the same way.
                    String sql2 = "\n            SELECT items.*\n            FROM browse3_source_items AS source\n            INNER JOIN browse3_items AS items ON items.itemId = source.itemId\n            WHERE source.canonicalSourceKey = ?\n            ORDER BY source.rank ASC, source.sourcePosition ASC\n            LIMIT ?\n            ";
                    SqlStatement statement2 = connection2.prepare(sql2);
                    try {
                        // The key again goes to parameter 1 and the row cap to parameter 2.
                        statement2.bindText(1, this.sourceKey);
                        statement2.bindLong(2, this.limit);
                        // Column indices are resolved once by name, as in kind 1.
                        int colItemId = CursorUtils.getColumnIndex(statement2, "itemId");
                        int colMediaType = CursorUtils.getColumnIndex(statement2, "mediaType");
                        int colTitle = CursorUtils.getColumnIndex(statement2, "title");
                        int colSubtitle = CursorUtils.getColumnIndex(statement2, "subtitle");
                        int colArtworkUrl = CursorUtils.getColumnIndex(statement2, "artworkUrl");
                        int colPlayableUrl = CursorUtils.getColumnIndex(statement2, "playableUrl");
                        int colFeedUrl = CursorUtils.getColumnIndex(statement2, "feedUrl");
                        int colCountry = CursorUtils.getColumnIndex(statement2, "country");
                        int colLanguage = CursorUtils.getColumnIndex(statement2, "language");
                        int colPrimaryGenre = CursorUtils.getColumnIndex(statement2, "primaryGenre");
                        int colSecondaryGenres = CursorUtils.getColumnIndex(statement2, "secondaryGenres");
                        int colSourceType = CursorUtils.getColumnIndex(statement2, "sourceType");
                        int colSourceStationId = CursorUtils.getColumnIndex(statement2, "sourceStationId");
                        int colEpisodeCount = CursorUtils.getColumnIndex(statement2, "episodeCount");
                        int colRawJson = CursorUtils.getColumnIndex(statement2, "rawJson");
                        int colMoodTags = CursorUtils.getColumnIndex(statement2, "moodTags");
                        int colMoodScores = CursorUtils.getColumnIndex(statement2, "moodScores");
                        int colMoodConfidence = CursorUtils.getColumnIndex(statement2, "moodConfidence");
                        int colUpdatedAt = CursorUtils.getColumnIndex(statement2, "updatedAt");
                        int colVersion = CursorUtils.getColumnIndex(statement2, "version");
                        ArrayList arrayList2 = new ArrayList();
                        // An empty result ends the loop at once and returns an empty list.
                        while (statement2.step()) {
                            MediaItemEntity mediaItemEntity2 = new MediaItemEntity();
                            // The three required text fields are set through setters with no null
                            // check; the nullable ones follow, each guarded by isNull.
                            mediaItemEntity2.setItemId(statement2.getText(colItemId));
                            mediaItemEntity2.setMediaType(statement2.getText(colMediaType));
                            mediaItemEntity2.setTitle(statement2.getText(colTitle));
                            if (statement2.isNull(colSubtitle)) {
                                mediaItemEntity2.subtitle = null;
                            } else {
                                mediaItemEntity2.subtitle = statement2.getText(colSubtitle);
                            }
                            if (statement2.isNull(colArtworkUrl)) {
                                mediaItemEntity2.artworkUrl = null;
                            } else {
                                mediaItemEntity2.artworkUrl = statement2.getText(colArtworkUrl);
                            }
                            if (statement2.isNull(colPlayableUrl)) {
                                mediaItemEntity2.playableUrl = null;
                            } else {
                                mediaItemEntity2.playableUrl = statement2.getText(colPlayableUrl);
                            }
                            if (statement2.isNull(colFeedUrl)) {
                                mediaItemEntity2.feedUrl = null;
                            } else {
                                mediaItemEntity2.feedUrl = statement2.getText(colFeedUrl);
                            }
                            if (statement2.isNull(colCountry)) {
                                mediaItemEntity2.country = null;
                            } else {
                                mediaItemEntity2.country = statement2.getText(colCountry);
                            }
                            if (statement2.isNull(colLanguage)) {
                                mediaItemEntity2.language = null;
                            } else {
                                mediaItemEntity2.language = statement2.getText(colLanguage);
                            }
                            if (statement2.isNull(colPrimaryGenre)) {
                                mediaItemEntity2.primaryGenre = null;
                            } else {
                                mediaItemEntity2.primaryGenre = statement2.getText(colPrimaryGenre);
                            }
                            if (statement2.isNull(colSecondaryGenres)) {
                                mediaItemEntity2.secondaryGenres = null;
                            } else {
                                mediaItemEntity2.secondaryGenres = statement2.getText(colSecondaryGenres);
                            }
                            if (statement2.isNull(colSourceType)) {
                                mediaItemEntity2.sourceType = null;
                            } else {
                                mediaItemEntity2.sourceType = statement2.getText(colSourceType);
                            }
                            if (statement2.isNull(colSourceStationId)) {
                                mediaItemEntity2.sourceStationId = null;
                            } else {
                                mediaItemEntity2.sourceStationId = statement2.getText(colSourceStationId);
                            }
                            // Narrowed from long to int in the same way as in kind 1; NULL stays
                            // null.
                            if (statement2.isNull(colEpisodeCount)) {
                                mediaItemEntity2.episodeCount = null;
                            } else {
                                mediaItemEntity2.episodeCount = Integer.valueOf((int) statement2.getLong(colEpisodeCount));
                            }
                            if (statement2.isNull(colRawJson)) {
                                mediaItemEntity2.rawJson = null;
                            } else {
                                mediaItemEntity2.rawJson = statement2.getText(colRawJson);
                            }
                            if (statement2.isNull(colMoodTags)) {
                                mediaItemEntity2.moodTags = null;
                            } else {
                                mediaItemEntity2.moodTags = statement2.getText(colMoodTags);
                            }
                            if (statement2.isNull(colMoodScores)) {
                                mediaItemEntity2.moodScores = null;
                            } else {
                                mediaItemEntity2.moodScores = statement2.getText(colMoodScores);
                            }
                            // These three columns are read without a null check, with the double
                            // narrowed to float.
                            mediaItemEntity2.moodConfidence = (float) statement2.getDouble(colMoodConfidence);
                            mediaItemEntity2.updatedAt = statement2.getLong(colUpdatedAt);
                            mediaItemEntity2.setVersion(statement2.getText(colVersion));
                            arrayList2.add(mediaItemEntity2);
                        }
                        return arrayList2;
                    } finally {
                        // Closes the statement on both a return and an exception.
                        statement2.close();
                    }
                case 3:
                    MediaQueryDao mediaQueryDao = (MediaQueryDao) obj;
                    // Passes limit first and the source key second, and returns the dao's result
                    // unchanged.
                    return mediaQueryDao.queryItems(this.limit, this.sourceKey);
                case 4:
                    MediaQueryDao mediaQueryDao2 = (MediaQueryDao) obj;
                    try {
                        // The dao's checked encoding and JSON exceptions are wrapped in
                        // IllegalStateException, with the original kept as the cause.
                        return mediaQueryDao2.queryJsonItems(this.limit, this.sourceKey);
                    } catch (java.io.UnsupportedEncodingException | org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                case 5:
                    MediaQueryDao mediaQueryDao3 = (MediaQueryDao) obj;
                    // Same argument order as kinds 3 and 4: limit, then the source key.
                    return mediaQueryDao3.queryItemsByKey(this.limit, this.sourceKey);
                default:
                    // Reached for every kind outside 0 to 5.
                    DatabaseConnection connection3 = (DatabaseConnection) obj;
                    // Reads the cached stations for one source key in ascending rowid order,
                    // returning at most limit rows.
                    String sql3 = "SELECT * FROM radio_station_cache WHERE sourceKey = ? ORDER BY rowid ASC LIMIT ?";
                    SqlStatement statement3 = connection3.prepare(sql3);
                    try {
                        // Parameter 1 is the source key and parameter 2 the row cap.
                        statement3.bindText(1, this.sourceKey);
                        statement3.bindLong(2, this.limit);
                        // The cache table's column names are used exactly as stored, and each
                        // index is resolved once before the loop.
                        int colStationId = CursorUtils.getColumnIndex(statement3, "stationId");
                        int colSourceKey = CursorUtils.getColumnIndex(statement3, "sourceKey");
                        int colLastUpdatedAt = CursorUtils.getColumnIndex(statement3, "lastUpdatedAt");
                        int colName = CursorUtils.getColumnIndex(statement3, "name");
                        int colBitrate = CursorUtils.getColumnIndex(statement3, "brbitrate");
                        int colQueryString = CursorUtils.getColumnIndex(statement3, "ctquerystring");
                        int colGenre = CursorUtils.getColumnIndex(statement3, "genre");
                        int colLanguageCode = CursorUtils.getColumnIndex(statement3, "lc");
                        int colMediaType = CursorUtils.getColumnIndex(statement3, "mt");
                        int colLogo = CursorUtils.getColumnIndex(statement3, "logo");
                        int colMediaLocation = CursorUtils.getColumnIndex(statement3, "ml");
                        int colVoteCount = CursorUtils.getColumnIndex(statement3, "voteCount");
                        int colClickCount = CursorUtils.getColumnIndex(statement3, "clickCount");
                        int colClickTrend = CursorUtils.getColumnIndex(statement3, "clickTrend");
                        int colGenre2 = CursorUtils.getColumnIndex(statement3, "genre2");
                        int colGenre3 = CursorUtils.getColumnIndex(statement3, "genre3");
                        int colContentStatus = CursorUtils.getColumnIndex(statement3, "cst");
                        int colUriString = CursorUtils.getColumnIndex(statement3, "uriString");
                        ArrayList arrayList3 = new ArrayList();
                        // Each step yields one new CachedPlaylistEntry, and no rows give an empty
                        // list.
                        while (statement3.step()) {
                            CachedPlaylistEntry cachedPlaylistEntry = new CachedPlaylistEntry();
                            // stationId, sourceKey and lastUpdatedAt are read directly with no
                            // null check; every other column is nullable and tested with isNull
                            // first.
                            cachedPlaylistEntry.stationId = statement3.getText(colStationId);
                            cachedPlaylistEntry.sourceKey = statement3.getText(colSourceKey);
                            cachedPlaylistEntry.lastUpdatedAt = statement3.getLong(colLastUpdatedAt);
                            // Each nullable text column maps SQL NULL to a Java null.
                            if (statement3.isNull(colName)) {
                                cachedPlaylistEntry.name = null;
                            } else {
                                cachedPlaylistEntry.name = statement3.getText(colName);
                            }
                            if (statement3.isNull(colBitrate)) {
                                cachedPlaylistEntry.brbitrate = null;
                            } else {
                                cachedPlaylistEntry.brbitrate = statement3.getText(colBitrate);
                            }
                            if (statement3.isNull(colQueryString)) {
                                cachedPlaylistEntry.ctquerystring = null;
                            } else {
                                cachedPlaylistEntry.ctquerystring = statement3.getText(colQueryString);
                            }
                            if (statement3.isNull(colGenre)) {
                                cachedPlaylistEntry.genre = null;
                            } else {
                                cachedPlaylistEntry.genre = statement3.getText(colGenre);
                            }
                            if (statement3.isNull(colLanguageCode)) {
                                cachedPlaylistEntry.lc = null;
                            } else {
                                cachedPlaylistEntry.lc = statement3.getText(colLanguageCode);
                            }
                            if (statement3.isNull(colMediaType)) {
                                cachedPlaylistEntry.mt = null;
                            } else {
                                cachedPlaylistEntry.mt = statement3.getText(colMediaType);
                            }
                            if (statement3.isNull(colLogo)) {
                                cachedPlaylistEntry.logo = null;
                            } else {
                                cachedPlaylistEntry.logo = statement3.getText(colLogo);
                            }
                            if (statement3.isNull(colMediaLocation)) {
                                cachedPlaylistEntry.ml = null;
                            } else {
                                cachedPlaylistEntry.ml = statement3.getText(colMediaLocation);
                            }
                            // voteCount, clickCount and clickTrend are each read as a long and
                            // narrowed to int, so values beyond the int range wrap; NULL stays
                            // null.
                            if (statement3.isNull(colVoteCount)) {
                                cachedPlaylistEntry.voteCount = null;
                            } else {
                                cachedPlaylistEntry.voteCount = Integer.valueOf((int) statement3.getLong(colVoteCount));
                            }
                            if (statement3.isNull(colClickCount)) {
                                cachedPlaylistEntry.clickCount = null;
                            } else {
                                cachedPlaylistEntry.clickCount = Integer.valueOf((int) statement3.getLong(colClickCount));
                            }
                            if (statement3.isNull(colClickTrend)) {
                                cachedPlaylistEntry.clickTrend = null;
                            } else {
                                cachedPlaylistEntry.clickTrend = Integer.valueOf((int) statement3.getLong(colClickTrend));
                            }
                            if (statement3.isNull(colGenre2)) {
                                cachedPlaylistEntry.genre2 = null;
                            } else {
                                cachedPlaylistEntry.genre2 = statement3.getText(colGenre2);
                            }
                            if (statement3.isNull(colGenre3)) {
                                cachedPlaylistEntry.genre3 = null;
                            } else {
                                cachedPlaylistEntry.genre3 = statement3.getText(colGenre3);
                            }
                            if (statement3.isNull(colContentStatus)) {
                                cachedPlaylistEntry.cst = null;
                            } else {
                                cachedPlaylistEntry.cst = statement3.getText(colContentStatus);
                            }
                            if (statement3.isNull(colUriString)) {
                                cachedPlaylistEntry.uriString = null;
                            } else {
                                cachedPlaylistEntry.uriString = statement3.getText(colUriString);
                            }
                            // Entries keep the rowid order from the query.
                            arrayList3.add(cachedPlaylistEntry);
                        }
                        return arrayList3;
                    } finally {
                        // Releases the statement whether the mapping finishes or throws.
                        statement3.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original Throwable, checked or not and unwrapped, so
            // this throw is never reached at runtime and only marks the branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails; at the call site T
        // is inferred as RuntimeException, which lets a checked exception pass through with no
        // throws clause.
        throw (T) thrown;
    }
}
