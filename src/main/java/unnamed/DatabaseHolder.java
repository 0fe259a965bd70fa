package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A small object several classes share by kind: the key of a coroutine context element (9), the
 * edge feedback of a scrolling view below API 35, which gives none (5), a splice command's
 * component (6), a value an iterator hands out (1), a runtime's scheduling helper (10).
 */
public final class DatabaseHolder implements CoroutineContext.Key, EdgeEffectProvider {
    public final int kind;

    public DatabaseHolder(int kind) {
        this.kind = kind;
    }
}
