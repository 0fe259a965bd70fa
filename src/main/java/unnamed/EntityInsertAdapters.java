/*
 * Acts as a multi-table insert adapter for a SQLite store: each instance is fixed to one kind
 * code, createQuery returns the INSERT statement for that kind's table, and bind copies the fields
 * of one row object into that statement's numbered placeholders. The two switches use the same
 * kind values, so kind 0 pairs the browse3_items SQL with MediaItemEntity binding, and so on up to
 * kind 9, while every other value selects the radio_station_cache branch in both. Each placeholder
 * index in bind must line up with the column at that position in the matching query string, so the
 * two methods change together.
 */
package unnamed;

public final class EntityInsertAdapters extends AnimatorAttributes {
    /**
     * Set once in the constructor and final, this code picks both the table and the row type bind
     * expects; if the object handed to bind is not of that type, the cast at the top of its branch
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * No range check is made: 0 to 9 select a specific table, and any other int, for example 10 or
     * -1, behaves like the default radio_station_cache branch.
     */
    public EntityInsertAdapters(int i) {
        super();
        this.kind = i;
    }


    /**
     * Fills positional parameters starting at 1. Text columns that may be absent are tested for
     * null and get bindNull when missing, boxed Integer columns are unboxed and widened to long,
     * and the one boolean becomes 1 or 0. Each branch binds its columns in the order its
     * createQuery string lists them.
     */
    @Override
    public void bind(SqlStatement sQLitePreparedStatement, Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0, browse3_items: twenty placeholders. itemId, mediaType and title at 1 to
                // 3 are bound as text without a null test; positions 4 to 17 each test for null
                // first.
                MediaItemEntity mediaItemEntity = (MediaItemEntity) obj;
                // getClass() is called for its side effect: on a null statement or a null row it
                // throws NullPointerException, so a null argument fails here before any parameter
                // is bound. The same pair of calls opens every branch.
                sQLitePreparedStatement.getClass();
                mediaItemEntity.getClass();
                // Indexes are 1-based and fixed: itemId is 1 because it is the first column named
                // in the kind 0 query.
                sQLitePreparedStatement.bindText(1, mediaItemEntity.itemId);
                sQLitePreparedStatement.bindText(2, mediaItemEntity.mediaType);
                sQLitePreparedStatement.bindText(3, mediaItemEntity.title);
                // Each nullable string follows one pattern: null binds SQL NULL and any other
                // value, including an empty string, binds as text, so NULL and empty stay distinct
                // in the table.
                String subtitle = mediaItemEntity.subtitle;
                if (subtitle == null) {
                    sQLitePreparedStatement.bindNull(4);
                } else {
                    sQLitePreparedStatement.bindText(4, subtitle);
                }
                String artworkUrl = mediaItemEntity.artworkUrl;
                if (artworkUrl == null) {
                    sQLitePreparedStatement.bindNull(5);
                } else {
                    sQLitePreparedStatement.bindText(5, artworkUrl);
                }
                String playableUrl = mediaItemEntity.playableUrl;
                if (playableUrl == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, playableUrl);
                }
                String feedUrl = mediaItemEntity.feedUrl;
                if (feedUrl == null) {
                    sQLitePreparedStatement.bindNull(7);
                } else {
                    sQLitePreparedStatement.bindText(7, feedUrl);
                }
                String country = mediaItemEntity.country;
                if (country == null) {
                    sQLitePreparedStatement.bindNull(8);
                } else {
                    sQLitePreparedStatement.bindText(8, country);
                }
                String language = mediaItemEntity.language;
                if (language == null) {
                    sQLitePreparedStatement.bindNull(9);
                } else {
                    sQLitePreparedStatement.bindText(9, language);
                }
                String primaryGenre = mediaItemEntity.primaryGenre;
                if (primaryGenre == null) {
                    sQLitePreparedStatement.bindNull(10);
                } else {
                    sQLitePreparedStatement.bindText(10, primaryGenre);
                }
                String secondaryGenres = mediaItemEntity.secondaryGenres;
                if (secondaryGenres == null) {
                    sQLitePreparedStatement.bindNull(11);
                } else {
                    sQLitePreparedStatement.bindText(11, secondaryGenres);
                }
                String sourceType = mediaItemEntity.sourceType;
                if (sourceType == null) {
                    sQLitePreparedStatement.bindNull(12);
                } else {
                    sQLitePreparedStatement.bindText(12, sourceType);
                }
                String sourceStationId = mediaItemEntity.sourceStationId;
                if (sourceStationId == null) {
                    sQLitePreparedStatement.bindNull(13);
                } else {
                    sQLitePreparedStatement.bindText(13, sourceStationId);
                }
                // episodeCount is the one boxed number in this branch; when present it is unboxed
                // and widened for bindLong, so 42 becomes 42L, and when null the column gets NULL.
                Integer episodeCount = mediaItemEntity.episodeCount;
                if (episodeCount == null) {
                    sQLitePreparedStatement.bindNull(14);
                } else {
                    sQLitePreparedStatement.bindLong(14, episodeCount.intValue());
                }
                String rawJson = mediaItemEntity.rawJson;
                if (rawJson == null) {
                    sQLitePreparedStatement.bindNull(15);
                } else {
                    sQLitePreparedStatement.bindText(15, rawJson);
                }
                String moodTags = mediaItemEntity.moodTags;
                if (moodTags == null) {
                    sQLitePreparedStatement.bindNull(16);
                } else {
                    sQLitePreparedStatement.bindText(16, moodTags);
                }
                String moodScores = mediaItemEntity.moodScores;
                if (moodScores == null) {
                    sQLitePreparedStatement.bindNull(17);
                } else {
                    sQLitePreparedStatement.bindText(17, moodScores);
                }
                // The last three are bound without null tests: moodConfidence as a double at 18,
                // updatedAt as a long at 19 and version as text at 20, matching the tail of the
                // column list.
                sQLitePreparedStatement.bindDouble(18, mediaItemEntity.moodConfidence);
                sQLitePreparedStatement.bindLong(19, mediaItemEntity.updatedAt);
                sQLitePreparedStatement.bindText(20, mediaItemEntity.version);
                return;
            }

            case 1: {
                // Kind 1, browse3_source_items: seven placeholders, none null-tested. rank and
                // sourcePosition go through bindLong and score through bindDouble, at positions 3,
                // 5 and 4.
                RadioRowRecord radioRowRecord = (RadioRowRecord) obj;
                sQLitePreparedStatement.getClass();
                radioRowRecord.getClass();
                sQLitePreparedStatement.bindText(1, radioRowRecord.canonicalSourceKey);
                sQLitePreparedStatement.bindText(2, radioRowRecord.itemId);
                sQLitePreparedStatement.bindLong(3, radioRowRecord.rank);
                sQLitePreparedStatement.bindDouble(4, radioRowRecord.score);
                sQLitePreparedStatement.bindLong(5, radioRowRecord.sourcePosition);
                // Index 6 is the page column in the query; it is bound to the constant 0 instead
                // of a record field, so every row written by this branch has page 0.
                sQLitePreparedStatement.bindLong(6, 0);
                sQLitePreparedStatement.bindLong(7, radioRowRecord.updatedAt);
                return;
            }

            case 2: {
                // Kind 2, browse3_source_states: seven placeholders, with lastError at 6 the only
                // one that may become NULL.
                CacheMeta cacheMeta = (CacheMeta) obj;
                sQLitePreparedStatement.getClass();
                cacheMeta.getClass();
                // refreshedAt and ttlMs follow at 2 and 3, bound as longs with no null test.
                sQLitePreparedStatement.bindText(1, cacheMeta.canonicalSourceKey);
                sQLitePreparedStatement.bindLong(2, cacheMeta.refreshedAt);
                sQLitePreparedStatement.bindLong(3, cacheMeta.ttlMs);
                // SQLite has no boolean type, so endReached is stored as an integer: true binds 1L
                // and false binds 0L.
                sQLitePreparedStatement.bindLong(4, cacheMeta.endReached ? 1L : 0L);
                sQLitePreparedStatement.bindText(5, cacheMeta.version);
                String lastError = cacheMeta.lastError;
                if (lastError == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, lastError);
                }
                // cooldownUntil is bound as a long at 7, after lastError, to match the final
                // column of the query.
                sQLitePreparedStatement.bindLong(7, cacheMeta.cooldownUntil);
                return;
            }

            case 3: {
                // Kind 3, radio_category_cache: categoryKey and lastUpdatedAt are always bound,
                // and jsonData at 3 may be NULL.
                RadioCategoryCacheEntity radioCategoryCacheEntity = (RadioCategoryCacheEntity) obj;
                sQLitePreparedStatement.getClass();
                radioCategoryCacheEntity.getClass();
                sQLitePreparedStatement.bindText(1, radioCategoryCacheEntity.categoryKey);
                sQLitePreparedStatement.bindLong(2, radioCategoryCacheEntity.lastUpdatedAt);
                String jsonData = radioCategoryCacheEntity.jsonData;
                if (jsonData == null) {
                    sQLitePreparedStatement.bindNull(3);
                } else {
                    sQLitePreparedStatement.bindText(3, jsonData);
                }
                return;
            }

            case 4: {
                // Kind 4, radio_favorites: fifteen placeholders. stationId at 1 is bound directly;
                // positions 2 to 13 and 15 are null-tested text, and isManual at 14 is the only
                // numeric column.
                FavoriteRecord favoriteRecord = (FavoriteRecord) obj;
                sQLitePreparedStatement.getClass();
                favoriteRecord.getClass();
                sQLitePreparedStatement.bindText(1, favoriteRecord.stationId);
                // From here to uriString, each string is checked for null in the order of the
                // radio_favorites column list: name, brbitrate, ctquerystring, genre, lc, mt,
                // logo, ml, genre2, genre3, cst, uriString.
                String name = favoriteRecord.name;
                if (name == null) {
                    sQLitePreparedStatement.bindNull(2);
                } else {
                    sQLitePreparedStatement.bindText(2, name);
                }
                String brbitrate = favoriteRecord.brbitrate;
                if (brbitrate == null) {
                    sQLitePreparedStatement.bindNull(3);
                } else {
                    sQLitePreparedStatement.bindText(3, brbitrate);
                }
                String ctquerystring = favoriteRecord.ctquerystring;
                if (ctquerystring == null) {
                    sQLitePreparedStatement.bindNull(4);
                } else {
                    sQLitePreparedStatement.bindText(4, ctquerystring);
                }
                String genre = favoriteRecord.genre;
                if (genre == null) {
                    sQLitePreparedStatement.bindNull(5);
                } else {
                    sQLitePreparedStatement.bindText(5, genre);
                }
                String lc = favoriteRecord.lc;
                if (lc == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, lc);
                }
                String mt = favoriteRecord.mt;
                if (mt == null) {
                    sQLitePreparedStatement.bindNull(7);
                } else {
                    sQLitePreparedStatement.bindText(7, mt);
                }
                String logo = favoriteRecord.logo;
                if (logo == null) {
                    sQLitePreparedStatement.bindNull(8);
                } else {
                    sQLitePreparedStatement.bindText(8, logo);
                }
                String ml = favoriteRecord.ml;
                if (ml == null) {
                    sQLitePreparedStatement.bindNull(9);
                } else {
                    sQLitePreparedStatement.bindText(9, ml);
                }
                String genre2 = favoriteRecord.genre2;
                if (genre2 == null) {
                    sQLitePreparedStatement.bindNull(10);
                } else {
                    sQLitePreparedStatement.bindText(10, genre2);
                }
                String genre3 = favoriteRecord.genre3;
                if (genre3 == null) {
                    sQLitePreparedStatement.bindNull(11);
                } else {
                    sQLitePreparedStatement.bindText(11, genre3);
                }
                String cst = favoriteRecord.cst;
                if (cst == null) {
                    sQLitePreparedStatement.bindNull(12);
                } else {
                    sQLitePreparedStatement.bindText(12, cst);
                }
                String uriString = favoriteRecord.uriString;
                if (uriString == null) {
                    sQLitePreparedStatement.bindNull(13);
                } else {
                    sQLitePreparedStatement.bindText(13, uriString);
                }
                // isManual sits between uriString and urlstation in the column list, so it must
                // stay at 14; moving it would shift urlstation onto the wrong column.
                sQLitePreparedStatement.bindLong(14, favoriteRecord.isManual);
                String urlstation = favoriteRecord.urlstation;
                if (urlstation == null) {
                    sQLitePreparedStatement.bindNull(15);
                } else {
                    sQLitePreparedStatement.bindText(15, urlstation);
                }
                return;
            }

            case 5: {
                // Kind 5, radio_search: the same station fields and indexes as kind 4 for
                // positions 1 to 13, but it stops at uriString with no isManual or urlstation,
                // giving thirteen placeholders.
                RadioSearchEntity radioSearchEntity = (RadioSearchEntity) obj;
                sQLitePreparedStatement.getClass();
                radioSearchEntity.getClass();
                sQLitePreparedStatement.bindText(1, radioSearchEntity.stationId);
                // Null checks run in the same order and at the same indexes as in kind 4, so a
                // field such as genre lands at 5 in both tables.
                String name = radioSearchEntity.name;
                if (name == null) {
                    sQLitePreparedStatement.bindNull(2);
                } else {
                    sQLitePreparedStatement.bindText(2, name);
                }
                String brbitrate = radioSearchEntity.brbitrate;
                if (brbitrate == null) {
                    sQLitePreparedStatement.bindNull(3);
                } else {
                    sQLitePreparedStatement.bindText(3, brbitrate);
                }
                String ctquerystring = radioSearchEntity.ctquerystring;
                if (ctquerystring == null) {
                    sQLitePreparedStatement.bindNull(4);
                } else {
                    sQLitePreparedStatement.bindText(4, ctquerystring);
                }
                String genre = radioSearchEntity.genre;
                if (genre == null) {
                    sQLitePreparedStatement.bindNull(5);
                } else {
                    sQLitePreparedStatement.bindText(5, genre);
                }
                String lc = radioSearchEntity.lc;
                if (lc == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, lc);
                }
                String mt = radioSearchEntity.mt;
                if (mt == null) {
                    sQLitePreparedStatement.bindNull(7);
                } else {
                    sQLitePreparedStatement.bindText(7, mt);
                }
                String logo = radioSearchEntity.logo;
                if (logo == null) {
                    sQLitePreparedStatement.bindNull(8);
                } else {
                    sQLitePreparedStatement.bindText(8, logo);
                }
                String ml = radioSearchEntity.ml;
                if (ml == null) {
                    sQLitePreparedStatement.bindNull(9);
                } else {
                    sQLitePreparedStatement.bindText(9, ml);
                }
                String genre2 = radioSearchEntity.genre2;
                if (genre2 == null) {
                    sQLitePreparedStatement.bindNull(10);
                } else {
                    sQLitePreparedStatement.bindText(10, genre2);
                }
                String genre3 = radioSearchEntity.genre3;
                if (genre3 == null) {
                    sQLitePreparedStatement.bindNull(11);
                } else {
                    sQLitePreparedStatement.bindText(11, genre3);
                }
                String cst = radioSearchEntity.cst;
                if (cst == null) {
                    sQLitePreparedStatement.bindNull(12);
                } else {
                    sQLitePreparedStatement.bindText(12, cst);
                }
                String uriString = radioSearchEntity.uriString;
                if (uriString == null) {
                    sQLitePreparedStatement.bindNull(13);
                } else {
                    sQLitePreparedStatement.bindText(13, uriString);
                }
                return;
            }

            case 6: {
                // Kind 6, radio_current_station: the first placeholder takes the record's key
                // field, and stationid is bound at 6 between genre and lc, which moves every later
                // field up by one compared with kind 4; for example lc binds at 7 here but at 6
                // there, and uriString at 14 instead of 13.
                RadioStationRecord radioStationRecord = (RadioStationRecord) obj;
                sQLitePreparedStatement.getClass();
                radioStationRecord.getClass();
                sQLitePreparedStatement.bindText(1, radioStationRecord.key);
                String name = radioStationRecord.name;
                if (name == null) {
                    sQLitePreparedStatement.bindNull(2);
                } else {
                    sQLitePreparedStatement.bindText(2, name);
                }
                String brbitrate = radioStationRecord.brbitrate;
                if (brbitrate == null) {
                    sQLitePreparedStatement.bindNull(3);
                } else {
                    sQLitePreparedStatement.bindText(3, brbitrate);
                }
                String ctquerystring = radioStationRecord.ctquerystring;
                if (ctquerystring == null) {
                    sQLitePreparedStatement.bindNull(4);
                } else {
                    sQLitePreparedStatement.bindText(4, ctquerystring);
                }
                String genre = radioStationRecord.genre;
                if (genre == null) {
                    sQLitePreparedStatement.bindNull(5);
                } else {
                    sQLitePreparedStatement.bindText(5, genre);
                }
                // stationid, lowercase here, is a separate field from the key bound at 1; both are
                // written, and stationid may be NULL while key is bound without a test.
                String stationid = radioStationRecord.stationid;
                if (stationid == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, stationid);
                }
                String lc = radioStationRecord.lc;
                if (lc == null) {
                    sQLitePreparedStatement.bindNull(7);
                } else {
                    sQLitePreparedStatement.bindText(7, lc);
                }
                String mt = radioStationRecord.mt;
                if (mt == null) {
                    sQLitePreparedStatement.bindNull(8);
                } else {
                    sQLitePreparedStatement.bindText(8, mt);
                }
                String logo = radioStationRecord.logo;
                if (logo == null) {
                    sQLitePreparedStatement.bindNull(9);
                } else {
                    sQLitePreparedStatement.bindText(9, logo);
                }
                String ml = radioStationRecord.ml;
                if (ml == null) {
                    sQLitePreparedStatement.bindNull(10);
                } else {
                    sQLitePreparedStatement.bindText(10, ml);
                }
                String genre2 = radioStationRecord.genre2;
                if (genre2 == null) {
                    sQLitePreparedStatement.bindNull(11);
                } else {
                    sQLitePreparedStatement.bindText(11, genre2);
                }
                String genre3 = radioStationRecord.genre3;
                if (genre3 == null) {
                    sQLitePreparedStatement.bindNull(12);
                } else {
                    sQLitePreparedStatement.bindText(12, genre3);
                }
                String cst = radioStationRecord.cst;
                if (cst == null) {
                    sQLitePreparedStatement.bindNull(13);
                } else {
                    sQLitePreparedStatement.bindText(13, cst);
                }
                String uriString = radioStationRecord.uriString;
                if (uriString == null) {
                    sQLitePreparedStatement.bindNull(14);
                } else {
                    sQLitePreparedStatement.bindText(14, uriString);
                }
                return;
            }

            case 7: {
                // Kind 7, radio_playlist: id is bound as a long without a null test, and the SQL
                // turns an id of 0 into NULL; only name is checked for null here.
                PlaylistItem playlistItem = (PlaylistItem) obj;
                sQLitePreparedStatement.getClass();
                playlistItem.getClass();
                // id is bound even when it is 0; the nullif in the query, not this code, turns 0
                // into NULL.
                sQLitePreparedStatement.bindLong(1, playlistItem.id);
                String name = playlistItem.name;
                if (name == null) {
                    sQLitePreparedStatement.bindNull(2);
                } else {
                    sQLitePreparedStatement.bindText(2, name);
                }
                sQLitePreparedStatement.bindLong(3, playlistItem.createdAt);
                return;
            }

            case 8: {
                // Kind 8, radio_playlist_item: the playlist id, station id and position, all bound
                // without null tests, into a query that ignores conflicts rather than replacing
                // rows.
                PlaylistEntryRow playlistEntryRow = (PlaylistEntryRow) obj;
                sQLitePreparedStatement.getClass();
                playlistEntryRow.getClass();
                // playlistId and position are bound as longs and stationId as text, at 1 to 3 in
                // column order.
                sQLitePreparedStatement.bindLong(1, playlistEntryRow.playlistId);
                sQLitePreparedStatement.bindText(2, playlistEntryRow.stationId);
                sQLitePreparedStatement.bindLong(3, playlistEntryRow.position);
                return;
            }

            case 9: {
                // Kind 9, radio_recently_played: two placeholders, the station id as text and
                // playedAt as a long.
                RecentStationRecord recentStationRecord = (RecentStationRecord) obj;
                sQLitePreparedStatement.getClass();
                recentStationRecord.getClass();
                sQLitePreparedStatement.bindText(1, recentStationRecord.stationId);
                sQLitePreparedStatement.bindLong(2, recentStationRecord.playedAt);
                return;
            }

            default: {
                // Reached for every kind outside 0 to 9, so obj must then be a CachedPlaylistEntry
                // for radio_station_cache, eighteen placeholders. stationId, sourceKey and
                // lastUpdatedAt at 1 to 3 are bound without null tests.
                CachedPlaylistEntry cachedPlaylistEntry = (CachedPlaylistEntry) obj;
                sQLitePreparedStatement.getClass();
                cachedPlaylistEntry.getClass();
                sQLitePreparedStatement.bindText(1, cachedPlaylistEntry.stationId);
                sQLitePreparedStatement.bindText(2, cachedPlaylistEntry.sourceKey);
                sQLitePreparedStatement.bindLong(3, cachedPlaylistEntry.lastUpdatedAt);
                // From name at 4 to ml at 11 the station strings follow the same null-to-NULL
                // pattern, two places later than in kind 4 because sourceKey and lastUpdatedAt sit
                // before them; for example name binds at 4 here and at 2 there.
                String name = cachedPlaylistEntry.name;
                if (name == null) {
                    sQLitePreparedStatement.bindNull(4);
                } else {
                    sQLitePreparedStatement.bindText(4, name);
                }
                String brbitrate = cachedPlaylistEntry.brbitrate;
                if (brbitrate == null) {
                    sQLitePreparedStatement.bindNull(5);
                } else {
                    sQLitePreparedStatement.bindText(5, brbitrate);
                }
                String ctquerystring = cachedPlaylistEntry.ctquerystring;
                if (ctquerystring == null) {
                    sQLitePreparedStatement.bindNull(6);
                } else {
                    sQLitePreparedStatement.bindText(6, ctquerystring);
                }
                String genre = cachedPlaylistEntry.genre;
                if (genre == null) {
                    sQLitePreparedStatement.bindNull(7);
                } else {
                    sQLitePreparedStatement.bindText(7, genre);
                }
                String lc = cachedPlaylistEntry.lc;
                if (lc == null) {
                    sQLitePreparedStatement.bindNull(8);
                } else {
                    sQLitePreparedStatement.bindText(8, lc);
                }
                String mt = cachedPlaylistEntry.mt;
                if (mt == null) {
                    sQLitePreparedStatement.bindNull(9);
                } else {
                    sQLitePreparedStatement.bindText(9, mt);
                }
                String logo = cachedPlaylistEntry.logo;
                if (logo == null) {
                    sQLitePreparedStatement.bindNull(10);
                } else {
                    sQLitePreparedStatement.bindText(10, logo);
                }
                String ml = cachedPlaylistEntry.ml;
                if (ml == null) {
                    sQLitePreparedStatement.bindNull(11);
                } else {
                    sQLitePreparedStatement.bindText(11, ml);
                }
                // voteCount, clickCount and clickTrend at 12 to 14 are boxed Integers: null binds
                // NULL, and a value is unboxed and widened for bindLong, for example clickTrend -3
                // binds as -3L.
                Integer voteCount = cachedPlaylistEntry.voteCount;
                if (voteCount == null) {
                    sQLitePreparedStatement.bindNull(12);
                } else {
                    sQLitePreparedStatement.bindLong(12, voteCount.intValue());
                }
                Integer clickCount = cachedPlaylistEntry.clickCount;
                if (clickCount == null) {
                    sQLitePreparedStatement.bindNull(13);
                } else {
                    sQLitePreparedStatement.bindLong(13, clickCount.intValue());
                }
                Integer clickTrend = cachedPlaylistEntry.clickTrend;
                if (clickTrend == null) {
                    sQLitePreparedStatement.bindNull(14);
                } else {
                    sQLitePreparedStatement.bindLong(14, clickTrend.intValue());
                }
                // genre2, genre3, cst and uriString follow the count columns at 15 to 18, each
                // null-tested.
                String genre2 = cachedPlaylistEntry.genre2;
                if (genre2 == null) {
                    sQLitePreparedStatement.bindNull(15);
                } else {
                    sQLitePreparedStatement.bindText(15, genre2);
                }
                String genre3 = cachedPlaylistEntry.genre3;
                if (genre3 == null) {
                    sQLitePreparedStatement.bindNull(16);
                } else {
                    sQLitePreparedStatement.bindText(16, genre3);
                }
                String cst = cachedPlaylistEntry.cst;
                if (cst == null) {
                    sQLitePreparedStatement.bindNull(17);
                } else {
                    sQLitePreparedStatement.bindText(17, cst);
                }
                // uriString at 18 is the final placeholder; this branch has no return statement
                // and simply reaches the end of the method.
                String uriString = cachedPlaylistEntry.uriString;
                if (uriString == null) {
                    sQLitePreparedStatement.bindNull(18);
                } else {
                    sQLitePreparedStatement.bindText(18, uriString);
                }
            }
        }
    }

    /**
     * Returns a constant SQL string for the kind. Every kind except 8 uses INSERT OR REPLACE, so
     * in SQLite an insert that breaks a uniqueness constraint deletes the conflicting row and
     * writes the new one. Each column list is written in the same order as the indexes bind uses
     * for that kind.
     */
    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // Twenty columns, one per index bound in kind 0; moodConfidence, updatedAt and
                // version come last.
                return "INSERT OR REPLACE INTO `browse3_items` (`itemId`,`mediaType`,`title`,`subtitle`,`artworkUrl`,`playableUrl`,`feedUrl`,`country`,`language`,`primaryGenre`,`secondaryGenres`,`sourceType`,`sourceStationId`,`episodeCount`,`rawJson`,`moodTags`,`moodScores`,`moodConfidence`,`updatedAt`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Lists page as the sixth column, which bind always fills with 0.
                return "INSERT OR REPLACE INTO `browse3_source_items` (`canonicalSourceKey`,`itemId`,`rank`,`score`,`sourcePosition`,`page`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `browse3_source_states` (`canonicalSourceKey`,`refreshedAt`,`ttlMs`,`endReached`,`version`,`lastError`,`cooldownUntil`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `radio_category_cache` (`categoryKey`,`lastUpdatedAt`,`jsonData`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `radio_favorites` (`stationId`,`name`,`brbitrate`,`ctquerystring`,`genre`,`lc`,`mt`,`logo`,`ml`,`genre2`,`genre3`,`cst`,`uriString`,`isManual`,`urlstation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `radio_search` (`stationId`,`name`,`brbitrate`,`ctquerystring`,`genre`,`lc`,`mt`,`logo`,`ml`,`genre2`,`genre3`,`cst`,`uriString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `radio_current_station` (`key`,`name`,`brbitrate`,`ctquerystring`,`genre`,`stationid`,`lc`,`mt`,`logo`,`ml`,`genre2`,`genre3`,`cst`,`uriString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise, so
                // a PlaylistItem with id 0 writes NULL to id while id 7 writes 7.
                return "INSERT OR REPLACE INTO `radio_playlist` (`id`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?)";
            case 8:
                // Kind 8 alone uses INSERT OR IGNORE: a row that would break a constraint is
                // skipped and the existing row is kept unchanged.
                return "INSERT OR IGNORE INTO `radio_playlist_item` (`playlistId`,`stationId`,`position`) VALUES (?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `radio_recently_played` (`stationId`,`playedAt`) VALUES (?,?)";
            default:
                // Used for every kind other than 0 to 9, matching the default branch of bind; its
                // eighteen columns put voteCount, clickCount and clickTrend between ml and genre2.
                return "INSERT OR REPLACE INTO `radio_station_cache` (`stationId`,`sourceKey`,`lastUpdatedAt`,`name`,`brbitrate`,`ctquerystring`,`genre`,`lc`,`mt`,`logo`,`ml`,`voteCount`,`clickCount`,`clickTrend`,`genre2`,`genre3`,`cst`,`uriString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

}
