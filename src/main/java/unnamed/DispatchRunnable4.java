/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind given at construction, on
 * whatever thread executes it. Each branch casts target to the type that its kind expects, so kind
 * and target must be paired or a ClassCastException follows. Most kinds hand straight off to a
 * static refresh method or to a method of the target. A few do their work inline: they flush
 * marked attributes to a metadata store, write tags for a list of audio paths, remove a view from
 * its parent, or release a video surface. The tag writer posts its per-path and overall results
 * through TaggerTask.mainHandler rather than returning them.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerIdleHideController;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SemanticDrawableTextView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SemanticTintedImageView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ThemedStatusBarView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable4 implements Runnable
{
    /**
     * Selects the branch taken in run; fixed for the life of the runnable.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and is cast afresh in each branch.
     */
    public final Object target;
    
    public DispatchRunnable4(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Writes the attribute map out if it was marked as changed, clearing the mark first.
    private final void flushPending() {
        final PendingAttributes target = (PendingAttributes) this.target;
        final AtomicReference queuedTask = (AtomicReference) target.queuedTask;
        Map attributes = null;
        queuedTask.set(null);
        // The mark check, the read and the unmarking happen together under the target's monitor,
        // so the mark is cleared only for the snapshot actually taken.
        synchronized (target) {
            if (((AtomicMarkableReference) target.attributes).isMarked()) {
                attributes = ((AttributeStore) ((AtomicMarkableReference) target.attributes).getReference()).getAttributes();
                final AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) target.attributes;
                // Keeps the same store but drops the mark, so a second flush with no change in
                // between writes nothing.
                atomicMarkableReference.set((AttributeStore) atomicMarkableReference.getReference(), false);
            }
        }
        // The write runs outside the lock; attributes stays null when the mark was unset, and then
        // nothing is written.
        if (attributes != null) {
            final MetadataSession owner = (MetadataSession) target.owner;
            ((MetadataStore) owner.store).writeAttributes((String) owner.sessionId, attributes, target.isInternal);
        }
    }
    
    @Override
    public final void run() {
        // Kinds 3, 8, 9 and 13 were copies of library tasks and stand in DispatchRunnable4LibraryCopies.
        // Kinds 0 to 17 have their own case. Any other value falls to default and treats target as
        // QueryParams.
        switch (this.kind) {
            case 17: {
                // Signals the pending broadcast as finished with a null result.
                final PendingBroadcast broadcast = (PendingBroadcast) this.target;
                broadcast.intent.getAction();
                broadcast.completion.trySetResult(null);
                break;
            }
            case 16: {
                ((DelayedTask) this.target).run();
                break;
            }
            case 15: {
                this.flushPending();
                break;
            }
            case 14: {
                ThemedStatusBarView.refreshStatusBarColor((ThemedStatusBarView) this.target);
                break;
            }
            case 12: {
                // Handles each path in order, counting failures and posting per-path progress,
                // then posts one overall Boolean result.
                final TaggerTask taggerTask = (TaggerTask) this.target;
                final List paths = taggerTask.paths;
                final Boolean value;
                if (paths != null && !paths.isEmpty()) {
                    // The counters are reset only when there is at least one path; the no-paths
                    // branch keeps their earlier values.
                    taggerTask.failureCount = 0;
                    taggerTask.failureReason = "unknown";
                    boolean anySaved = false;
                    for (int index = 0; index < taggerTask.paths.size(); index++) {
                        final String s = (String) taggerTask.paths.get(index);
                        // A null or blank path counts as a failure with reason invalid_path, and
                        // no write is attempted for it.
                        if (s != null && !s.trim().isEmpty()) {
                            final List uris = taggerTask.audioUris;
                            // audioUris is matched to paths by index and may be null or shorter; a
                            // missing entry passes a null Uri.
                            final Uri uri = (uris != null && index < uris.size()) ? (Uri) taggerTask.audioUris.get(index) : null;
                            boolean saved = false;
                            try {
                                // A false return here does not stop the override below from being
                                // saved; only an exception skips it.
                                final boolean written = taggerTask.writeTags(s, uri, true);
                                final boolean enableAlbumOverride = taggerTask.albumEnabled;
                                // Album is sent only with albumEnabled. Title, year and
                                // track are sent only with extendedFields. Artist,
                                // albumArtist and genre are always passed.
                                final String album = enableAlbumOverride ? taggerTask.album : null;
                                if (taggerTask.extendedFields && enableAlbumOverride && !TextUtils.isEmpty(taggerTask.album)) {
                                    AppLog.d("TaggerTask", "TAG_CACHE_SAVE_ALBUM_OVERRIDE -> song_edit album=" + taggerTask.album);
                                }
                                final boolean useOverride = taggerTask.extendedFields;
                                final String title = useOverride ? taggerTask.title : null;
                                final String artist = taggerTask.artist;
                                final String albumArtist = taggerTask.albumArtist;
                                final String genre = taggerTask.genre;
                                final String year = useOverride ? taggerTask.year : null;
                                final String trackNumber = useOverride ? taggerTask.track : null;
                                // The override is stored whether or not writeTags succeeded.
                                MetaOverridesStore.saveOverride(s, title, artist, album, albumArtist, genre, year, trackNumber, useOverride);
                                // A failed file write adds to failureCount, yet the path still
                                // counts as saved because its override was stored.
                                if (!written) {
                                    taggerTask.failureCount++;
                                    AppLog.w("TaggerTask", "TAG_FILE_WRITE_FAILED_USING_OVERRIDE_ONLY -> path=" + s);
                                }
                                saved = true;
                            }
                            catch (Exception ex) {
                                // An exception from writeTags or saveOverride leaves saved false
                                // for this path.
                                taggerTask.failureCount++;
                                taggerTask.recordFailure("write_exception");
                            }
                            finally {
                                // Posting in finally sends exactly one toast runnable per
                                // non-blank path, on success or failure; invalid paths post none.
                                TaggerTask.mainHandler.post(new ToastRunnable(index, 15, taggerTask));
                            }
                            if (saved) {
                                anySaved = true;
                            }
                        }
                        else {
                            taggerTask.failureCount++;
                            taggerTask.recordFailure("invalid_path");
                        }
                    }
                    // Example: three paths, the second blank and the others written, give
                    // failureCount 1 and value true.
                    value = anySaved;
                }
                else {
                    taggerTask.recordFailure("no_paths");
                    value = Boolean.FALSE;
                }
                // The overall result is posted in every case, including FALSE when there were no
                // paths.
                TaggerTask.mainHandler.post(new DispatchRunnable8(taggerTask, value, 26));
                break;
            }
            case 11: {
                // The view is removed only when its parent is a ViewGroup; a null or other parent
                // leaves it in place.
                final View a = ((PendingViewRemoval) this.target).view;
                final ViewParent parent = a.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(a);
                    break;
                }
                break;
            }
            case 10: {
                // Detaches the surface from each listener's player first, so no player still holds
                // the Surface when it is released.
                final TextureSurfaceHolder holder = (TextureSurfaceHolder) this.target;
                final Surface v = holder.surface;
                if (v != null) {
                    // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or
                    // removed during the loop do not affect it.
                    for (final SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) holder.listeners) {
                        listener.player.setVideoSurface(null);
                    }
                }
                final SurfaceTexture u = holder.surfaceTexture;
                if (u != null) {
                    // The release order is texture first, then surface.
                    u.release();
                }
                if (v != null) {
                    v.release();
                }
                // Both fields are nulled, so running this kind again finds nothing to release.
                holder.surfaceTexture = null;
                holder.surface = null;
                break;
            }
            case 7: {
                SettingsParentFragment.applyPendingChanges((SettingsParentFragment) this.target);
                break;
            }
            case 6: {
                ((PendingUpdate) this.target).apply();
                break;
            }
            case 5: {
                SemanticTintedImageView.refreshTint((SemanticTintedImageView) this.target);
                break;
            }
            case 4: {
                SemanticDrawableTextView.refreshSemanticColor((SemanticDrawableTextView) this.target);
                break;
            }
            case 2: {
                // Posts a progress runnable for the task to the task's owner instead of running it
                // on this thread.
                final PostedTask task = ((TaskHandle) this.target).task;
                task.owner.post(new ProgressUpdateRunnable(16, task));
                break;
            }
            case 1: {
                RaindropView.runGenerateRaindrops((RaindropView) this.target);
                break;
            }
            case 0: {
                RadioVisualizerIdleHideController.dispatchHide((RadioVisualizerIdleHideController) this.target);
                break;
            }
            default: {
                // The CallbackAdapter in the method reference is created here, before enqueue, so
                // the queue receives a callable bound to this adapter and these params.
                final QueryParams queryParams = (QueryParams) this.target;
                ((TaskQueue) queryParams.queue).enqueue(new CallbackAdapter(27, queryParams)::execute);
                break;
            }
        }
    }
}
