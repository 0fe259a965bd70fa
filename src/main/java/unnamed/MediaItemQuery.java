/*
 * Maps rows from a prepared SQL query into MediaItemEntity objects, or reads one integer from a
 * statement, depending on a mode fixed at construction. invoke receives either a
 * DatabaseConnection (modes 0 to 5) or an already-prepared SqlStatement (any other mode). Given a
 * connection, it prepares the binding's SQL, lets the binding's binder act on the statement, then
 * steps through the rows. Modes 0, 1 and 2 run the row mapping inline, and modes 3, 4 and 5
 * delegate to three private helpers whose bodies match it. The mapping paths close the statement
 * in a finally block around the row loop, and any throwable escapes invoke unwrapped.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Implements OneArgFunction, so a caller passes one argument and gets an Object back; what that
 * argument must be depends on mode. Both fields are final, so one instance always runs the same
 * mode against the same binding.
 */
public final class MediaItemQuery implements OneArgFunction {
    /**
     * Selects the branch in invoke. Values 0 to 5 map rows into a list of MediaItemEntity, and any
     * other value reads a single integer from the first column. There is no range check, so
     * out-of-range values land in the default branch.
     */
    public final int mode;
    /**
     * Supplies the SQL text prepared in modes 0 to 5 and the binder invoked on the statement in
     * every mode. It is read on each invoke and never replaced.
     */
    public final RawQueryBinding binding;

    /**
     * Takes the binding first and the mode second, the reverse of the field order. Swapping them
     * at a call site does not compile, because the two types differ.
     */
    public MediaItemQuery(RawQueryBinding request, int modeArg) {
        this.mode = modeArg;
        this.binding = request;
    }

    /**
     * Target of mode 3. Prepares binding.sql on the given connection, lets the binder act on the
     * statement, and turns each row into a MediaItemEntity, returning the list typed as Object. An
     * empty result set yields an empty list, not null. Checked exceptions are declared here, and
     * invoke's catch rethrows them unchanged.
     */
    private final Object readItemList(Object input) throws Exception {
        DatabaseConnection db = (DatabaseConnection) input;
        // Dereferences the cast input, so a null connection throws NullPointerException here,
        // before any SQL is prepared. A non-null argument of another type has already failed the
        // cast with ClassCastException.
        db.getClass();
        RawQueryBinding binding = this.binding;
        // The statement is created before the try, so the finally below only ever closes a
        // statement that exists.
        SqlStatement reader = db.prepare(binding.sql);
        // Runs before the first step, so whatever the binder does to the statement takes effect
        // before any row is read.
        binding.binder.invoke(reader);
        ArrayList items;
        try {
            // Each column index is resolved by name once, ahead of the loop, so every row reads by
            // integer position. Twenty names are looked up here, one per entity field mapped
            // below.
            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
            // Built fresh on each call and returned to the caller. Rows appear in the order step
            // produces them.
            items = new ArrayList<>();
            // step advances to the next row and reports whether one exists. For a query with no
            // rows, the loop body never runs and the list stays empty.
            while (reader.step()) {
                MediaItemEntity item = new MediaItemEntity();
                // itemId, mediaType and title go through setters and are read with no isNull
                // check, unlike the optional text columns that follow.
                item.setItemId(reader.getText(itemIdColumn));
                item.setMediaType(reader.getText(mediaTypeColumn));
                item.setTitle(reader.getText(titleColumn));
                // Optional text columns all follow one pattern: isNull is tested first, and the
                // field is set to null explicitly, otherwise the text is read. A NULL column
                // therefore always yields a null field rather than whatever getText would return
                // for it.
                if (reader.isNull(subtitleColumn)) {
                    item.subtitle = null;
                } else {
                    item.subtitle = reader.getText(subtitleColumn);
                }
                if (reader.isNull(artworkUrlColumn)) {
                    item.artworkUrl = null;
                } else {
                    item.artworkUrl = reader.getText(artworkUrlColumn);
                }
                if (reader.isNull(playableUrlColumn)) {
                    item.playableUrl = null;
                } else {
                    item.playableUrl = reader.getText(playableUrlColumn);
                }
                if (reader.isNull(feedUrlColumn)) {
                    item.feedUrl = null;
                } else {
                    item.feedUrl = reader.getText(feedUrlColumn);
                }
                if (reader.isNull(countryColumn)) {
                    item.country = null;
                } else {
                    item.country = reader.getText(countryColumn);
                }
                if (reader.isNull(languageColumn)) {
                    item.language = null;
                } else {
                    item.language = reader.getText(languageColumn);
                }
                if (reader.isNull(primaryGenreColumn)) {
                    item.primaryGenre = null;
                } else {
                    item.primaryGenre = reader.getText(primaryGenreColumn);
                }
                if (reader.isNull(secondaryGenresColumn)) {
                    item.secondaryGenres = null;
                } else {
                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                }
                if (reader.isNull(sourceTypeColumn)) {
                    item.sourceType = null;
                } else {
                    item.sourceType = reader.getText(sourceTypeColumn);
                }
                if (reader.isNull(sourceStationIdColumn)) {
                    item.sourceStationId = null;
                } else {
                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                }
                // episodeCount is a nullable reference field. NULL stays null; otherwise the
                // 64-bit value is narrowed to int and boxed. The cast keeps the low 32 bits, so 12
                // stays 12, but 5,000,000,000 would become 705,032,704.
                if (reader.isNull(episodeCountColumn)) {
                    item.episodeCount = null;
                } else {
                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                }
                if (reader.isNull(rawJsonColumn)) {
                    item.rawJson = null;
                } else {
                    item.rawJson = reader.getText(rawJsonColumn);
                }
                if (reader.isNull(moodTagsColumn)) {
                    item.moodTags = null;
                } else {
                    item.moodTags = reader.getText(moodTagsColumn);
                }
                if (reader.isNull(moodScoresColumn)) {
                    item.moodScores = null;
                } else {
                    item.moodScores = reader.getText(moodScoresColumn);
                }
                // moodConfidence, updatedAt and version have no isNull check. The stored double is
                // narrowed to float, which keeps roughly seven significant digits.
                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                item.updatedAt = reader.getLong(updatedAtColumn);
                // version is set last, after all the direct field writes. The entity is added to
                // the list only once it is fully populated.
                item.setVersion(reader.getText(versionColumn));
                items.add(item);
            }
        } finally {
            // Closing in finally releases the statement whether the loop completes or a column
            // read throws, and the close happens before the list is returned.
            reader.close();
        }
        // items is definitely assigned here, because the try either completes after assigning it
        // or throws past this return.
        return items;
    }

