/*
 * Keeps the radio and podcast queues of one SharedPreferences file in memory and on disk, each
 * category both as a current QueueSnapshot under flat keys and as a catalog of named snapshots in
 * one JSON array. The constructor loads the flat queues, the catalogs and the active ids, then
 * calls ensureActive so each category with a stored queue has an entry and a valid active id. The
 * synchronized public methods change the in-memory lists first and then write through saveCatalog,
 * and through saveQueue when the active entry changes. The helpers not marked synchronized take no
 * lock themselves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the radio + podcast playback queues and their named-queue catalogs in their own
 * SharedPreferences file ({@value #PREFS_NAME}).
 *
 * <p>Catalog model:
 *
 * <ul>
 *   <li>Each category (radio / podcast) has an ordered list of in-memory {@link NamedValue}
 *       entries, persisted as a single JSON blob at {@code <prefix>_named_catalog}. The active
 *       entry's snapshot is mirrored to the flat prefs keys ({@code <prefix>_queue/_index/...}),
 *       and its id is persisted at {@code <prefix>_named_active_id}.
 *   <li>{@code updateActiveSnapshot(isPodcast, queue)} updates the active entry's snapshot.
 *   <li>The named-queue CRUD methods create/rename/delete/duplicate entries and switch which one
 *       is active.
 * </ul>
 */
public final class PlaybackQueueStore {

    /**
     * Changing this name makes the store read a different preferences file, so earlier queues and
     * catalogs would no longer load.
     */
    private static final String PREFS_NAME = "remote_playback_queue_memory";
    /**
     * RADIO and PODCAST prefix every key, giving names such as radio_queue, radio_index or
     * podcast_named_catalog; loadCatalog also compares the prefix with PODCAST to pick the default
     * name.
     */
    private static final String RADIO = "radio";
    private static final String PODCAST = "podcast";

    public final SharedPreferences prefs;
    /**
     * Localized default names, used for seeded entries, for blank names read from disk and as the
     * base of generated names such as the default name plus " 3".
     */
    public final String defaultRadioName;
    public final String defaultPodcastName;

    /**
     * Current queue of each category as last loaded from or written to the flat keys; null when
     * the flat keys are missing or fail the checks in loadQueue, and replaced only by saveQueue.
     */
    public QueueSnapshot radioQueue;
    public QueueSnapshot podcastQueue;

    // Catalog entries in insertion order; the active id is stored separately.
    public final ArrayList<NamedValue> radioCatalog;
    public final ArrayList<NamedValue> podcastCatalog;
    /**
     * Active ids are never null after construction; an empty string means no entry yet, and a
     * value can point to no entry until ensureActive repairs it.
     */
    public String radioActiveId;
    public String podcastActiveId;

    /**
     * Order matters here: the default names must be read before loadCatalog, which uses them for
     * blank names, and both queues must be loaded before ensureActive, which seeds an empty
     * catalog from them.
     */
    public PlaybackQueueStore(Context context) {
        Context appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultRadioName = context.getString(R.string.named_queue_radio_default);
        this.defaultPodcastName = context.getString(R.string.named_queue_podcast_default);
        this.radioQueue = loadQueue(RADIO);
        this.podcastQueue = loadQueue(PODCAST);
        // loadCatalog can return Collections.emptyList, which cannot be changed, so the result is
        // wrapped in an ArrayList that later add, set and remove calls can modify.
        this.radioCatalog = new ArrayList<>(loadCatalog(RADIO));
        this.podcastCatalog = new ArrayList<>(loadCatalog(PODCAST));
        this.radioActiveId = prefs.getString(RADIO + "_named_active_id", "");
        // Mapping null to "" keeps the empty-string convention for no active id.
        if (radioActiveId == null) {
            radioActiveId = "";
        }
        this.podcastActiveId = prefs.getString(PODCAST + "_named_active_id", "");
        if (podcastActiveId == null) {
            podcastActiveId = "";
        }
        // Radio is checked first, then podcast; each call may write that category's catalog back
        // to the preferences.
        ensureActive(false);
        ensureActive(true);
    }

    public synchronized QueueSnapshot getRadioQueue() {
        return radioQueue;
    }

    public synchronized QueueSnapshot getPodcastQueue() {
        return podcastQueue;
    }

