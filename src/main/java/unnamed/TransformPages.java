package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The item transform of a paging data map (kind 1): each item goes through the mapper with the
 * key field.
 */
public final class TransformPages implements Function2 {
    public final PagingMapper mapper;
    public final String keyField;
    public final int kind;

    public TransformPages(PagingMapper mapper, String keyField, Continuation completion, int kind) {
        this.mapper = mapper;
        this.keyField = keyField;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object continuation) {
        return mapper.map(item, keyField);
    }
}
