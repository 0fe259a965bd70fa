package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Reflection on the framework SQLite classes, looked up once: SQLiteDatabase's hidden
 * getThreadSession method, or null where it cannot be reached (ValueSupplier3 kind 7).
 */
public final class SqliteCompat {
    public static final Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueSupplier3(7));
}
