package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * MusicUtils.findLongestMatch mapping (kind 0): a map entry to its key.
 */
public final class EntryMapper implements Function1<Object, Object> {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        return ((Map.Entry) obj).getKey();
    }
}
