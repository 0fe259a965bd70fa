/*
 * Persists quarantine entries in SharedPreferences as a string set of JSON objects under one key.
 * Every query reparses the whole set through loadEntries, and saveEntries replaces the set in
 * full. activeStationIds reports the ids of entries that are quarantined or still cooling down
 * after an error. removeStation filters one id out, writes the rest back, then clears the radio
 * cache and refreshes the widget.
 */
package unnamed;

import kotlin.collections.SetsKt;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RadioQuarantineStore {
    public final Context context;
    public final SharedPreferences prefs;

    public RadioQuarantineStore(Context context) {
        // Keeps the application context, so the store does not hold on to a shorter-lived context
        // such as an activity.
        Context safeContext = context.getApplicationContext();
        this.context = safeContext;
        this.prefs = PrefsFactory.create(safeContext);
    }

    /**
     * True only for an entry that is not quarantined, has a positive cooldown end and an error
     * newer than its last success, and is checked before that end. Example: until 1000,
     * lastErrorAt 500, lastSuccessAt 400 gives true at now 900 and false at now 1000. Quarantined
     * entries return false because activeStationIds counts them separately.
     */
    public static boolean isCoolingDown(QuarantineEntry entry, long now) {
        if (entry.quarantined) {
            return false;
        }

        long cooldownUntil = entry.temporarilyUnavailableUntil;
        if (cooldownUntil <= 0L) {
            return false;
        }

        // A success at or after the latest error cancels any remaining cooldown.
        if (entry.lastSuccessAt >= entry.lastErrorAt) {
            return false;
        }

        return now < cooldownUntil;
    }


    public final LinkedHashSet<String> activeStationIds() {
        long now = System.currentTimeMillis();
        List<QuarantineEntry> entries = loadEntries();

        List<QuarantineEntry> activeEntries = new ArrayList<QuarantineEntry>();
        for (QuarantineEntry entry : entries) {
            if (entry.quarantined || isCoolingDown(entry, now)) {
                activeEntries.add(entry);
            }
        }

        // Entries that share an id collapse into one, and the set keeps the order in which
        // loadEntries returned them.
        LinkedHashSet<String> result = new LinkedHashSet<String>();
        for (QuarantineEntry entry : activeEntries) {
            result.add(entry.id);
        }

        return result;
    }

    public final List loadEntries() {
        Set encodedEntries = SetsKt.emptySet();
        Set<String> storedEntries = this.prefs.getStringSet(
                "pref_radio_quarantine_entries_v1",
                encodedEntries
        );
        // The null check guards against a null string set; in that case the empty default stays in
        // place.
        if (storedEntries != null) {
            encodedEntries = storedEntries;
        }

        if (encodedEntries.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        ArrayList<QuarantineEntry> entries = new ArrayList<QuarantineEntry>(encodedEntries.size());

        for (String encoded : (Iterable<String>) encodedEntries) {
            QuarantineEntry parsed = null;

            try {
                JSONObject root = new JSONObject(encoded);

                // Entries with a blank id are skipped; the other text fields may be empty.
                String id = StringUtils.trim(root.optString("id")).toString();
                if (id.length() == 0) {
                    continue;
                }

                String stationId = StringUtils.trim(root.optString("stationId")).toString();
                String label = StringUtils.trim(root.optString("label")).toString();
                String subtitle = StringUtils.trim(root.optString("subtitle")).toString();

                // Numeric fields that are missing or unparsable default to 0, and quarantined
                // defaults to false.
                int failureCount = root.optInt("failureCount", 0);
                int consecutiveFailureCount = root.optInt("consecutiveFailureCount", 0);

                String lastErrorType = StringUtils.trim(root.optString("lastErrorType")).toString();
                String lastErrorReason = StringUtils.trim(root.optString("lastErrorReason")).toString();

                long lastErrorAt = root.optLong("lastErrorAt", 0L);
                long lastSuccessAt = root.optLong("lastSuccessAt", 0L);
                long temporarilyUnavailableUntil = root.optLong("temporarilyUnavailableUntil", 0L);
                long quarantinedAt = root.optLong("quarantinedAt", 0L);

                boolean quarantined = root.optBoolean("quarantined", false);

                parsed = new QuarantineEntry(
                        id,
                        stationId,
                        label,
                        subtitle,
                        failureCount,
                        consecutiveFailureCount,
                        lastErrorType,
                        lastErrorReason,
                        lastErrorAt,
                        lastSuccessAt,
                        temporarilyUnavailableUntil,
                        quarantinedAt,
                        quarantined
                );
            } catch (Throwable ignored) {
                // Malformed JSON or any other failure drops only that one entry; the rest still
                // load.
                parsed = null;
            }

            if (parsed != null) {
                entries.add(parsed);
            }
        }

        return entries;
    }

    public final void removeStation(String stationId) {
        Iterable<QuarantineEntry> source = loadEntries();
        ArrayList<QuarantineEntry> next = new ArrayList<QuarantineEntry>();

        for (QuarantineEntry entry : source) {
            // Keeps each entry whose id differs from the argument. When nothing matches, the same
            // set is still rewritten, and the cache clear and widget update still run.
            if (!Intrinsics.areEqual(entry.id, stationId)) {
                next.add(entry);
            }
        }

        saveEntries(next);
        // Runs after saveEntries, so the write is already queued through apply by the time the
        // cache is cleared and the widget updated.
        RadioUtils.clearCache();
        WidgetUpdater.update(this.context);
    }

    /**
     * Reloads from preferences on every call and returns the first entry with an equal id, or
     * null.
     */
    public final QuarantineEntry findEntry(String id) {
        Iterable<QuarantineEntry> entries = loadEntries();
        for (QuarantineEntry entry : entries) {
            if (Intrinsics.areEqual(entry.id, id)) {
                return entry;
            }
        }
        return null;
    }

    public final void saveEntries(ArrayList<QuarantineEntry> entries) {
        try {
            // Entries that encode to identical JSON collapse into one string in the set.
            LinkedHashSet<String> encodedEntries = new LinkedHashSet<String>();

            for (QuarantineEntry entry : entries) {
                JSONObject root = new JSONObject();

                root.put("id", entry.id);
                root.put("stationId", entry.stationId);
                root.put("label", entry.label);
                root.put("subtitle", entry.subtitle);
                root.put("failureCount", entry.failureCount);
                root.put("consecutiveFailureCount", entry.consecutiveFailureCount);
                root.put("lastErrorType", entry.lastErrorType);
                root.put("lastErrorReason", entry.lastErrorReason);
                root.put("lastErrorAt", entry.lastErrorAt);
                root.put("lastSuccessAt", entry.lastSuccessAt);
                root.put("temporarilyUnavailableUntil", entry.temporarilyUnavailableUntil);
                root.put("quarantinedAt", entry.quarantinedAt);
                root.put("quarantined", entry.quarantined);

                encodedEntries.add(root.toString());
            }

            // apply commits in memory at once and writes to disk in the background. The whole
            // stored set is replaced, so entries left out of the argument are deleted.
            this.prefs.edit().putStringSet("pref_radio_quarantine_entries_v1", encodedEntries).apply();
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked instead of being wrapped.
            throw rethrowUnchecked(e);
        }
    }

    /** Throws the given exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
