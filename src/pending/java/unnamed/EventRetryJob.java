/*
 * One class serves two jobs, selected by the constructor. Built with a DelegatingScheduler,
 * schedule submits the payload to that scheduler's executor after delayMillis in the given
 * TimeUnit, wrapping a Runnable for kind 0 or a Callable otherwise. Built from an EventUploader,
 * provide bumps the attempt count of the given events, records and deletes those that reached 16
 * attempts, and stores the next call time for the transport target.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryJob implements FutureScheduler, ValueProvider {

  public final Object unit;
  public final Object owner;
  public final Object payload;
  public final long delayMillis;
  public final int kind;

  /**
   * Sets kind 2; limit becomes delayMillis, the offset added to the uploader's clock in provide,
   * and waitMillis is the TransportTarget kept in unit.
   */
  public EventRetryJob(EventUploader _receiver, Iterable eventIds, TransportTarget waitMillis, long limit) {
    this.kind = 2;
    this.owner = _receiver;
    this.payload = eventIds;
    this.unit = waitMillis;
    this.delayMillis = limit;
  }

  @Override
  public ScheduledFuture schedule(CompletableResult result) {
    DelegatingScheduler scheduler;
    long delay;
    Object timeUnit;
    switch (kind) {
      case 0:
        {
          Runnable task = (Runnable) payload;
          delay = delayMillis;
          timeUnit = unit;
          scheduler = (DelegatingScheduler) owner;
          return scheduler.executor.schedule(new ExecutorTaskDispatcher(scheduler, task, result, 1), delay, (TimeUnit) timeUnit);
        }
      default:
        {
          Callable task = (Callable) payload;
          delay = delayMillis;
          timeUnit = unit;
          scheduler = (DelegatingScheduler) owner;
          return scheduler.executor.schedule(new ArtworkTask(scheduler, task, result, 0), delay, (TimeUnit) timeUnit);
        }
    }
  }

  @Override
  public Object provide() {
    Iterable eventIds = (Iterable) payload;
    EventUploader uploader = (EventUploader) owner;
    TransportTarget target = (TransportTarget) unit;
    EventStore store = (EventStore) uploader.eventStore;
    String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ";
    store.getClass();
    // An empty id set skips all database work, but the next call time is still recorded below.
    if (eventIds.iterator().hasNext()) {
      StringBuilder builder = new StringBuilder();
      builder.append(sql);
      builder.append(EventStore.toInClause(eventIds));
      sql = builder.toString();
      SQLiteDatabase database = store.getDatabase();
      // Update, count and delete share one transaction; endTransaction in finally rolls everything
      // back unless setTransactionSuccessful was reached.
      database.beginTransaction();
      try {
        SQLiteStatement updateStatement = database.compileStatement(sql);
        updateStatement.execute();
        // Counts are taken before the delete so each transport's dropped total matches the rows
        // about to be removed; three events of one transport at 16 attempts report 3.
        Cursor cursor = database.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
            null);
        try {
          while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, transportName);
          }
        } finally {
          cursor.close();
        }
        SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
        deleteStatement.execute();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }

    // Example: a clock of 1000 ms and delayMillis of 500 record a next call at 1500 ms.
    long nextCallTime = ((Timestamped) uploader.clock).getTimeMillis() + delayMillis;
    NextCallRecord record = new NextCallRecord(nextCallTime, target);
    store.recordNextCallTime(record);
    return null;
  }

  public EventRetryJob(DelegatingScheduler owner, Object o, long timeout, TimeUnit timeUnit, int i) {
    this.kind = i;
    this.owner = owner;
    payload = o;
    delayMillis = timeout;
    unit = timeUnit;
  }
}
