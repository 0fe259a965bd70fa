/*
 * Picks the text and retry action for an empty or offline podcast browse list, and drives the
 * message panel and the repository's background row fetch. Message choices go through MessageSpec
 * values, which resolveMessage turns into strings from resources or into literal text.
 * loadWithCaption stores a PendingMessage and launches a fetch job on the repository's runner,
 * keeping it in timeoutJob; showMessage and clearPendingLoad drop the pending message and cancel
 * that job. The listener view is optional, and every call that touches it checks it for null
 * first. Load states are passed on to a lazily built panel controller.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.Lazy;
import android.content.Context;
import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Set;

public final class EmptyMessageResolver {
    public final BrowseViewModel host;
    public final BrowseViewModel2 catalogRepository;
    public final PodcastBrowseInvoker playerHolder;
    public final PodcastBrowseInvoker sourceProvider;
    public final PanelState contextProvider;
    public ProgressMessageView listener;
    /**
     * Built on the first getValue by PodcastBrowseFactory with this resolver; NONE mode adds no
     * locking, so first use must not race across threads.
     */
    public final Lazy lazyStateHolder;
    public PendingMessage pendingMessage;

    public EmptyMessageResolver(BrowseViewModel host,
                                BrowseViewModel2 catalogRepository,
                                PodcastBrowseInvoker playerHolder,
                                PodcastBrowseInvoker sourceProvider,
                                PanelState contextProvider) {
        // These getClass() calls, here and below, only throw NullPointerException on a null
        // reference.
        host.getClass();
        catalogRepository.getClass();
        this.host = host;
        this.catalogRepository = catalogRepository;
        this.playerHolder = playerHolder;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        PodcastBrowseFactory podcastBrowseFactory = new PodcastBrowseFactory(this, 0);
        this.lazyStateHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, podcastBrowseFactory);
    }

    public static void resetSourceToDefault(EmptyMessageResolver emptyMessageResolver, String source, int mask) {
        // Bit 0 of mask discards source: mask 1 passes null, and mask 0 passes source as given.
        String resolvedSource = (mask & 1) != 0 ? null : source;
        emptyMessageResolver.catalogRepository.clearPendingBrowseSourceLoad(resolvedSource, true);
    }

    public final ReceiverFunction getRetryAction(BrowseEntry browseEntry) {
        Set set = PodcastCategories.RECOMMENDED_TAGS;
        OfflineStatus status = PodcastCategories.getOfflineStatus(browseEntry, new BinaryFunctionReference(2, this.catalogRepository, BrowseViewModel2.class, "hasPackagedLocalCatalog", "hasPackagedLocalCatalog(Ljava/lang/String;Ljava/lang/String;)Z", 0, 13));
        this.catalogRepository.getClass();
        // Any status but Default offers a retry bound to this resolver's
        // loadCurrentSourceFromInternet; Default returns null, meaning no retry action.
        if (status != OfflineStatus.Default) {
            return new ReceiverFunction(0, this, EmptyMessageResolver.class, "loadCurrentSourceFromInternet", "loadCurrentSourceFromInternet()V", 0, 27);
        }
        return null;
    }

    public final String emptyMessageForTab(PodcastSource podcastSource) {
        Set set = PodcastCategories.RECOMMENDED_TAGS;
        podcastSource.getClass();
        // Branches on the declaration order of PodcastSource: 0 is continue, 1 favorites and 2
        // playlists, so reordering the enum changes which text each tab shows.
        int ordinal = podcastSource.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.throwNoWhenBranchMatched();
                    return null;
                }
                return resolveMessage(new ResIdMessage(R.string.podcast_playlists_empty));
            }
            return resolveMessage(new ResIdMessage(R.string.podcast_favorites_empty));
        }
        return resolveMessage(new ResIdMessage(R.string.podcast_continue_empty));
    }

    public final PodcastRecord getPlaybackState() {
        // Returns the record of the SearchViewState that the player holder supplies at the time of
        // the call.
        return ((SearchViewState) this.playerHolder.invoke()).record;
    }

    public final String emptyMessageForQuery(BrowseEntry browseEntry) {
        MessageSpec messageSpec;
        Set set = PodcastCategories.RECOMMENDED_TAGS;
        // The record's legacy source carries the screen's empty_message argument as its third value.
        String query = getPlaybackState().localizedName.originalName;
        BinaryFunctionReference reference = new BinaryFunctionReference(2, this.catalogRepository, BrowseViewModel2.class, "hasPackagedLocalCatalog", "hasPackagedLocalCatalog(Ljava/lang/String;Ljava/lang/String;)Z", 0, 14);
        browseEntry.getClass();
        // Ordinal 0 is the online case; 1 and 2 pick the offline language and topic texts.
        int ordinal = PodcastCategories.getOfflineStatus(browseEntry, reference).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.throwNoWhenBranchMatched();
                    return null;
                }
                messageSpec = new ResIdMessage(R.string.podcast_local_topic_offline_empty);
            } else {
                messageSpec = new ResIdMessage(R.string.podcast_local_language_offline_empty);
            }
        } else if (browseEntry instanceof EpisodeStation) {
            messageSpec = new ResIdMessage(R.string.podcast_topic_no_results);
        } else {
            // Example: online, not an EpisodeStation, with originalName "jazz" gives "jazz"; a
            // null name falls back to podcast_episode_empty.
            messageSpec = query != null ? new TextMessage(query) : new ResIdMessage(R.string.podcast_episode_empty);
        }
        return resolveMessage(messageSpec);
    }

    public final void clearPendingLoad() {
        this.pendingMessage = null;
        // Cancelling and then nulling timeoutJob stops any fetch started by loadWithCaption and
        // leaves no job for the next launch to cancel.
        CoroutineRunner runner = this.catalogRepository.getRunner();
        Job job = runner.timeoutJob;
        if (job != null) {
            job.cancel(null);
        }
        runner.timeoutJob = null;
        ProgressMessageView progressMessageView = this.listener;
        if (progressMessageView != null) {
            progressMessageView.hide();
        }
    }

    public final String resolveMessage(MessageSpec spec) {
        if (spec instanceof ResIdMessage) {
            // The context is fetched through the provider on each call and is not cached here.
            String string = ((Context) this.contextProvider.context.invoke()).getString(((ResIdMessage) spec).resId);
            string.getClass();
            return string;
        } else if (spec instanceof TextMessage) {
            return ((TextMessage) spec).text;
        } else {
            Assertions.throwNoWhenBranchMatched();
            return null;
        }
    }

    public final void loadWithCaption(CharSequence charSequence, ZeroArgAction zeroArgAction) {
        // The record is read before the pending message is stored; its source name (null when
        // unset) and its offset go to the fetch.
        PodcastRecord record = getPlaybackState();
        this.pendingMessage = new PendingMessage(charSequence, zeroArgAction);
        ProgressMessageView progressMessageView = this.listener;
        if (progressMessageView != null) {
            progressMessageView.hide();
        }
        String sourceId = ((BrowseEntry) this.sourceProvider.invoke()).id;
        PodcastSource podcastSource = record.source;
        String sourceName = podcastSource != null ? podcastSource.name() : null;
        Long offset = record.offset;
        BrowseViewModel2 repository = this.catalogRepository;
        repository.getClass();
        sourceId.getClass();
        CoroutineRunner runner = repository.getRunner();
        runner.getClass();
        // The previous job is cancelled before the new one is stored, so only the newest fetch
        // stays in timeoutJob where later calls can cancel it.
        Job job = runner.timeoutJob;
        if (job != null) {
            job.cancel(null);
        }
        runner.timeoutJob = CoroutineLauncher.launch(runner.cacheStore, null, null, new FetchRowsBlock(runner, sourceId, sourceName, offset, null, 6), 3);
    }

    public final void showMessage(CharSequence charSequence, ZeroArgAction zeroArgAction) {
        charSequence.getClass();
        // Showing a message ends any wait: the pending message and running fetch are dropped
        // before the panel shows the text and action.
        this.pendingMessage = null;
        CoroutineRunner runner = this.catalogRepository.getRunner();
        Job job = runner.timeoutJob;
        if (job != null) {
            job.cancel(null);
        }
        runner.timeoutJob = null;
        ProgressMessageView progressMessageView = this.listener;
        if (progressMessageView != null) {
            progressMessageView.showMessage(charSequence, zeroArgAction);
        }
    }

    /** Hides the panel's spinner; the panel and its message stay. */
    public final void hideLoading() {
        ProgressMessageView progressMessageView = this.listener;
        if (progressMessageView != null) {
            progressMessageView.progressBar.setVisibility(View.GONE);
        }
    }

    /** Drops the message waiting for the end of a load. */
    public final void clearPanelMessage() {
        this.pendingMessage = null;
    }

    /** Hides the whole state panel. */
    public final void hideStatePanel() {
        ProgressMessageView progressMessageView = this.listener;
        if (progressMessageView != null) {
            progressMessageView.hide();
        }
    }

    /**
     * Hands the list's refresh load state, with its loaded rows, to the panel controller, with the
     * selected source, the list's item count and what the view model knows of the load.
     */
    public final void bindLoadState(Object loadState, Integer loadedRows) {
        // loadState must be a non-null PageLoadState and loadedRows must be non-null, since both
        // are cast or unboxed below.
        loadState.getClass();
        // The selection and item count are read fresh from their providers on each bind.
        BrowseEntry selection = (BrowseEntry) this.sourceProvider.invoke();
        BrowseViewModel2 viewModel = this.catalogRepository;
        int resultCount = ((Number) this.contextProvider.itemCount.invoke()).intValue();
        // A null personal state counts as not loaded.
        PodcastPersonalBrowseState personalState = (PodcastPersonalBrowseState) viewModel.personalState.getValue();
        ((PodcastPanelController) this.lazyStateHolder.getValue()).bindLoadState((PageLoadState) loadState, loadedRows.intValue(), selection,
                resultCount, viewModel.getState(), getPlaybackState().personalSource, viewModel.isPending(),
                personalState != null && personalState.loaded, key -> {
                    // The controller calls back with a key, and the view model clears the deferred
                    // empty state for that key.
                    viewModel.clearDeferredEmpty((String) key);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
