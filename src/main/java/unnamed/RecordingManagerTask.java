/*
 * Background job for a recording manager: type 0 runs startup recovery, and any other type runs a
 * metadata repair pass. Recovery calls five steps in a fixed order and logs any failure. Repair
 * reads the index under the manager's lock, repairs it outside the lock, then merges durations and
 * sizes into a fresh read of the index under the lock and writes that back. The scheduled flag is
 * cleared whenever a repair pass ends.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingManagerTask implements Runnable {
    public final int taskType;
    public final RecordingManager manager;

    public RecordingManagerTask(RecordingManager recordingManager, int i) {
        this.taskType = i;
        this.manager = recordingManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        RecordingManager recordingManager = this.manager;
        switch (i) {
            case 0:
                try {
                    // A throw in any step skips the steps after it and is only logged.
                    recordingManager.recoverActiveRecording();
                    recordingManager.recoverOrphans();
                    recordingManager.pruneInvalid();
                    recordingManager.repairIndexMetadata();
                    recordingManager.startMetadataRepair();
                    return;
                } catch (Throwable th) {
                    AppLog.w("RecordingManager", "recording startup recovery failed", th);
                    return;
                }
            default:
                try {
                    List<RecordingInfo> parseRecordings;
                    synchronized (recordingManager.lock) {
                        // Only the read and parse hold the lock; the slower repair below runs
                        // without it.
                        parseRecordings = RecordingManager.parseRecordings(recordingManager.readIndex());
                    }
                    List repairMetadata = recordingManager.repairMetadata(parseRecordings, true);
                    // Getting the same list object back counts as no change, so the index is not
                    // rewritten.
                    if (repairMetadata != parseRecordings) {
                        JSONArray jSONArray = new JSONArray();
                        Iterator it = repairMetadata.iterator();
                        while (it.hasNext()) {
                            jSONArray.put(((RecordingInfo) it.next()).toJson());
                        }
                        synchronized (recordingManager.lock) {
                            // Puts the sizes and durations found into the index as it is now, so an entry
                            // added, deleted or renamed during the pass stays as it was made.
                            JSONArray current = recordingManager.readIndex();
                            // Every current entry is checked against every repaired entry by id,
                            // so the work grows as current size times repaired size; an entry with
                            // no match keeps its values.
                            for (int j = 0; j < current.length(); j++) {
                                JSONObject entry = current.optJSONObject(j);
                                // The loop condition skips slots that are not JSON objects.
                                for (int k = 0; entry != null && k < jSONArray.length(); k++) {
                                    JSONObject repaired = jSONArray.optJSONObject(k);
                                    if (repaired.optString("id").equals(entry.optString("id"))) {
                                        // Only duration and size are copied; every other field of
                                        // the current entry is left as it is.
                                        entry.put("durationMs", repaired.optLong("durationMs"));
                                        entry.put("sizeBytes", repaired.optLong("sizeBytes"));
                                    }
                                }
                            }
                            recordingManager.writeIndex(current);
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    AppLog.w("RecordingManager", "recording metadata repair failed", e);
                } finally {
                    // Runs on a write, on no change and on failure alike, so the flag never stays
                    // set after this pass.
                    recordingManager.metadataRepairScheduled = false;
                }
        }
    }
}
