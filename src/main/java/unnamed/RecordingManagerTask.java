package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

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
        // taskType 0 runs startup recovery; any other value runs one metadata repair pass.
        switch (i) {
            case 0:
                // Steps run in this order; a throw from any one logs a warning and skips the rest.
                try {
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
                        // Only the index read holds the lock; the repair itself runs outside it.
                        parseRecordings = RecordingManager.parseRecordings(recordingManager.readIndex());
                    }
                    List repairMetadata = recordingManager.repairMetadata(parseRecordings, true);
                    // Identity check: getting back the same list instance means nothing changed,
                    // so the index is not rewritten.
                    if (repairMetadata != parseRecordings) {
                        JSONArray jSONArray = new JSONArray();
                        Iterator it = repairMetadata.iterator();
                        while (it.hasNext()) {
                            jSONArray.put(((RecordingInfo) it.next()).toJson());
                        }
                        synchronized (recordingManager.lock) {
                            recordingManager.writeIndex(jSONArray);
                        }
                        return;
                    }
                    return;
                } finally {
                    // Cleared even when repair throws, so a later repair can be scheduled again.
                    recordingManager.metadataRepairScheduled = false;
                }
        }
    }
}
