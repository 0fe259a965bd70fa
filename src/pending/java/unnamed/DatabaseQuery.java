/*
 * Runs one of two database jobs on a SqliteEventStore, chosen by kind, each inside a transaction
 * that is marked successful only if no exception is thrown. Kind 0 reads dropped-event counts by
 * source and reason into a DropStats result. Any other kind deletes events older than the store's
 * maximum age, first recording their counts per transport as dropped with reason MESSAGE_TOO_OLD,
 * and returns the number of rows deleted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseQuery implements ValueProvider5 {
	public final int kind;
	public final SqliteEventStore store;

	public DatabaseQuery(final SqliteEventStore s, final int kind) {
		super();
		this.kind = kind;
		this.store = s;
	}

	@Override
	public final Object provide() {
		switch (this.kind) {
			case 0: {
				final SqliteEventStore store = this.store;
				store.getClass();
				final int defaultCode = DropStats.DEFAULT_CODE;
				final HashMap hashMap = new HashMap();
				final AdLoaderCallback builder = new AdLoaderCallback();
				builder.first = null;
				builder.entries = new ArrayList();
				builder.last = null;
				builder.label = "";
				final SQLiteDatabase sqLiteDatabase = store.getDatabase();
				sqLiteDatabase.beginTransaction();
				try {
					final String s = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
					final String[] array = new String[0];
					final Cursor rawQuery = sqLiteDatabase.rawQuery(s, array);
					final CursorHandler handler = new CursorHandler(store, hashMap, builder, 21);
					// readCursor hands the cursor to CursorHandler, built with the store, hashMap
					// and builder, and returns its result as DropStats.
					final DropStats stats = (DropStats)SqliteEventStore.readCursor(rawQuery, handler);
					sqLiteDatabase.setTransactionSuccessful();
					return stats;
				}
				finally {
					sqLiteDatabase.endTransaction();
				}
			}
			default: {
				final SqliteEventStore store = this.store;
				// The cutoff is now minus maxAgeMs; for example, a clock reading of 10000 with
				// maxAgeMs 3000 targets rows stamped before 7000.
				final long n = store.clock.getTime() - store.config.maxAgeMs;
				final SQLiteDatabase sqLiteDatabase2 = store.getDatabase();
				sqLiteDatabase2.beginTransaction();
				try {
					// The count query and the delete share this argument array, so both use the
					// same cutoff inside one transaction.
					final String[] args = {
						String.valueOf(n)
					};
					final Cursor rawQuery2 = sqLiteDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
					try {
						while (rawQuery2.moveToNext()) {
							store.recordDropped(rawQuery2.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery2.getString(1));
						}
					}
					finally {
						rawQuery2.close();
					}
					final int delete = sqLiteDatabase2.delete("events", "timestamp_ms < ?", args);
					sqLiteDatabase2.setTransactionSuccessful();
					return delete;
				}
				finally {
					sqLiteDatabase2.endTransaction();
				}
			}
		}
	}
}
