/*
 * Runs one of three Android Auto jobs for a service, chosen by action: 0 passes the reason to
 * notifyChanged, 1 loads the catalog and runs a recommended-radio sync, and any other value
 * rebuilds the search snapshots under the service's stateLock. Job 1 and the default each reset a
 * service flag (autoSyncPending, searchInProgress) in a finally block, so the flag is false again
 * after every run, whether the work succeeded or threw. In those two jobs, errors from the work
 * are caught and logged with the reason instead of being rethrown.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AndroidAutoSyncTask implements Runnable {
    public final int action;
    public final AndroidAutoMediaService service;
    public final String reason;

    public AndroidAutoSyncTask(AndroidAutoMediaService androidAutoMediaService, String str, int i) {
        this.action = i;
        this.service = androidAutoMediaService;
        this.reason = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AndroidAutoMediaService service = this.service;
                String reason = this.reason;
                service.notifyChanged(reason);
                return;
            }
            case 1: {
                AndroidAutoMediaService service = this.service;
                // Read before the try so the finally below can clear it even when loading the
                // catalog throws.
                AtomicBoolean autoSyncPending = service.autoSyncPending;
                String reason = this.reason;
                long startedAt = System.currentTimeMillis();
                try {
                    Object result;
                    try {
                        AlbumBrowse catalog = service.loadCatalog();
                        Browse3Repository repository = new Browse3Repository(service);
                        PlaybackSuspendLambda block = new PlaybackSuspendLambda(repository, catalog, null, 1);
                        // Blocks this thread until the block built above completes; the result is
                        // cast to AutoRadioSyncResult, and any throw, including a failed cast,
                        // lands in the catch below.
                        AutoRadioSyncResult sync = (AutoRadioSyncResult) FontLoader.runBlocking(EmptyContext.INSTANCE, block);
                        String sourceKey = sync.sourceKey;
                        String syncError = sync.lastError;
                        String version = sync.version;
                        int rows = sync.rows;
                        // Fresh only when rows were written, the version equals the expected
                        // string exactly and lastError is null; e.g. rows=0 or any other version
                        // skips the refresh even without an error.
                        boolean freshSync = rows > 0 && version.equals("radio_recommended_20260613_2") && syncError == null;
                        AppLog.d("AndroidAutoMedia", "Android Auto recommended sync reason=" + reason + " source=" + sourceKey + " rows=" + rows + " version=" + version + " fresh=" + freshSync + " syncMs=" + (System.currentTimeMillis() - startedAt));
                        if (freshSync) {
                            service.requestSnapshotRefresh("radio_sync", true);
                            // Posted to mainHandler rather than run inline, so this follow-up runs
                            // on that handler's thread.
                            service.mainHandler.post(new AutoMediaTask(service, 0));
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // Turns the error into a result object so that success and failure meet
                        // the same check below, which logs only the failure.
                        result = new ResultFailure(e);
                    }

                    Throwable failure = ResultFailureExtractor.exceptionOrNull(result);
                    if (failure != null) {
                        AppLog.w("AndroidAutoMedia", "Android Auto recommended sync failed reason=" + reason, failure);
                    }
                } finally {
                    autoSyncPending.set(false);
                }
                return;
            }
            default: {
                AndroidAutoMediaService service = this.service;
                String reason = this.reason;
                try {
                    long startedAt = System.currentTimeMillis();
                    try {
                        synchronized (service.stateLock) {
                            service.refreshSnapshots(reason);
                        }
                        AppLog.d("AndroidAutoMedia", "Android Auto search snapshot reason=" + reason + " stations=" + service.radioList.size() + " songs=" + service.localList.size() + " loadMs=" + (System.currentTimeMillis() - startedAt));
                        // The finally still runs on this return and on the catch's return, so
                        // searchInProgress is cleared on both paths.
                        return;
                    } catch (Throwable t) {
                        AppLog.w("AndroidAutoMedia", "Android Auto search snapshot failed reason=" + reason, t);
                        return;
                    }
                } finally {
                    service.searchInProgress.set(false);
                }
            }
        }
    }
}
