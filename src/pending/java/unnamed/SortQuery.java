/*
 * A query that holds an ordered array of sort keys and a serializer. DEFAULT sorts by
 * SortField.DEFAULT in ascending order. resolve maps each key through TaskDispatcher3 with the
 * query context. toQueryString writes the name and then the keys in parentheses. Equality and
 * hashing cover the keys, element by element in order, and the serializer.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class SortQuery extends QueryBase {
    public static final SortQuery DEFAULT;
    public final SortKey[] sorters;

    static {
        SortField sortField = SortField.DEFAULT;
        sortField.getClass();
        DEFAULT = new SortQuery(new SortKey[]{new SortKey(sortField, SortOrder3.ASCENDING)}, PreferencesSerializer.DEFAULT);
    }

    public SortQuery(SortKey[] sortKeyArr, PreferencesSerializer preferencesSerializer) {
        super("sort", preferencesSerializer);
        // Both arguments must be non-null. getClass() throws NullPointerException before the sorters
        // are set.
        sortKeyArr.getClass();
        preferencesSerializer.getClass();
        this.sorters = sortKeyArr;
    }

    @Override
    public final ListSequence resolve(QueryContext queryContext) {
        return CollectionUtilsKt.map(ListFactory.asSequence(this.sorters), new TaskDispatcher3(18, queryContext));
    }

    @Override
    public final String toQueryString() throws IOException {
        String str = this.name;
        RadioDatabaseAction radioDatabaseAction = new RadioDatabaseAction(28);
        // Each key's text comes from RadioDatabaseAction(28), and the keys are joined by commas.
        // For example, two keys that render as a and b give name(a,b). The 30 is passed unchanged
        // to joinToString.
        return str + "(" + ListFactory.joinToString(this.sorters, ",", radioDatabaseAction, 30) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortQuery)) {
            return false;
        }
        SortQuery sortQuery = (SortQuery) obj;
        SortKey[] sortKeyArr = sortQuery.sorters;
        // Arrays.equals requires the same length and equal keys at each position, so the same keys
        // in a different order are not equal.
        if (!Arrays.equals(this.sorters, sortKeyArr)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.serializer, sortQuery.serializer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts that equals compares, so equal queries hash alike.
        return this.serializer.hashCode() + (Arrays.hashCode(this.sorters) * 31);
    }
}