    /** Active id within the given category, read without locking. Empty string when no entry yet. */
    public String activeIdFor(boolean isPodcast) {
        return isPodcast ? podcastActiveId : radioActiveId;
    }

    /** Most-recently active id within the given category. Empty string when no entry yet. */
    public synchronized String getActiveId(boolean isPodcast) {
        return activeIdFor(isPodcast);
    }

    /** Name of the active entry, or the localized default name when there is none. */
    public synchronized String getActiveName(boolean isPodcast) {
        // Nested synchronized calls are fine because the monitor is reentrant; the first entry
        // with a matching id wins.
        String activeId = getActiveId(isPodcast);
        List<NamedValue> catalog = getCatalog(isPodcast);
        NamedValue active = null;
        for (NamedValue v : catalog) {
            if (v.id.equals(activeId)) {
                active = v;
                break;
            }
        }
        if (active != null && active.name != null) {
            return active.name;
        }
        // Reached both when no entry matches the active id, such as the empty id of a category
        // that was never seeded, and when the matched entry has a null name.
        return isPodcast ? defaultPodcastName : defaultRadioName;
    }

    /** The live catalog list of the given category. */
    public List<NamedValue> catalogFor(boolean isPodcast) {
        // Returns the field itself and takes no lock; saveCatalog iterates this live list.
        return isPodcast ? podcastCatalog : radioCatalog;
    }

    /** Snapshot copy of all saved named queues for the given category, in display order. */
    public synchronized List<NamedValue> getCatalog(boolean isPodcast) {
        List<NamedValue> source = isPodcast ? podcastCatalog : radioCatalog;
        return CollectionUtils.toList(source);
    }

    /** Look up a saved queue by id; null if not found. */
    public synchronized QueueSnapshot findQueue(String id, boolean isPodcast) {
        // Linear scan over the catalog; with duplicate ids the first entry wins.
        for (NamedValue v : getCatalog(isPodcast)) {
            if (v.id.equals(id)) {
                return v.snapshot;
            }
        }
        return null;
    }

    /**
     * Create a new entry in the category. If `fullList` is true the new entry contains every
     * station currently in the active queue; otherwise it contains only the selected station.
     * Returns the created entry, or null if there is no active queue or no selected station.
     */
    public synchronized NamedValue createEntry(String requestedName, boolean isPodcast, boolean fullList) {
        // The source is the in-memory current queue of the category, not the active catalog
        // entry's snapshot.
        QueueSnapshot active = isPodcast ? podcastQueue : radioQueue;
        if (active == null) {
            return null;
        }
        QueueSnapshot snapshot;
        if (fullList) {
            // A new station list keeps the entry from sharing the current queue's list object.
            snapshot = QueueSnapshot.copy(active, new ArrayList<>(active.stations), 0, 2046);
        } else {
            // The single-station entry takes the station at the current index; when none is found
            // the call returns null and nothing is stored.
            Station currentStation = (Station) CollectionUtils.getOrNull(active.index, active.stations);
            if (currentStation == null) {
                return null;
            }
            snapshot = QueueSnapshot.copy(active, RadioUtils.singletonList(currentStation), 0, 2044);
        }
        List<NamedValue> catalog = getCatalog(isPodcast);
        // The fallback index is the new entry's 1-based position: with two entries and a blank
        // name the base becomes the default name plus " 3".
        String chosenName = uniqueName(isPodcast, requestedName, catalog.size() + 1, catalog);
        NamedValue newEntry = new NamedValue(Objects.requireNonNull(UUID.randomUUID().toString()), chosenName, snapshot);
        ArrayList<NamedValue> list = isPodcast ? podcastCatalog : radioCatalog;
        // The new entry is appended at the end and is not made active; the active id and the flat
        // keys stay as they were.
        list.add(newEntry);
        saveCatalog(isPodcast);
        return newEntry;
    }

