package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * MusicUtils.findLongestMatch filter (kind 1): keeps the cache entries whose key the query
 * starts with, so that the cached results can be narrowed instead of searched again.
 */
public final class MatchPredicate implements Function1<Object, Boolean> {
    public final String query;
    public final int kind;

    public MatchPredicate(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object obj) {
        return StringsKt.startsWith(query, (String) ((Map.Entry) obj).getKey(), false);
    }
}