    /**
     * Target of mode 4. Its body matches readItemList step for step and reads the same twenty
     * columns, so a change to the mapping has to be made in each copy to keep the modes in
     * agreement.
     */
    private final Object readItemListSecond(Object input) throws Exception {
        DatabaseConnection db = (DatabaseConnection) input;
        db.getClass();
        RawQueryBinding binding = this.binding;
        // Prepared from the same binding.sql as the other mapping modes, so modes 3, 4 and 5
        // differ only in which method runs, not in the query.
        SqlStatement reader = db.prepare(binding.sql);
        binding.binder.invoke(reader);
        ArrayList items;
        try {
            // Column positions are resolved by name before any row is read, and each field below
            // is read through its own index.
            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
            items = new ArrayList<>();
            // One new entity per stepped row; rows keep the order in which the statement yields
            // them.
            while (reader.step()) {
                MediaItemEntity item = new MediaItemEntity();
                item.setItemId(reader.getText(itemIdColumn));
                item.setMediaType(reader.getText(mediaTypeColumn));
                item.setTitle(reader.getText(titleColumn));
                if (reader.isNull(subtitleColumn)) {
                    item.subtitle = null;
                } else {
                    item.subtitle = reader.getText(subtitleColumn);
                }
                if (reader.isNull(artworkUrlColumn)) {
                    item.artworkUrl = null;
                } else {
                    item.artworkUrl = reader.getText(artworkUrlColumn);
                }
                if (reader.isNull(playableUrlColumn)) {
                    item.playableUrl = null;
                } else {
                    item.playableUrl = reader.getText(playableUrlColumn);
                }
                if (reader.isNull(feedUrlColumn)) {
                    item.feedUrl = null;
                } else {
                    item.feedUrl = reader.getText(feedUrlColumn);
                }
                if (reader.isNull(countryColumn)) {
                    item.country = null;
                } else {
                    item.country = reader.getText(countryColumn);
                }
                if (reader.isNull(languageColumn)) {
                    item.language = null;
                } else {
                    item.language = reader.getText(languageColumn);
                }
                if (reader.isNull(primaryGenreColumn)) {
                    item.primaryGenre = null;
                } else {
                    item.primaryGenre = reader.getText(primaryGenreColumn);
                }
                if (reader.isNull(secondaryGenresColumn)) {
                    item.secondaryGenres = null;
                } else {
                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                }
                if (reader.isNull(sourceTypeColumn)) {
                    item.sourceType = null;
                } else {
                    item.sourceType = reader.getText(sourceTypeColumn);
                }
                if (reader.isNull(sourceStationIdColumn)) {
                    item.sourceStationId = null;
                } else {
                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                }
                // Same narrowing as in the other copies: a stored -1 stays -1, while anything
                // outside the int range wraps.
                if (reader.isNull(episodeCountColumn)) {
                    item.episodeCount = null;
                } else {
                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                }
                if (reader.isNull(rawJsonColumn)) {
                    item.rawJson = null;
                } else {
                    item.rawJson = reader.getText(rawJsonColumn);
                }
                if (reader.isNull(moodTagsColumn)) {
                    item.moodTags = null;
                } else {
                    item.moodTags = reader.getText(moodTagsColumn);
                }
                if (reader.isNull(moodScoresColumn)) {
                    item.moodScores = null;
                } else {
                    item.moodScores = reader.getText(moodScoresColumn);
                }
                // These three columns have no null guard here either.
                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                item.updatedAt = reader.getLong(updatedAtColumn);
                item.setVersion(reader.getText(versionColumn));
                items.add(item);
            }
        } finally {
            // Released in finally, as in readItemList.
            reader.close();
        }
        return items;
    }