    /** Rename an entry by id. Returns the updated entry, or null if not found. */
    public synchronized NamedValue renameEntry(String id, String newName, boolean isPodcast) {
        ArrayList<NamedValue> catalog = isPodcast ? podcastCatalog : radioCatalog;
        int index = -1;
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).id.equals(id)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return null;
        }
        NamedValue existing = catalog.get(index);
        // The renamed entry is left out of the clash check, so renaming an entry to its current
        // name keeps that name instead of adding a suffix.
        List<NamedValue> others = new ArrayList<>();
        for (NamedValue v : catalog) {
            if (!v.id.equals(id)) {
                others.add(v);
            }
        }
        // The fallback index is the entry's own 1-based position, used only when the new name is
        // blank.
        String unique = uniqueName(isPodcast, newName, index + 1, others);
        NamedValue updated = NamedValue.copy(existing, unique, null, 5);
        catalog.set(index, updated);
        saveCatalog(isPodcast);
        return updated;
    }

    /** Delete an entry. Refuses to delete the only remaining entry in the category. */
    public synchronized boolean removeEntry(String id, boolean isPodcast) {
        ArrayList<NamedValue> catalog = isPodcast ? podcastCatalog : radioCatalog;
        // A category with zero or one entry refuses deletion, so a non-empty catalog never becomes
        // empty through this method.
        if (catalog.size() <= 1) {
            return false;
        }
        boolean removed = CollectionHelpers.removeMatching(catalog, new RadioDbQuery(id, 21));
        if (!removed) {
            return false;
        }
        // When the active entry was deleted, the first remaining entry becomes active and its
        // snapshot goes to the in-memory queue and flat keys; the catalog still has an entry here
        // because it held at least two before removal.
        if (PlaybackUtils.objectsEqual(activeIdFor(isPodcast), id)) {
            NamedValue fallback = (NamedValue) CollectionUtils.first(catalog);
            if (isPodcast) {
                podcastActiveId = fallback.id;
            } else {
                radioActiveId = fallback.id;
            }
            saveQueue(isPodcast, fallback.snapshot);
        }
        // Written after the active id changes so the stored active id matches the stored catalog.
        saveCatalog(isPodcast);
        return true;
    }

    /** Clone an existing entry under a fresh id and a generated unique name. */
    public synchronized NamedValue duplicateEntry(String id, boolean isPodcast) {
        List<NamedValue> catalog = getCatalog(isPodcast);
        NamedValue source = null;
        for (NamedValue v : catalog) {
            if (v.id.equals(id)) {
                source = v;
                break;
            }
        }
        if (source == null) {
            return null;
        }
        // The proposal is never blank because it ends in " copy" before trimming, so the fallback
        // index goes unused; from a 36-character source name on, the 40-character cut trims the
        // suffix, and a clash such as an existing "Mix copy" yields "Mix copy 2".
        String copyName = uniqueName(isPodcast, source.name + " copy", catalog.size() + 1, getCatalog(isPodcast));
        // The clone gets its own station list so the two entries don't share one list object.
        QueueSnapshot clonedSnapshot = QueueSnapshot.copy(source.snapshot, new ArrayList<>(source.snapshot.stations), 0, 2046);
        NamedValue clone = new NamedValue(Objects.requireNonNull(UUID.randomUUID().toString()), copyName, clonedSnapshot);
        ArrayList<NamedValue> list = isPodcast ? podcastCatalog : radioCatalog;
        list.add(clone);
        saveCatalog(isPodcast);
        return clone;
    }

    /** Switch the active queue to the named entry. */
    public synchronized void setActiveEntry(String id, boolean isPodcast) {
        List<NamedValue> catalog = getCatalog(isPodcast);
        NamedValue target = null;
        for (NamedValue v : catalog) {
            if (v.id.equals(id)) {
                target = v;
                break;
            }
        }
        // An unknown id leaves the active id, flat keys and catalog unchanged.
        if (target == null) {
            return;
        }
        if (isPodcast) {
            podcastActiveId = target.id;
        } else {
            radioActiveId = target.id;
        }
        // Mirror to the flat keys.
        saveQueue(isPodcast, target.snapshot);
        saveCatalog(isPodcast); // persist the new active id
    }

    // ---------------------------------------------------------------------------------------
    // Internal
    // ---------------------------------------------------------------------------------------

    /** Seed an empty category from the stored queue, or point a stale active id at the first entry. */
    public void ensureActive(boolean isPodcast) {
        List<NamedValue> catalog = getCatalog(isPodcast);
        QueueSnapshot seed = isPodcast ? podcastQueue : radioQueue;
        // A category is seeded only when its catalog is empty and a valid flat queue was loaded;
        // the seed entry becomes active and is saved at once.
        if (catalog.isEmpty() && seed != null) {
            String newId = UUID.randomUUID().toString();
            String defaultName = isPodcast ? defaultPodcastName : defaultRadioName;
            NamedValue initial = new NamedValue(Objects.requireNonNull(newId), defaultName, seed);
            ArrayList<NamedValue> list = isPodcast ? podcastCatalog : radioCatalog;
            list.add(initial);
            if (isPodcast) {
                podcastActiveId = newId;
            } else {
                radioActiveId = newId;
            }
            saveCatalog(isPodcast);
            return;
        }
        // With neither a catalog nor a flat queue, the active id keeps the value read in the
        // constructor.
        if (catalog.isEmpty()) {
            return;
        }
        // Re-validate activeId — if it points to no entry, fall back to the first.
        boolean known = false;
        for (NamedValue v : catalog) {
            if (v.id.equals(activeIdFor(isPodcast))) {
                known = true;
                break;
            }
        }
        if (!known) {
            // The catalog is non-empty at this point, so a first entry exists.
            String firstId = ((NamedValue) CollectionUtils.first(catalog)).id;
            if (isPodcast) {
                podcastActiveId = firstId;
            } else {
                radioActiveId = firstId;
            }
            saveCatalog(isPodcast);
        }
    }

    /** Update the active catalog entry's snapshot in place (no rename). */
    public void updateActiveSnapshot(boolean isPodcast, QueueSnapshot queue) {
        // Takes no lock and changes only the catalog and its stored copy, never radioQueue,
        // podcastQueue or the flat keys, which saveQueue writes.
        ArrayList<NamedValue> list = isPodcast ? podcastCatalog : radioCatalog;
        String activeId = activeIdFor(isPodcast);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(activeId)) {
                index = i;
                break;
            }
        }
        // With no entry matching the active id, a new entry with the category's default name is
        // appended and made active.
        if (index < 0) {
            // No active entry — create one.
            String newId = Objects.requireNonNull(UUID.randomUUID().toString());
            String name = isPodcast ? defaultPodcastName : defaultRadioName;
            list.add(new NamedValue(newId, name, queue));
            if (isPodcast) {
                podcastActiveId = newId;
            } else {
                radioActiveId = newId;
            }
        } else {
            // The replacement stays at the same position, so display order is unchanged.
            list.set(index, NamedValue.copy(list.get(index), null, queue, 3));
        }
        saveCatalog(isPodcast);
    }

    /**
     * Builds a name that no entry in existing matches by IntParser.textEquals. A blank proposal
     * becomes the default name, a space and fallbackIndex; on a clash numbered suffixes are tried,
     * so "Jazz" with "Jazz" and "Jazz 2" taken gives "Jazz 3".
     */
    public String uniqueName(boolean isPodcast, String proposed, int fallbackIndex, List<NamedValue> existing) {
        String trimmed = null;
        // The proposal is trimmed and cut to its first 40 characters before any other check.
        String safe = StringUtils.take(40, StringUtils.trim(proposed).toString());
        if (safe.length() > 0) {
            trimmed = safe;
        }
        String base = trimmed != null
                ? trimmed
                : ((isPodcast ? defaultPodcastName : defaultRadioName) + " " + fallbackIndex);
        boolean collides = false;
        for (NamedValue v : existing) {
            if (IntParser.textEquals(v.name, base)) {
                collides = true;
                break;
            }
        }
        if (!collides) {
            return base;
        }
        // Suffixes start at 2; the base is cut to 40 minus the tail's length so the candidate
        // stays within 40 characters, e.g. a 40-character base with " 2" keeps its first 38.
        int suffix = 2;
        while (true) {
            String tail = " " + suffix;
            String candidate = StringUtils.take(40 - tail.length(), base) + tail;
            boolean stillCollides = false;
            for (NamedValue v : existing) {
                if (IntParser.textEquals(v.name, candidate)) {
                    stillCollides = true;
                    break;
                }
            }
            if (!stillCollides) {
                return StringUtils.take(40, candidate);
            }
            suffix++;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Persistence — single JSON blob per category (catalog) + flat keys for the active snapshot.
    // ---------------------------------------------------------------------------------------

    public List<NamedValue> loadCatalog(String prefix) {
        // A missing key gives an empty catalog; the constructor's ensureActive may then seed one
        // from the flat queue.
        String raw = prefs.getString(prefix + "_named_catalog", null);
        if (raw == null) {
            return Collections.emptyList();
        }
        try {
            JSONArray arr = new JSONArray(raw);
            java.util.List out = RadioUtils.createQueue();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                // Entries whose snapshot is absent or fails queueFromJson's checks are dropped
                // silently.
                QueueSnapshot snapshot = queueFromJson(o.optJSONObject("snapshot"));
                if (snapshot == null) {
                    continue;
                }
                String id = o.optString("id");
                if (StringUtils.isBlank(id)) {
                    id = null;
                }
                // A blank id gets a fresh random UUID; it reaches the preferences only with the
                // next saveCatalog.
                if (id == null) {
                    id = UUID.randomUUID().toString();
                }
                String name = o.optString("name");
                if (StringUtils.isBlank(name)) {
                    name = null;
                }
                if (name == null) {
                    name = prefix.equals(PODCAST) ? defaultPodcastName : defaultRadioName;
                }
                out.add(new NamedValue(id, name, snapshot));
            }
            return RadioUtils.setTerminated(out);
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /**
     * Serializes the live catalog of the category and stores it together with the active id in one
     * editor, so both change in the same apply, which writes to disk asynchronously.
     */
    public void saveCatalog(boolean isPodcast) {
        try {
            String prefix = isPodcast ? PODCAST : RADIO;
            SharedPreferences.Editor editor = prefs.edit();
            JSONArray array = new JSONArray();
            for (NamedValue v : catalogFor(isPodcast)) {
                JSONObject o = new JSONObject();
                o.put("id", v.id);
                o.put("name", v.name);
                o.put("snapshot", queueToJson(v.snapshot));
                array.put(o);
            }
            editor.putString(prefix + "_named_catalog", array.toString())
                    .putString(prefix + "_named_active_id", activeIdFor(isPodcast))
                    .apply();
        } catch (Throwable t) {
            // JSON errors are rethrown unchecked, so callers need not declare them.
            throw sneakyThrow(t);
        }
    }

    /** Reads the flat-key queue snapshot of a category; null when missing or invalid. */
    public QueueSnapshot loadQueue(String prefix) {
        List<Station> stations = AppUtils3.parseStations(prefs.getString(prefix + "_queue", null));
        int index = prefs.getInt(prefix + "_index", -1);
        // The stored index must point into the list: with three stations, index 3 or a missing
        // index (-1) makes the whole queue null.
        if (stations.isEmpty() || index < 0 || index >= stations.size()) {
            return null;
        }
        // Missing text keys read as empty strings and each null is mapped to "" as well, so these
        // snapshot fields are never null.
        String sourceType = prefs.getString(prefix + "_source_type", "");
        if (sourceType == null) {
            sourceType = "";
        }
        String genreId = prefs.getString(prefix + "_genre_id", "");
        if (genreId == null) {
            genreId = "";
        }
        String subGenreId = prefs.getString(prefix + "_sub_genre_id", "");
        if (subGenreId == null) {
            subGenreId = "";
        }
        String targetType = prefs.getString(prefix + "_target_type", "");
        if (targetType == null) {
            targetType = "";
        }
        String targetKey = prefs.getString(prefix + "_target_key", "");
        if (targetKey == null) {
            targetKey = "";
        }
        String title = prefs.getString(prefix + "_title", "");
        if (title == null) {
            title = "";
        }
        String subtitle = prefs.getString(prefix + "_subtitle", "");
        if (subtitle == null) {
            subtitle = "";
        }
        String filterId = prefs.getString(prefix + "_filter_id", "");
        if (filterId == null) {
            filterId = "";
        }
        String emptyMessage = prefs.getString(prefix + "_empty_message", "");
        if (emptyMessage == null) {
            emptyMessage = "";
        }
        return new QueueSnapshot(
                stations,
                index,
                sourceType,
                genreId,
                subGenreId,
                targetType,
                targetKey,
                title,
                subtitle,
                filterId,
                emptyMessage);
    }

    /** Sets the in-memory queue of a category and writes it to the flat keys. */
    public void saveQueue(boolean isPodcast, QueueSnapshot queue) {
        // The queue must not be null, since its fields are read for the write below.
        if (isPodcast) {
            podcastQueue = queue;
        } else {
            radioQueue = queue;
        }
        String prefix = isPodcast ? PODCAST : RADIO;
        prefs.edit()
                .putString(prefix + "_queue", AppUtils3.stationsToJson(queue.stations))
                .putInt(prefix + "_index", queue.index)
                .putString(prefix + "_source_type", queue.sourceType)
                .putString(prefix + "_genre_id", queue.genreId)
                .putString(prefix + "_sub_genre_id", queue.subGenreId)
                .putString(prefix + "_target_type", queue.targetType)
                .putString(prefix + "_target_key", queue.targetKey)
                .putString(prefix + "_title", queue.title)
                .putString(prefix + "_subtitle", queue.subtitle)
                .putString(prefix + "_filter_id", queue.filterId)
                .putString(prefix + "_empty_message", queue.emptyMessage)
                .apply();
    }

    /**
     * Uses camelCase keys that queueFromJson reads back; they differ from the underscore flat
     * keys, so the two formats are not interchangeable.
     */
    private static JSONObject queueToJson(QueueSnapshot queue) throws org.json.JSONException {
        JSONObject object = new JSONObject();
        object.put("queue", AppUtils3.stationsToJson(queue.stations));
        object.put("index", queue.index);
        object.put("sourceType", queue.sourceType);
        object.put("genreId", queue.genreId);
        object.put("subGenreId", queue.subGenreId);
        object.put("targetType", queue.targetType);
        object.put("targetKey", queue.targetKey);
        object.put("title", queue.title);
        object.put("subtitle", queue.subtitle);
        object.put("filterId", queue.filterId);
        object.put("emptyMessage", queue.emptyMessage);
        return object;
    }

    public static QueueSnapshot queueFromJson(JSONObject object) {
        if (object == null) return null;
        // optString yields an empty string for a missing key, so a missing queue gives no stations
        // and the snapshot is rejected, and requireNonNull below does not fire for absent fields.
        List<Station> stations = AppUtils3.parseStations(object.optString("queue"));
        int index = object.optInt("index", -1);
        if (stations.isEmpty() || index < 0 || index >= stations.size()) {
            return null;
        }
        return new QueueSnapshot(
                stations,
                index,
                Objects.requireNonNull(object.optString("sourceType")),
                Objects.requireNonNull(object.optString("genreId")),
                Objects.requireNonNull(object.optString("subGenreId")),
                Objects.requireNonNull(object.optString("targetType")),
                Objects.requireNonNull(object.optString("targetKey")),
                Objects.requireNonNull(object.optString("title")),
                Objects.requireNonNull(object.optString("subtitle")),
                Objects.requireNonNull(object.optString("filterId")),
                Objects.requireNonNull(object.optString("emptyMessage")));
    }

    /**
     * When the current list holds a single station that also appears in a longer remembered
     * queue, returns a copy of that queue pointing at it; otherwise null.
     */
    public static QueueSnapshot queueAtStation(QueueSnapshot rememberedQueue, List<Station> current, int rememberedIndex) {
        // Only a remembered list of two or more stations and a current list of exactly one
        // qualify; any other shape returns null.
        if (rememberedQueue != null
                && rememberedQueue.stations.size() > 1
                && current.size() == 1) {
            // The current list has one element, which lies at position 0.
            String currentId = current.get(0).getStationIdProperty();
            // A null or blank station id cannot be matched, so the method returns null for it.
            if (currentId == null) {
                currentId = "";
            }
            if (!StringUtils.isBlank(currentId)) {
                int index = -1;
                int i = 0;
                // Finds the first remembered station with the same id; e.g. remembered A, B, C
                // with current B gives a copy of the remembered queue at index 1.
                for (Station s : rememberedQueue.stations) {
                    if (PlaybackUtils.objectsEqual(s.getStationIdProperty(), currentId)) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index < 0) {
                    return null;
                }
                return QueueSnapshot.copy(rememberedQueue, null, index, 2045);
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
