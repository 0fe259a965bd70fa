/*
 * Packs a deferred action into a Runnable. kind picks the action, and target, position and payload
 * are cast to the types that action needs, so a mismatched pair fails with a ClassCastException
 * only when run. The actions include a browse list refresh with bounded retries, listener fan-out,
 * session result delivery over a binder, and scrolling to an episode. They also include
 * generation-checked adapter and radio metadata work, plus plain forwarding calls into fragments,
 * presenters and services. The fields are fixed at construction and nothing is shared between
 * instances.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniNavigationTimeoutAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * The two constructors let callers pass the int and the payload in either order; both store
     * identical state.
     */
    public TaskRunnable3(Object target, int position, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    public TaskRunnable3(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void run() {
        // kind selects which deferred action this runnable performs
        int kind = this.kind;
        // manager, sourceName and found start as null, null and 0. The cases that read them rely
        // on these defaults whenever their own branch leaves them unset.
        LinearLayoutManager manager = null;
        String sourceName = null;
        int found = 0;
        // Kinds 0 and 6 were copies of library event dispatch and stand in
        // TaskRunnable3LibraryCopies.
        switch (kind) {
            // Refreshes the browse results list after a layout change and decides whether to check
            // again.
            case 1: {
                BrowseResultsRenderer task = (BrowseResultsRenderer) this.target;
                RecyclerView recyclerView = (RecyclerView) this.payload;
                int attempt = this.position;
                // Any pending paging load is cancelled before the list is laid out again.
                Browse3RadioFragment fragment = task.fragmentHolder.fragment;
                RadioPagingAdapter pagingHolder = fragment.getResultsController().pagingAdapter;
                if (pagingHolder != null) {
                    Cancellable cancellable = ((DataHolder) pagingHolder.pagingCore.holder).cancellable;
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                }
                // Stops any fling and lifts layout suppression before requesting a fresh layout
                // and redraw, so the new rows can be measured.
                recyclerView.stopScroll();
                recyclerView.suppressLayout(false);
                recyclerView.requestLayout();
                recyclerView.invalidate();
                Browse3Presenter presenter = task.presenter;
                String currentKey = ((BrowseEntry) task.keySupplier.invoke()).key;
                presenter.getClass();
                currentKey.getClass();
                BrowseRepository mapper = presenter.getRepository();
                mapper.getClass();
                Browse3RadioBrowseState browseState = (Browse3RadioBrowseState) mapper.store.get();
                Browse3RadioUiState state = browseState.uiState;
                // With a personal playlist source, the key to compare is the personal title built
                // from that source and the playlist id, not the browse entry's key.
                PlaylistSource personalSource = state.personalSource;
                if (personalSource != null) {
                    currentKey = AnimatorAttributes.buildPersonalTitle(personalSource, state.playlistId);
                }
                Browse3RadioFragment currentFragment = task.rowsHolder.fragment;
                boolean matches = PlaybackUtils.objectsEqual(currentFragment.currentLanguage(), currentKey);
                int count = fragment.getResultsController().count();
                // Schedules another check 250 ms later while attempt is below 3 and the list has
                // not settled. Unsettled means the submitted language differs from the current
                // key, the adapter is empty, or it has items but the RecyclerView has no children
                // yet. For example, attempt 0 with 5 items and 0 children posts a retry; attempt 3
                // posts nothing.
                if ((!matches || count == 0 || count > 0 && recyclerView.getChildCount() == 0) && attempt < 3) {
                    recyclerView.postDelayed(new ToastRunnable(attempt, 4, task), 250L);
                }
                ActionHandler actionHandler = task.actionHandler;
                PlaylistSource source = task.sourceHolder.fragment.currentPersonalSource();
                if (source != null) {
                    sourceName = source.name();
                }
                String sourceLabel = sourceName == null ? "" : sourceName;
                int childCount = recyclerView.getChildCount();
                String submittedKey = currentFragment.currentLanguage();
                // A diagnostic line with the source name (empty when there is none), adapter
                // count, child count, both keys and the attempt is sent every time, whether or not
                // a retry was posted.
                actionHandler.invoke(AppUtils2.newBuilderWithInt(count, "personal rows layout refreshed source=", sourceLabel, " adapterItems=",
                        " recyclerChildren=").append(childCount).append(" submitted=").append(submittedKey)
                        .append(" current=").append(currentKey).append(" attempt=").append(attempt).toString());
                return;
            }
            // Forwards position and payload unchanged to the encoder's sink.
            case 2: {
                EventEncoder encoder = (EventEncoder) this.target;
                int position = this.position;
                Object payload = this.payload;
                ((EventTarget) encoder.sink).dispatch(position, payload);
                return;
            }
            case 3: {
                // The target is a media source's event dispatcher (ColorResource): its window
                // index and media period.
                ColorResource event = (ColorResource) this.target;
                SessionListener listener = (SessionListener) this.payload;
                int position = this.position;
                listener.onProgress(event.id, (PlaybackQueue) event.queue, position);
                return;
            }
            // Notifies each listener record in turn. Iterating a CopyOnWriteArraySet walks a
            // snapshot, so records added or removed by a callback do not disturb this loop.
            // Records marked done are skipped, and a position of -1 adds no flag to the record's
            // builder. Every record reached is marked notified before its invoker runs.
            case 4: {
                CopyOnWriteArraySet records = (CopyOnWriteArraySet) this.target;
                int position = this.position;
                Invoker invoker = (Invoker) this.payload;
                for (ListenerRecord record : (CopyOnWriteArraySet<ListenerRecord>) records) {
                    if (!record.done) {
                        if (position != -1) {
                            ((androidx.media3.common.FlagSet.Builder) record.notifier).add(position);
                        }
                        record.notified = true;
                        invoker.invoke(record.value);
                    }
                }
                return;
            }
            // Blocks the running thread on future.get until the session operation finishes. The
            // result is the returned value, a SessionError built with 1 when cancelled, or one
            // built with -1 after an execution failure or interruption.
            case 5: {
                BinderHolder holder = (BinderHolder) this.target;
                Future future = (Future) this.payload;
                int position = this.position;
                SessionError result;
                attempt: {
                    Exception failure;
                    try {
                        result = (SessionError) future.get();
                        androidx.media3.common.util.Assertions.checkNotNull(result, "SessionResult must not be null");
                        break attempt;
                    } catch (CancellationException cancelled) {
                        MiscUtils.logError("Session operation cancelled", cancelled);
                        result = new SessionError(1);
                        break attempt;
                    } catch (ExecutionException ex) {
                        failure = ex;
                    } catch (InterruptedException ex) {
                        failure = ex;
                    }
                    MiscUtils.logError("Session operation failed", failure);
                    result = new SessionError(-1);
                }
                // The result is sent only when a sink is attached; a RemoteException from the
                // other process is logged and dropped.
                RemoteEventSink sink = holder.eventSink;
                if (sink != null) {
                    try {
                        sink.send(holder.stub, position, result.toBundle());
                    } catch (RemoteException remoteError) {
                        MiscUtils.logWarning("Error in sending");
                    }
                }
                return;
            }
            case 7: {
                PlayerFragment.applyArtworkPlaceholderFromImage((PlayerFragment) this.target, this.position, (Song2) this.payload);
                return;
            }
            // Unlike case 7, this call takes the payload before the position.
            case 8: {
                PlayerPresenter.applyArtworkPlaceholder((PlayerPresenter) this.target, (Song2) this.payload, this.position);
                return;
            }
            case 9: {
                PodcastEpisodeFragment fragment = (PodcastEpisodeFragment) this.target;
                RecyclerView recyclerView = (RecyclerView) this.payload;
                int position = this.position;
                // Does nothing once the fragment is no longer added.
                if (fragment.isAdded()) {
                    int offset = fragment.dp(12);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View view;
                    if (layoutManager != null) {
                        view = layoutManager.findViewByPosition(position);
                    } else {
                        view = null;
                    }
                    NestedScrollView scrollView = fragment.scrollView;
                    // With a nested scroll view and a laid-out item, the outer view scrolls so the
                    // item's top sits offset pixels below its top edge, and the horizontal scroll
                    // returns to 0. For example, a recycler top of 400, an item top of 300 and an
                    // offset of 36 give targetY 664, so from scrollY 200 it scrolls by 464.
                    if (scrollView != null && view != null) {
                        int top = recyclerView.getTop();
                        int targetY = view.getTop() + top - offset;
                        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY());
                    } else {
                        // Without both of those, it falls back to scrolling the RecyclerView
                        // itself, keeping the offset only for a LinearLayoutManager.
                        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                        if (layoutManager1 instanceof LinearLayoutManager) {
                            manager = (LinearLayoutManager) layoutManager1;
                        }
                        if (manager != null) {
                            manager.scrollToPositionWithOffset(position, offset);
                        } else {
                            recyclerView.scrollToPosition(position);
                        }
                    }
                }
                return;
            }
            // Reports a failure for the episode id to the playback service, with the int as the
            // second argument.
            case 10: {
                ActionCallback2 callback = (ActionCallback2) this.target;
                int position = this.position;
                String episodeId = ((EpisodeInfo) this.payload).id;
                RadioPlaybackService2.recordFailure(callback.service, position, episodeId);
                return;
            }
            case 11: {
                QueueFragment.updateQueue((QueueFragment) this.target, (List) this.payload, this.position);
                return;
            }
            case 12: {
                StationListAdapter adapter = (StationListAdapter) this.target;
                int position = this.position;
                DispatchRunnable8 runnable = (DispatchRunnable8) this.payload;
                // Runs the payload only when detachCount still equals the value captured when this
                // was posted; otherwise the action is stale and skipped. For example, if it was
                // posted with 2 and the count is now 3, nothing runs.
                if (adapter.detachCount == position) {
                    runnable.run();
                }
                return;
            }
            case 13: {
                RadioSession session = (RadioSession) this.target;
                ProductParamsBuilder station = (ProductParamsBuilder) this.payload;
                int position = this.position;
                StreamTitle streamTitle;
                try {
                    // The stream title is probed with the shared OkHttp client. Any exception is
                    // logged with the station and leaves the title null, and the null is still
                    // passed on.
                    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) MediaHelper2.getInstance().client;
                    client.getClass();
                    streamTitle = StreamTitleFetcher.fetchStreamTitle(client, (String) station.streamUrl);
                } catch (Exception e) {
                    AppLog.e("RADIO_META_TRACE",
                            "probe failed for station=" + station.station + " error=" + e.getClass().getSimpleName());
                    streamTitle = null;
                }
                UrlBuilder lock;
                // The generation is compared under the lock of the session's URL state. A probe
                // whose generation no longer matches is discarded; only a matching one launches
                // the coroutine on the session scope.
                UrlBuilder current = lock = session.urlState;
                synchronized (lock) {
                    if (position == current.generation) {
                        found = 1;
                    }
                }
                if (found != 0) {
                    CoroutineLauncher.launch(session.scope, null, null, new RadioGenreCoroutine(session, position, streamTitle, station, null), 3);
                }
                return;
            }
            case 14: {
                RadioMiniPlayerNavigationController.onTimeoutElapsed(
                        (RadioMiniPlayerNavigationController) this.target, this.position,
                        (RadioMiniNavigationTimeoutAction) this.payload);
                return;
            }
            // Builds the styled toast from the context, text and position, and shows it
            // immediately.
            case 15: {
                RadioStreamUtils.makeStyledToast(
                        (Context) this.target, (CharSequence) this.payload, this.position).show();
                return;
            }
            // Every remaining kind applies the skin choice to the SkinFragment.
            default: {
                SkinFragment.applySkinOption((SkinFragment) this.target, (SkinChoice) this.payload, this.position);
                return;
            }
        }
    }
}