    /**
     * Target of mode 5, the third copy of the row mapping. It returns the list typed as Object,
     * and invoke passes it straight back.
     */
    private final Object readItemListThird(Object input) throws Exception {
        DatabaseConnection db = (DatabaseConnection) input;
        db.getClass();
        RawQueryBinding binding = this.binding;
        // Preparation comes before the try, so the finally below closes only a statement that was
        // created successfully.
        SqlStatement reader = db.prepare(binding.sql);
        binding.binder.invoke(reader);
        ArrayList items;
        try {
            // Twenty lookups, one per entity field mapped below.
            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
            items = new ArrayList<>();
            // The loop ends as soon as step reports no further row.
            while (reader.step()) {
                MediaItemEntity item = new MediaItemEntity();
                // The required fields are read without a NULL test.
                item.setItemId(reader.getText(itemIdColumn));
                item.setMediaType(reader.getText(mediaTypeColumn));
                item.setTitle(reader.getText(titleColumn));
                if (reader.isNull(subtitleColumn)) {
                    item.subtitle = null;
                } else {
                    item.subtitle = reader.getText(subtitleColumn);
                }
                if (reader.isNull(artworkUrlColumn)) {
                    item.artworkUrl = null;
                } else {
                    item.artworkUrl = reader.getText(artworkUrlColumn);
                }
                if (reader.isNull(playableUrlColumn)) {
                    item.playableUrl = null;
                } else {
                    item.playableUrl = reader.getText(playableUrlColumn);
                }
                if (reader.isNull(feedUrlColumn)) {
                    item.feedUrl = null;
                } else {
                    item.feedUrl = reader.getText(feedUrlColumn);
                }
                if (reader.isNull(countryColumn)) {
                    item.country = null;
                } else {
                    item.country = reader.getText(countryColumn);
                }
                if (reader.isNull(languageColumn)) {
                    item.language = null;
                } else {
                    item.language = reader.getText(languageColumn);
                }
                if (reader.isNull(primaryGenreColumn)) {
                    item.primaryGenre = null;
                } else {
                    item.primaryGenre = reader.getText(primaryGenreColumn);
                }
                if (reader.isNull(secondaryGenresColumn)) {
                    item.secondaryGenres = null;
                } else {
                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                }
                if (reader.isNull(sourceTypeColumn)) {
                    item.sourceType = null;
                } else {
                    item.sourceType = reader.getText(sourceTypeColumn);
                }
                if (reader.isNull(sourceStationIdColumn)) {
                    item.sourceStationId = null;
                } else {
                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                }
                // A NULL episodeCount maps to null, not 0, so callers that unbox it need to test
                // for null first.
                if (reader.isNull(episodeCountColumn)) {
                    item.episodeCount = null;
                } else {
                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                }
                if (reader.isNull(rawJsonColumn)) {
                    item.rawJson = null;
                } else {
                    item.rawJson = reader.getText(rawJsonColumn);
                }
                if (reader.isNull(moodTagsColumn)) {
                    item.moodTags = null;
                } else {
                    item.moodTags = reader.getText(moodTagsColumn);
                }
                if (reader.isNull(moodScoresColumn)) {
                    item.moodScores = null;
                } else {
                    item.moodScores = reader.getText(moodScoresColumn);
                }
                // updatedAt is copied as a full long, with no conversion.
                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                item.updatedAt = reader.getLong(updatedAtColumn);
                item.setVersion(reader.getText(versionColumn));
                items.add(item);
            }
        } finally {
            // Closed before returning, even when a getter throws.
            reader.close();
        }
        return items;
    }

