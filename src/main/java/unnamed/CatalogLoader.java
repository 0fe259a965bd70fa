package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A catalog that loads its items (a load result, or COROUTINE_SUSPENDED) and can count them.
 */
public interface CatalogLoader {
    Object load(boolean refresh, Continuation<Object> continuation);

    ItemCounter itemCounter();
}
