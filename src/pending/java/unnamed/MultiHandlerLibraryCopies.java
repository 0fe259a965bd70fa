/*
 * Each object carries a kind and two operands that are fixed when it is built, and every method
 * casts those operands according to the path it takes. apply loads a batch of stored events for a
 * query, topping the batch up from the other priorities until the count limit is reached, and then
 * attaches each event's metadata rows from the event_metadata table. provide either deletes events
 * by id or records a failure for each entry of a map. dispatch forwards a rating to the session
 * callback, or returns -100 for a released service and otherwise chains an inner handler's future
 * through a ResultMapper. accept hands an event to a listener.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.Surface;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeRefreshActions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerStationRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerModeChanged;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Members of MultiHandler that no code of the program builds, moved here unchanged; this class
 * stays out of the build. They copy library internals: datatransport's SQLiteEventStore (the
 * batch load with its metadata, the event delete and the failure record; apply and provide) and
 * media3 session's request dispatch (kinds 1, 3 and default of dispatch; kind 3 is built only by
 * CommandTask kind 1, whose constructor nothing calls), and accept's default: a media3 event
 * dispatcher's per-listener call (its ConsumerEvent and EventCallback are not in the first commit;
 * no other kind of accept is left to the default now).
 */
public final class MultiHandlerLibraryCopies implements RequestHandler, DatabaseFunction, ValueProvider5 {
    /**
     * Selects the branch taken in provide, dispatch and accept; apply never reads it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, second, kind, which is not the order the fields are
     * declared in.
     */
    public MultiHandlerLibraryCopies(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        EventQuery query = (EventQuery) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        QueryLimits limits = eventStore.limits;
        // The first select fills the batch with events at the query's own priority, up to
        // limits.count of them.
        ArrayList events = eventStore.select(database, query, limits.count);
        // The other priorities are taken in Priority.values() order and only fill the room left.
        // For example, with a count of 50 and 30 events already loaded, the next priority may add
        // up to 20; once no room is left, the loop stops.
        for (Priority priority : Priority.values()) {
            if (priority != query.priority) {
                int remaining = limits.count - events.size();
                if (remaining <= 0) {
                    break;
                }

                events.addAll(eventStore.select(database, query.withPriority(priority), remaining));
            }
        }

        HashMap metadata = new HashMap();
        // Commas go only between ids, so ids 4 and 7 give the clause "event_id IN (4,7)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        int index = 0;
        while (index < events.size()) {
            EventRecord event = (EventRecord) events.get(index);
            builder.append(event.id);
            ++index;
            if (index < events.size()) {
                builder.append(',');
            }
        }

        builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null);

        try {
            // Rows are grouped by event id, and each id gets its own set of name/value entries.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set entries = (Set) metadata.get(id);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadata.put(id, entries);
                }

                String name = cursor.getString(1);
                String value = cursor.getString(2);
                entries.add(new MetadataEntry(name, value));
            }
        }
        finally {
            // The cursor is closed in the finally block, so it is released even if reading a row
            // throws.
            cursor.close();
        }

        // ListIterator.set replaces an event in place, which keeps the batch order. Events that
        // have no metadata rows are left unchanged.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            EventRecord event = (EventRecord) iterator.next();
            long id = event.id;
            if (metadata.containsKey(id)) {
                // The payload is rebuilt from the event's source with every metadata entry added,
                // and it keeps the same id and query.
                EventRecordBuilder recordBuilder = event.source.newBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(id)) {
                    recordBuilder.addMetadata(entry.key, entry.value);
                }

                EventQuery eventQuery = event.query;
                EventPayload payload = recordBuilder.build();
                iterator.set(new EventRecord(id, eventQuery, payload));
            }
        }
        return events;
    }

    @Override
    public Object provide() {
        int i = this.kind;
        Object value = this.second;
        Payload payload = (Payload) this.first;
        switch (i) {
            case 15:
                Iterable iterable = (Iterable) value;
                EventStore eventStore = (EventStore) payload.store;
                eventStore.getClass();
                // An empty iterable skips the statement entirely; otherwise the ids that joinIds
                // produces form the IN list of the delete.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in ".concat(EventStore.joinIds(iterable));
                    eventStore.writableDatabase().compileStatement(str).execute();
                    break;
                }
                break;
            default:
                // Each map key is used as a string and each value as an Integer, and every pair is
                // recorded as an INVALID_PAYLOD failure.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
                    ((EventStore) payload.store).recordFailure(((Integer) entry.getValue()).intValue(), EventPayloadKind.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        return null;
    }

    @Override
    public Object dispatch(MediaSessionServiceImpl service, ControllerRequest request, int i) {
        int i2 = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i2) {
            case 1:
                String ratingId = (String) first;
                RatingValue rating = (RatingValue) second;
                // The session callback supplies the future, and a null future is rejected with the
                // message given.
                ListenableFuture onSetRating = service.callback.onSetRating(service.session, service.toControllerInfo(request), ratingId, rating);
                CodeUtils.checkNotNullMessage(onSetRating, "Callback.onSetRating must return non-null future");
                return onSetRating;
            case 3:
                RequestHandler handler = (RequestHandler) first;
                CommandFactory factory = (CommandFactory) second;
                // A released service gets an immediate -100 result, and the inner handler is never
                // called.
                if (service.isReleased()) {
                    return MessageFormatter.immediateValue(-100);
                }
                // The inner handler receives the same service, request and index. Its future is
                // then mapped by a ResultMapper with mode 11, while the default branch below uses
                // mode 12.
                ListenableFuture requestCommand = (ListenableFuture) handler.dispatch(service, request, i);
                return AudioChannels.chain(requestCommand, new ResultMapper(service, request, factory, 11));
            default:
                RequestHandler dimensionHandler = (RequestHandler) first;
                DimensionCallback dimensionCallback = (DimensionCallback) second;
                if (service.isReleased()) {
                    return MessageFormatter.immediateValue(-100);
                }
                ListenableFuture dimensionCommand = (ListenableFuture) dimensionHandler.dispatch(service, request, i);
                return AudioChannels.chain(dimensionCommand, new ResultMapper(service, request, dimensionCallback, 12));
        }
    }

    public void accept(Object obj) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            default:
                // The switch has only a default branch, so every kind casts the argument to
                // ConsumerEvent and passes it the resource's id, its queue and the callback.
                ColorResource resource = (ColorResource) first;
                EventCallback callback = (EventCallback) second;
                ((ConsumerEvent) obj).dispatchEvent(resource.id, (PlaybackQueue) resource.queue, callback);
                break;
        }
    }
}