    /**
     * Single entry point. It dispatches on mode, returning a List of MediaItemEntity for modes 0
     * to 5 or a boxed Integer otherwise. The return type is Object, so callers cast according to
     * the mode they constructed with. No checked exception is declared, even though the helpers
     * throw Exception; the catch below passes every throwable through unchanged.
     */
    @Override
    public final Object invoke(Object input) {
        // Wraps the whole switch, so checked exceptions from the helper methods can leave a method
        // whose signature declares none.
        try {
            int mode = this.mode;
            RawQueryBinding binding = this.binding;
            // Branching is by mode alone; the input's runtime type is never inspected. Pairing a
            // mode with an input that is not the type its branch casts to throws
            // ClassCastException at that cast.
            switch (mode) {
                // Mode 0 runs the row mapping inline rather than delegating, and produces the same
                // kind of list readItemList builds.
                case 0:
                    {
                        // The connection is cast and null-checked before prepare, as in the
                        // helpers.
                        DatabaseConnection db = (DatabaseConnection) input;
                        db.getClass();
                        SqlStatement reader = db.prepare(binding.sql);
                        // The binder runs before the column lookups and the first step.
                        binding.binder.invoke(reader);
                        ArrayList items;
                        try {
                            // The indices stay fixed for the whole loop; only step changes which
                            // row they address.
                            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
                            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
                            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
                            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
                            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
                            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
                            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
                            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
                            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
                            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
                            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
                            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
                            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
                            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
                            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
                            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
                            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
                            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
                            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
                            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
                            items = new ArrayList<>();
                            // Each true from step yields one new entity, and no entity object is
                            // reused across rows.
                            while (reader.step()) {
                                MediaItemEntity item = new MediaItemEntity();
                                item.setItemId(reader.getText(itemIdColumn));
                                item.setMediaType(reader.getText(mediaTypeColumn));
                                item.setTitle(reader.getText(titleColumn));
                                // Every optional column sets its field on both branches, so each
                                // field is written exactly once per row.
                                if (reader.isNull(subtitleColumn)) {
                                    item.subtitle = null;
                                } else {
                                    item.subtitle = reader.getText(subtitleColumn);
                                }
                                if (reader.isNull(artworkUrlColumn)) {
                                    item.artworkUrl = null;
                                } else {
                                    item.artworkUrl = reader.getText(artworkUrlColumn);
                                }
                                if (reader.isNull(playableUrlColumn)) {
                                    item.playableUrl = null;
                                } else {
                                    item.playableUrl = reader.getText(playableUrlColumn);
                                }
                                if (reader.isNull(feedUrlColumn)) {
                                    item.feedUrl = null;
                                } else {
                                    item.feedUrl = reader.getText(feedUrlColumn);
                                }
                                if (reader.isNull(countryColumn)) {
                                    item.country = null;
                                } else {
                                    item.country = reader.getText(countryColumn);
                                }
                                if (reader.isNull(languageColumn)) {
                                    item.language = null;
                                } else {
                                    item.language = reader.getText(languageColumn);
                                }
                                if (reader.isNull(primaryGenreColumn)) {
                                    item.primaryGenre = null;
                                } else {
                                    item.primaryGenre = reader.getText(primaryGenreColumn);
                                }
                                if (reader.isNull(secondaryGenresColumn)) {
                                    item.secondaryGenres = null;
                                } else {
                                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                                }
                                if (reader.isNull(sourceTypeColumn)) {
                                    item.sourceType = null;
                                } else {
                                    item.sourceType = reader.getText(sourceTypeColumn);
                                }
                                if (reader.isNull(sourceStationIdColumn)) {
                                    item.sourceStationId = null;
                                } else {
                                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                                }
                                // episodeCount narrows the long to int; for example, 300 stays
                                // 300.
                                if (reader.isNull(episodeCountColumn)) {
                                    item.episodeCount = null;
                                } else {
                                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                                }
                                if (reader.isNull(rawJsonColumn)) {
                                    item.rawJson = null;
                                } else {
                                    item.rawJson = reader.getText(rawJsonColumn);
                                }
                                if (reader.isNull(moodTagsColumn)) {
                                    item.moodTags = null;
                                } else {
                                    item.moodTags = reader.getText(moodTagsColumn);
                                }
                                if (reader.isNull(moodScoresColumn)) {
                                    item.moodScores = null;
                                } else {
                                    item.moodScores = reader.getText(moodScoresColumn);
                                }
                                // These three are read unconditionally for each row.
                                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                                item.updatedAt = reader.getLong(updatedAtColumn);
                                item.setVersion(reader.getText(versionColumn));
                                items.add(item);
                            }
                        } finally {
                            // finally makes the close happen even when a row read throws.
                            reader.close();
                        }
                        return items;
                    }
                // Mode 1 takes the same code path as mode 0, against the same binding.sql.
                case 1:
                    {
                        DatabaseConnection db = (DatabaseConnection) input;
                        db.getClass();
                        // Prepared on each invoke; the statement is not kept after this call.
                        SqlStatement reader = db.prepare(binding.sql);
                        binding.binder.invoke(reader);
                        ArrayList items;
                        try {
                            // Lookups happen once per invoke, not once per row.
                            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
                            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
                            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
                            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
                            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
                            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
                            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
                            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
                            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
                            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
                            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
                            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
                            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
                            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
                            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
                            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
                            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
                            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
                            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
                            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
                            items = new ArrayList<>();
                            // An empty result leaves items as an empty list, which is returned,
                            // not null.
                            while (reader.step()) {
                                MediaItemEntity item = new MediaItemEntity();
                                // itemId, mediaType and title use setters rather than direct field
                                // writes.
                                item.setItemId(reader.getText(itemIdColumn));
                                item.setMediaType(reader.getText(mediaTypeColumn));
                                item.setTitle(reader.getText(titleColumn));
                                if (reader.isNull(subtitleColumn)) {
                                    item.subtitle = null;
                                } else {
                                    item.subtitle = reader.getText(subtitleColumn);
                                }
                                if (reader.isNull(artworkUrlColumn)) {
                                    item.artworkUrl = null;
                                } else {
                                    item.artworkUrl = reader.getText(artworkUrlColumn);
                                }
                                if (reader.isNull(playableUrlColumn)) {
                                    item.playableUrl = null;
                                } else {
                                    item.playableUrl = reader.getText(playableUrlColumn);
                                }
                                if (reader.isNull(feedUrlColumn)) {
                                    item.feedUrl = null;
                                } else {
                                    item.feedUrl = reader.getText(feedUrlColumn);
                                }
                                if (reader.isNull(countryColumn)) {
                                    item.country = null;
                                } else {
                                    item.country = reader.getText(countryColumn);
                                }
                                if (reader.isNull(languageColumn)) {
                                    item.language = null;
                                } else {
                                    item.language = reader.getText(languageColumn);
                                }
                                if (reader.isNull(primaryGenreColumn)) {
                                    item.primaryGenre = null;
                                } else {
                                    item.primaryGenre = reader.getText(primaryGenreColumn);
                                }
                                if (reader.isNull(secondaryGenresColumn)) {
                                    item.secondaryGenres = null;
                                } else {
                                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                                }
                                if (reader.isNull(sourceTypeColumn)) {
                                    item.sourceType = null;
                                } else {
                                    item.sourceType = reader.getText(sourceTypeColumn);
                                }
                                if (reader.isNull(sourceStationIdColumn)) {
                                    item.sourceStationId = null;
                                } else {
                                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                                }
                                if (reader.isNull(episodeCountColumn)) {
                                    item.episodeCount = null;
                                } else {
                                    // Narrowed from long, so only values within int range come
                                    // through unchanged.
                                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                                }
                                if (reader.isNull(rawJsonColumn)) {
                                    item.rawJson = null;
                                } else {
                                    item.rawJson = reader.getText(rawJsonColumn);
                                }
                                if (reader.isNull(moodTagsColumn)) {
                                    item.moodTags = null;
                                } else {
                                    item.moodTags = reader.getText(moodTagsColumn);
                                }
                                if (reader.isNull(moodScoresColumn)) {
                                    item.moodScores = null;
                                } else {
                                    item.moodScores = reader.getText(moodScoresColumn);
                                }
                                // Converted from double to float, with no null test.
                                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                                item.updatedAt = reader.getLong(updatedAtColumn);
                                item.setVersion(reader.getText(versionColumn));
                                items.add(item);
                            }
                        } finally {
                            // Closes the statement before the list leaves this branch.
                            reader.close();
                        }
                        return items;
                    }
                // Mode 2 is a third inline copy of the mapping. Like modes 0 and 1, it returns
                // from inside its block, so no case falls through.
                case 2:
                    {
                        DatabaseConnection db = (DatabaseConnection) input;
                        db.getClass();
                        // The same SQL text as modes 0 and 1.
                        SqlStatement reader = db.prepare(binding.sql);
                        binding.binder.invoke(reader);
                        ArrayList items;
                        try {
                            // Column indices are resolved up front, as in every mapping branch.
                            int itemIdColumn = CursorUtils.getColumnIndex(reader, "itemId");
                            int mediaTypeColumn = CursorUtils.getColumnIndex(reader, "mediaType");
                            int titleColumn = CursorUtils.getColumnIndex(reader, "title");
                            int subtitleColumn = CursorUtils.getColumnIndex(reader, "subtitle");
                            int artworkUrlColumn = CursorUtils.getColumnIndex(reader, "artworkUrl");
                            int playableUrlColumn = CursorUtils.getColumnIndex(reader, "playableUrl");
                            int feedUrlColumn = CursorUtils.getColumnIndex(reader, "feedUrl");
                            int countryColumn = CursorUtils.getColumnIndex(reader, "country");
                            int languageColumn = CursorUtils.getColumnIndex(reader, "language");
                            int primaryGenreColumn = CursorUtils.getColumnIndex(reader, "primaryGenre");
                            int secondaryGenresColumn = CursorUtils.getColumnIndex(reader, "secondaryGenres");
                            int sourceTypeColumn = CursorUtils.getColumnIndex(reader, "sourceType");
                            int sourceStationIdColumn = CursorUtils.getColumnIndex(reader, "sourceStationId");
                            int episodeCountColumn = CursorUtils.getColumnIndex(reader, "episodeCount");
                            int rawJsonColumn = CursorUtils.getColumnIndex(reader, "rawJson");
                            int moodTagsColumn = CursorUtils.getColumnIndex(reader, "moodTags");
                            int moodScoresColumn = CursorUtils.getColumnIndex(reader, "moodScores");
                            int moodConfidenceColumn = CursorUtils.getColumnIndex(reader, "moodConfidence");
                            int updatedAtColumn = CursorUtils.getColumnIndex(reader, "updatedAt");
                            int versionColumn = CursorUtils.getColumnIndex(reader, "version");
                            items = new ArrayList<>();
                            // step drives the iteration, and each row adds exactly one element.
                            while (reader.step()) {
                                MediaItemEntity item = new MediaItemEntity();
                                item.setItemId(reader.getText(itemIdColumn));
                                item.setMediaType(reader.getText(mediaTypeColumn));
                                item.setTitle(reader.getText(titleColumn));
                                if (reader.isNull(subtitleColumn)) {
                                    item.subtitle = null;
                                } else {
                                    item.subtitle = reader.getText(subtitleColumn);
                                }
                                if (reader.isNull(artworkUrlColumn)) {
                                    item.artworkUrl = null;
                                } else {
                                    item.artworkUrl = reader.getText(artworkUrlColumn);
                                }
                                if (reader.isNull(playableUrlColumn)) {
                                    item.playableUrl = null;
                                } else {
                                    item.playableUrl = reader.getText(playableUrlColumn);
                                }
                                if (reader.isNull(feedUrlColumn)) {
                                    item.feedUrl = null;
                                } else {
                                    item.feedUrl = reader.getText(feedUrlColumn);
                                }
                                if (reader.isNull(countryColumn)) {
                                    item.country = null;
                                } else {
                                    item.country = reader.getText(countryColumn);
                                }
                                if (reader.isNull(languageColumn)) {
                                    item.language = null;
                                } else {
                                    item.language = reader.getText(languageColumn);
                                }
                                if (reader.isNull(primaryGenreColumn)) {
                                    item.primaryGenre = null;
                                } else {
                                    item.primaryGenre = reader.getText(primaryGenreColumn);
                                }
                                if (reader.isNull(secondaryGenresColumn)) {
                                    item.secondaryGenres = null;
                                } else {
                                    item.secondaryGenres = reader.getText(secondaryGenresColumn);
                                }
                                if (reader.isNull(sourceTypeColumn)) {
                                    item.sourceType = null;
                                } else {
                                    item.sourceType = reader.getText(sourceTypeColumn);
                                }
                                if (reader.isNull(sourceStationIdColumn)) {
                                    item.sourceStationId = null;
                                } else {
                                    item.sourceStationId = reader.getText(sourceStationIdColumn);
                                }
                                if (reader.isNull(episodeCountColumn)) {
                                    item.episodeCount = null;
                                } else {
                                    // The int cast keeps the low 32 bits.
                                    item.episodeCount = (int) reader.getLong(episodeCountColumn);
                                }
                                if (reader.isNull(rawJsonColumn)) {
                                    item.rawJson = null;
                                } else {
                                    item.rawJson = reader.getText(rawJsonColumn);
                                }
                                if (reader.isNull(moodTagsColumn)) {
                                    item.moodTags = null;
                                } else {
                                    item.moodTags = reader.getText(moodTagsColumn);
                                }
                                if (reader.isNull(moodScoresColumn)) {
                                    item.moodScores = null;
                                } else {
                                    item.moodScores = reader.getText(moodScoresColumn);
                                }
                                // Read directly, without checking for NULL.
                                item.moodConfidence = (float) reader.getDouble(moodConfidenceColumn);
                                item.updatedAt = reader.getLong(updatedAtColumn);
                                item.setVersion(reader.getText(versionColumn));
                                items.add(item);
                            }
                        } finally {
                            // Released whether or not the loop throws.
                            reader.close();
                        }
                        return items;
                    }
                // Modes 3, 4 and 5 pass the untouched input to the private helpers, which cast it
                // to DatabaseConnection themselves.
                case 3:
                    return readItemList(input);
                // Mode 4 goes to the second helper.
                case 4:
                    return readItemListSecond(input);
                // Mode 5 goes to the third helper; any mode value not listed reaches default.
                case 5:
                    return readItemListThird(input);
                // Handles every other mode, including negatives and values above 5. Here the input
                // is a statement the caller already prepared; this branch neither prepares nor
                // closes it, so the caller keeps ownership.
                default:
                    {
                        // Cast directly; binding.sql is not used on this path.
                        SqlStatement reader = (SqlStatement) input;
                        // The same binder as in the mapping modes, applied to the caller's
                        // statement before stepping.
                        binding.binder.invoke(reader);
                        // Reads only the first row. If step finds one, column 0 is narrowed to
                        // int; otherwise the result is 0. A first row holding 42 returns 42 and no
                        // rows returns 0, so a stored 0 and an empty result look the same. The int
                        // is autoboxed to Integer for the Object return.
                        return reader.step() ? (int) reader.getLong(0) : 0;
                    }
            }
        } catch (Throwable failure) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler that this
            // path ends. The original throwable, checked or not, reaches the caller without
            // wrapping, so its type and stack trace are kept.
            throw rethrowUnchecked(failure);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and does nothing at run time, and thrown leaves
        // as its own type. The compiler accepts the call because T is inferred as RuntimeException
        // at the call site.
        throw (T) thrown;
    }
}
