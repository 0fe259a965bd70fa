/*
 * Packs many one-argument operations into one class: a fixed mode picks the branch, and a fixed
 * string argument feeds it. Some branches filter stations, keyword entries and curated entries.
 * Others return an updated copy of a browse UI state. The rest either bind the string to a
 * statement or run a prepared query on a connection and then close it. A caller builds an instance
 * with a mode and an argument, then passes each item to invoke; both fields are final, so repeated
 * calls always take the same branch with the same input.
 */
package unnamed;

import kotlin.Unit;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

// Single-argument operation selected by mode; the argument is the query, key or code it works with.
public final class BrowseFunction implements OneArgFunction {

    /**
     * Fixed input for every branch, used as a query, key, source key, reason text, or country or
     * language code depending on the mode.
     */
    public final String argument;
    /**
     * Selects the branch in invoke: 0 to 28 are explicit cases, and any other value, negative or
     * above 28, runs the curated-entry text search in default.
     */
    public final int mode;

    /**
     * Builds a mode 0 instance, the station filter for the given query text.
     */
    public BrowseFunction(String argument, StationSearchRepository repository) {
        this.mode = 0;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        String value = this.argument;
        // Shared return value for branches that run only for their effect on a statement or
        // connection.
        Unit unit = Unit.INSTANCE;
        switch(this.mode) {
            case 0: {
                Station station = (Station)arg;
                // Calling getClass on the argument makes a null input fail with
                // NullPointerException before any other work; branch 13 has no such check.
                station.getClass();
                // A blank query keeps every station; otherwise a station is kept only when
                // matchesQuery accepts it for this query.
                return StringUtils.isBlank(value) || StationSearchRepository.matchesQuery(station, value) ? true : false;
            }
            case 1: {
                Map.Entry entry = (Map.Entry)arg;
                entry.getClass();
                String key = (String)entry.getKey();
                int count = ((Number)entry.getValue()).intValue();
                // Keeps an entry only when its key has at least 3 characters, its count is under
                // 50, and the argument text begins with the key plus a space: for argument "jazz
                // piano", jazz=12 passes, jazz=80 fails on count and ja=1 fails on length.
                return key.length() < 3 || count >= 50 || !(IntParser.startsWith(value, key + " ", false)) ? false : true;
            }
            case 2: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                EmptyList emptyList = EmptyList.INSTANCE;
                // Passes the same empty list to two list slots of the copy and puts the argument
                // between them, leaving the slot before it null.
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, emptyList, null, this.argument, null, emptyList, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -16252929, 255);
            }
            case 3: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                EmptyList emptyList = EmptyList.INSTANCE;
                // Unlike mode 2, this copy writes the argument into both slots around the middle,
                // not just the second.
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, emptyList, value, null, value, emptyList, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -16252929, 255);
            }
            case 4: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                // No list slots are emptied here, unlike modes 2 and 3; the argument goes into a
                // slot near the end of the copy.
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, value, null, false, 0, -1, 247);
            }
            case 5: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                // The generation is read from the incoming state and raised by one, so 4 becomes
                // 5; the argument is used only as the logged reason.
                int generation = ((Browse3RadioTransientUiState)ref).browseGeneration + 1;
                LogHelper.log(generation, "browse generation advanced reason=", value, " generation=", "Browse3RadioSelectionProcessor");
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), generation, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -2, 255);
            }
            case 6: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, this.argument, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -98305, 255);
            }
            case 7: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                // A null argument keeps the state's current pendingListTopResetKey instead of
                // clearing it; a non-null argument replaces it.
                String resetKey = value == null ? ((Browse3RadioTransientUiState)ref).pendingListTopResetKey : value;
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, false, false, null, resetKey, 0L, 0L, null, null, false, 0, -262145, 254);
            }
            case 8: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, this.argument, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -65537, 255);
            }
            case 9: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, this.argument, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -33, 255);
            }
            case 10: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                String sourceKey = this.argument;
                // Copies the source key into the state first, then applyLoadState marks that
                // source Empty with the reason text source-switch-known-empty.
                return BrowseResultMapper.applyLoadState(Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, sourceKey, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -22017, 255), LoadState.Empty, sourceKey, "source-switch-known-empty");
            }
            case 11: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                return Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, this.argument, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -16777217, 255);
            }
            case 12: {
                Object ref = arg;
                ((Browse3RadioTransientUiState)ref).getClass();
                String sourceKey = this.argument;
                // Same two steps as mode 10, but the key goes into a different slot and the load
                // state becomes Failed with reason source-switch-timeout.
                return BrowseResultMapper.applyLoadState(Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, sourceKey, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -9729, 255), LoadState.Failed, sourceKey, "source-switch-timeout");
            }
            case 13: {
                Object ref = arg;
                // Acts only when the pending empty-state key equals the argument; otherwise the
                // same state instance is returned unchanged.
                if(PlaybackUtils.objectsEqual(((Browse3RadioTransientUiState)ref).pendingEmptyStateKey, value)) {
                    ref = Browse3RadioTransientUiState.copy(((Browse3RadioTransientUiState)ref), 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -65537, 255);
                }
                return ref;
            }
            case 14: {
                // Binds the argument to the first placeholder of a statement the caller prepared;
                // modes 17, 19, 21, 22 and 24 do the same.
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 15: {
                Object ref = arg;
                ((DatabaseConnection)ref).getClass();
                SqlStatement statement = ((DatabaseConnection)ref).prepare("DELETE FROM browse3_source_items WHERE canonicalSourceKey = ?");
                // The finally block closes the statement even when binding or stepping throws, so
                // the prepared statement is not left open.
                try {
                    statement.bindText(1, this.argument);
                    statement.step();
                    return unit;
                }
                finally {
                    statement.close();
                }
            }
            case 16: {
                Object ref = arg;
                ((DatabaseConnection)ref).getClass();
                // Only the stored country is upper-cased, so the argument must already be upper
                // case to match; rows with a NULL or blank language are skipped, and DISTINCT
                // drops repeats.
                SqlStatement statement = ((DatabaseConnection)ref).prepare("\n            SELECT DISTINCT language FROM browse3_items\n            WHERE mediaType = ?\n            AND UPPER(COALESCE(country, \'\')) = ?\n            AND language IS NOT NULL\n            AND TRIM(language) != \'\'\n            ");
                ArrayList languages;
                try {
                    statement.bindText(1, "PODCAST");
                    statement.bindText(2, this.argument);
                    languages = new ArrayList();
                    // Each step yields one row; with no matches the list comes back empty rather
                    // than null.
                    while(statement.step()) {
                        languages.add(statement.getText(0));
                    }
                }
                finally {
                    statement.close();
                }
                return languages;
            }
            case 17: {
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 18: {
                Object ref = arg;
                ((DatabaseConnection)ref).getClass();
                SqlStatement statement = ((DatabaseConnection)ref).prepare("SELECT COUNT(*) FROM browse3_source_items WHERE canonicalSourceKey = ?");
                try {
                    statement.bindText(1, this.argument);
                    // No row gives 0; the long count is narrowed to int.
                    return statement.step() ? ((int)(statement.getLong(0))) : 0;
                }
                finally {
                    statement.close();
                }
            }
            case 19: {
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 20: {
                Object ref = arg;
                ((DatabaseConnection)ref).getClass();
                // Removes the cached state row for the key, alongside mode 15, which removes its
                // items.
                SqlStatement statement = ((DatabaseConnection)ref).prepare("DELETE FROM browse3_source_states WHERE canonicalSourceKey = ?");
                try {
                    statement.bindText(1, this.argument);
                    statement.step();
                    return unit;
                }
                finally {
                    statement.close();
                }
            }
            case 21: {
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 22: {
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 23: {
                Object ref = arg;
                ((DatabaseConnection)ref).getClass();
                SqlStatement statement = ((DatabaseConnection)ref).prepare("SELECT * FROM browse3_source_states WHERE canonicalSourceKey = ? LIMIT 1");
                // Stays null when no row matches, and that null is what invoke returns for an
                // unknown key.
                CacheMeta meta = null;
                try {
                    statement.bindText(1, this.argument);
                    // Column positions are looked up by name before stepping, so the reads below
                    // don't depend on column order in SELECT *.
                    int keyIndex = CursorUtils.getColumnIndex(statement, "canonicalSourceKey");
                    int refreshedAtIndex = CursorUtils.getColumnIndex(statement, "refreshedAt");
                    int ttlIndex = CursorUtils.getColumnIndex(statement, "ttlMs");
                    int endReachedIndex = CursorUtils.getColumnIndex(statement, "endReached");
                    int versionIndex = CursorUtils.getColumnIndex(statement, "version");
                    int lastErrorIndex = CursorUtils.getColumnIndex(statement, "lastError");
                    int cooldownIndex = CursorUtils.getColumnIndex(statement, "cooldownUntil");
                    if(statement.step()) {
                        meta = new CacheMeta();
                        String text = statement.getText(keyIndex);
                        // getClass makes a NULL key or version column fail with
                        // NullPointerException, while lastError alone may be null.
                        text.getClass();
                        meta.canonicalSourceKey = text;
                        meta.refreshedAt = statement.getLong(refreshedAtIndex);
                        meta.ttlMs = statement.getLong(ttlIndex);
                        // endReached is stored as an integer, and any nonzero value reads as true.
                        boolean endReached = ((int)(statement.getLong(endReachedIndex))) != 0 ? true : false;
                        meta.endReached = endReached;
                        text = statement.getText(versionIndex);
                        text.getClass();
                        meta.version = text;
                        if(statement.isNull(lastErrorIndex)) {
                            meta.lastError = null;
                        }
                        else {
                            meta.lastError = statement.getText(lastErrorIndex);
                        }
                        meta.cooldownUntil = statement.getLong(cooldownIndex);
                    }
                }
                finally {
                    statement.close();
                }
                return meta;
            }
            case 24: {
                Object ref = arg;
                ((SqlStatement)ref).getClass();
                ((SqlStatement)ref).bindText(1, this.argument);
                return unit;
            }
            case 25: {
                Object ref = arg;
                ((CuratedStationEntry)ref).getClass();
                // Keeps entries whose country code equals the argument exactly.
                return ((CuratedStationEntry)ref).countryCode.equals(value);
            }
            case 26: {
                Object ref = arg;
                ((CuratedStationEntry)ref).getClass();
                Locale locale = Locale.US;
                locale.getClass();
                // Lower-casing with Locale.US keeps the result the same whatever the device
                // locale, so argument DE gives curated_country_de.
                value = value.toLowerCase(locale);
                value.getClass();
                return ((CuratedStationEntry)ref).toStation("curated_country_" + value);
            }
            case 27: {
                Object ref = arg;
                ((CuratedStationEntry)ref).getClass();
                return ((CuratedStationEntry)ref).matchesLanguage(value);
            }
            case 28: {
                Object ref = arg;
                ((CuratedStationEntry)ref).getClass();
                // Uses the normalized language, unlike mode 26, which only lower-cases the code.
                return ((CuratedStationEntry)ref).toStation("curated_language_" + SearchKeyUtils.normalize(value));
            }
            default: {
                Object ref = arg;
                ((CuratedStationEntry)ref).getClass();
                value.getClass();
                String needle = SearchKeyUtils.normalize(value);
                // A query that normalizes to nothing matches no entry, rather than every entry.
                if(needle.length() == 0) {
                    return false;
                }

                String region = ((CuratedStationEntry)ref).region;
                String name = ((CuratedStationEntry)ref).name;
                String normalizedName = SearchKeyUtils.normalize(name);
                String normalizedCountry = SearchKeyUtils.normalize(((CuratedStationEntry)ref).countryCode);
                // A null region is replaced by an empty string before it is normalized and joined
                // into the searched text.
                if(region == null) {
                    region = "";
                }

                // Searches the normalized name, country, region and tag lists for the normalized query
                return StringUtils.contains(normalizedName + ' ' + normalizedCountry + ' ' + SearchKeyUtils.normalize(region) + ' ' + CollectionUtils.joinToString(((CuratedStationEntry)ref).languages, " ", null, null, new DatabaseQueryFunction(7), 30) + ' ' + CollectionUtils.joinToString(((CuratedStationEntry)ref).genres, " ", null, null, new DatabaseQueryFunction(8), 30) + ' ' + CollectionUtils.joinToString(((CuratedStationEntry)ref).subgenres, " ", null, null, new DatabaseQueryFunction(9), 30) + ' ' + CollectionUtils.joinToString(((CuratedStationEntry)ref).scopeTags, " ", null, null, new DatabaseQueryFunction(10), 30), needle, false);
            }
        }
    }

    /**
     * General constructor, where mode picks the branch invoke runs.
     */
    public BrowseFunction(String argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    /**
     * Builds an instance with the given mode and argument, just as the two-argument constructor
     * does.
     */
    public BrowseFunction(BrowseResultMapper mapper, String argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }
}
