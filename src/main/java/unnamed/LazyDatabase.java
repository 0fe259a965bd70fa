/*
 * Holds the settings for a database open helper and builds that helper lazily, on first need.
 * Opening a writable database forces the helper to be built. Close and the write-ahead-logging
 * switch act on the helper only if it already exists, so neither of them builds it.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabase implements DatabaseFileHelper {
   public final Context context;
   public final AtomFormatter factory;
    public final String databaseName;
   public final boolean fallbackToDestructive;
    public final boolean createIfMissing;
   public final kotlin.Lazy lazyDatabase;
    public boolean writeAheadLoggingEnabled;

    public LazyDatabase(final Context context, final String databaseName, final AtomFormatter factory, final boolean fallbackToDestructive, final boolean createIfMissing) {
        super();
        // getClass throws NullPointerException on a null context or factory; databaseName is not
        // checked and may be null.
        context.getClass();
        factory.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.factory = factory;
        this.fallbackToDestructive = fallbackToDestructive;
        this.createIfMissing = createIfMissing;
        // The open helper is only created on first access.
        final ThunkDispatcher initializer = new ThunkDispatcher(15, this);
        this.lazyDatabase = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final void close() {
        final kotlin.Lazy holder = this.lazyDatabase;
        // Checking isInitialized keeps close from building a helper only to close it.
        if (holder.isInitialized()) {
            final DatabaseOpenHelper helper = (DatabaseOpenHelper)holder.getValue();
            helper.close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean enabled) {
        final kotlin.Lazy holder = this.lazyDatabase;
        if (holder.isInitialized()) {
            final DatabaseOpenHelper helper = (DatabaseOpenHelper)holder.getValue();
            helper.setWriteAheadLoggingEnabled(enabled);
        }

        // Stored even when no helper exists yet, so the last requested value is always kept here.
        this.writeAheadLoggingEnabled = enabled;
    }

    @Override
    public final DatabaseConnection openWritableDatabase() {
        // getValue builds the helper on the first call and reuses it afterwards.
        return ((DatabaseOpenHelper)this.lazyDatabase.getValue()).getDatabase(true);
    }
}
