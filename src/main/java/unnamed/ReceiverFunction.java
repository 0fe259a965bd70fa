/*
 * Runs one of many actions through a no-argument Kotlin function reference, choosing the action by
 * the kind given at construction and applying it to the receiver object that the reference holds.
 * Each case casts the receiver to the type it needs, so pairing a kind with a receiver of another
 * type fails with a ClassCastException. Most cases run a side effect and return Unit. Some return
 * a count, a Context or a string instead, and every count lookup falls back to 0 when its adapter
 * is null.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Locale;

/**
 * A bound function reference whose invoke body is picked by kind; the receiver field inherited
 * from the Kotlin reference base class is the object that each case acts on.
 */
public final class ReceiverFunction extends FunctionReferenceImpl implements ZeroArgAction {
    /**
     * Selects the case that invoke runs; values 0 through 28 each have their own case, and any
     * other value falls to the default, which hides a progress bar.
     */
    public final int kind;

    /**
     * The first argument goes to FunctionReferenceImpl as the reference's arity, while kind2, not
     * kind, becomes the case selector; name and str only describe the reference to the base class.
     */
    public ReceiverFunction(int kind, Object receiver, Class cls, String name, String str, int flags, int kind2) {
        super(kind, receiver, cls, name, str, flags);
        this.kind=kind2;
    }

    @Override
    public final Object invoke() {
        int i=kind;
        Unit unit = Unit.INSTANCE;
        switch (i)
        {
            case 0:
                ((GridSpanController) receiver).applyConfigurationChange();
                return unit;
            case 1:
                ((GridSpanController) receiver).refreshLayout();
                return unit;
            case 2:
                // A missing remote search placeholder adapter makes this a no-op, not a failure.
                GridAdapter sizeProvider = ((GridSpanController) receiver).horizontalEvenAdapter;
                if (sizeProvider != null) {
                    sizeProvider.setItemCount(0);
                }
                return unit;
            case 3:
                ((EmptyMessageResolver) receiver).clearPendingLoad();
                return unit;
            case 4:
                return ((PodcastBrowseFragment) receiver).requireContext();
            case 5:
                ((PodcastBrowseFragment) receiver).rebuildMenu();
                return unit;
            case 6:
                return ((PodcastBrowseFragment) receiver).requireContext();
            case 7:
                // Cases 7 and 15 are the same lookup: the vertical span adapter's item count, or 0
                // when that adapter is null.
                RadioPagingAdapter prefetchHandle = ((GridSpanController) receiver).verticalSpanAdapter;
                if (prefetchHandle != null) {
                    return Integer.valueOf(prefetchHandle.getItemCount());
                }
                return 0;
            case 8:
                // Cases 8 and 16 read the vertical adapter's itemCount field directly, again
                // giving 0 when the adapter is null.
                GridAdapter sizeProvider2 = ((GridSpanController) receiver).verticalAdapter;
                if (sizeProvider2 != null) {
                    return Integer.valueOf(sizeProvider2.itemCount);
                }
                return 0;
            case 9:
                GridSpanController prefetchController = (GridSpanController) receiver;
                GridAdapter sizeProvider3 = prefetchController.horizontalAdapter;
                if (sizeProvider3 != null) {
                    // The layout mode comes from the host's browseViewMode function, invoked at
                    // the moment this case runs, so the adapter gets the current mode rather than
                    // one captured earlier.
                    sizeProvider3.setLayoutMode((DisplayMode) prefetchController.host.browseViewMode.invoke());
                }
                return unit;
            case 10:
                RadioPagingAdapter handle = ((GridSpanController) receiver).verticalSpanAdapter;
                if (handle != null) {
                    // Cancels whatever job the paging data holder is tracking; with no adapter or
                    // no job, nothing happens.
                    Cancellable pagingState = ((DataHolder) handle.pagingCore.holder).cancellable;
                    if (pagingState != null) {
                        pagingState.cancel();
                    }
                }
                return unit;
            case 11:
                ((PodcastBrowseFragment) receiver).rebuildMenu();
                return unit;
            case 12:
                // Header title from category and source mode; subtitle is the selected language label
                PodcastBrowseFragment browseFragment = (PodcastBrowseFragment) receiver;
                // This resource id is used below for both the title and the language label when
                // the source mode is global.
                Integer globalEnglishRes = R.string.podcast_language_global_english;
                Fragment that = browseFragment.getParentFragment();
                RadioGenreStationFragment headerFragment = that instanceof RadioGenreStationFragment ? (RadioGenreStationFragment) that : null;
                // Only a RadioGenreStationFragment parent receives the header, so with any other
                // parent, or none, this case does nothing.
                if (headerFragment != null) {
                    Scope sourceMode = browseFragment.getSourceMode();
                    String selectedCategoryKey = browseFragment.getBrowseState().record.categoryId;
                    String baseTitle = browseFragment.getToolbarHolder().defaultTitle();
                    ReceiverArgFunction stringProvider = new ReceiverArgFunction(1, browseFragment, PodcastBrowseFragment.class, "getString", "getString(I)Ljava/lang/String;", 0, 11);
                    Scope globalMode = Scope.GLOBAL;

                    // Title cases are checked in order: global plus recommended gives the global
                    // English string, recommended alone gives the recommended string, and global
                    // alone puts the global source string and a space before the default title.
                    // For example, a non-global source with category news keeps the toolbar's
                    // default title unchanged.
                    if (sourceMode == globalMode && selectedCategoryKey.equals("recommended")) {
                        baseTitle = (String) stringProvider.invoke(globalEnglishRes);
                    } else if (selectedCategoryKey.equals("recommended")) {
                        baseTitle = (String) stringProvider.invoke(R.string.podcast_category_recommended);
                    } else if (sourceMode == globalMode) {
                        baseTitle = stringProvider.invoke(R.string.podcast_source_global) + " " + baseTitle;
                    }
                    Scope languageMode = browseFragment.getSourceMode();
                    String selectedLanguage = browseFragment.getLanguage2();
                    Locale locale = Locale.getDefault();
                    // The language menu string is the fallback subtitle when no language name can
                    // be resolved.
                    String languageLabel = browseFragment.getString(R.string.radio_browse_language_menu);
                    ReceiverArgFunction languageCodeProvider = new ReceiverArgFunction(1, browseFragment, PodcastBrowseFragment.class, "getString", "getString(I)Ljava/lang/String;", 0, 10);
                    if (languageMode == globalMode) {
                        languageLabel = (String) languageCodeProvider.invoke(globalEnglishRes);
                    } else {
                        String normalizedLanguage = BitmapUtils.normalizeLanguage(selectedLanguage);
                        // A normalized value spelled null, in any letter case, counts as no
                        // language, so the fallback label stays.
                        if (!normalizedLanguage.equalsIgnoreCase("null")) {
                            String displayName = LanguageResolver.languageDisplayName(normalizedLanguage);
                            // When the lookup gives a blank name, the JDK locale data is asked
                            // instead; for example, code de under an English default locale gives
                            // German.
                            if (StringUtils.isBlank(displayName)) {
                                String displayLanguage = new Locale(normalizedLanguage).getDisplayLanguage(locale);
                                displayName = StringUtils.trim(displayLanguage).toString();
                            }
                            if (!StringUtils.isBlank(displayName)) {
                                languageLabel = displayName;
                            }
                        }
                    }
                    // A blank label is passed as null rather than as an empty subtitle.
                    headerFragment.setHeaderText(baseTitle, !StringUtils.isBlank(languageLabel) ? languageLabel : null);
                }
                return unit;
            case 13:
                PlaybackHelper.animateListIn(((GridSpanController) receiver).recyclerView);
                // Cases 13, 14 and 20 break instead of returning, so they end at the Unit return
                // after the switch.
                break;
            case 14:
                PodcastBrowseFragment podcastBrowseFragment = (PodcastBrowseFragment) receiver;
                // The request is built with both arguments null and sent with 0 as a
                // ViewStateEvent. trySendBlocking blocks the calling thread until the channel
                // accepts the event or is closed.
                PodcastSelection podcastSelection = podcastBrowseFragment.createSourceRequest(null, null);
                BrowseViewModel2 podcastBrowseViewModel = podcastBrowseFragment.getBrowseViewModel();
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(podcastBrowseViewModel.events, new ViewStateEvent(podcastSelection, 0));
                break;
            case 15:
                RadioPagingAdapter handle2 = ((GridSpanController) receiver).verticalSpanAdapter;
                if (handle2 != null) {
                    return Integer.valueOf(handle2.getItemCount());
                }
                return 0;
            case 16:
                GridAdapter sizeProvider4 = ((GridSpanController) receiver).verticalAdapter;
                if (sizeProvider4 != null) {
                    return Integer.valueOf(sizeProvider4.itemCount);
                }
                return 0;
            case 17:
                GridAdapter sizeProvider5 = ((GridSpanController) receiver).horizontalEvenAdapter;
                if (sizeProvider5 != null) {
                    return Integer.valueOf(sizeProvider5.itemCount);
                }
                return 0;
            case 18:
                return ((PodcastBrowseFragment) receiver).getString(R.string.podcast_saved_default_episode_title);
            case 19:
                ((PodcastBrowseFragment) receiver).syncSourceKey();
                return unit;
            case 20:
                RecyclerView recyclerView = ((GridSpanController) receiver).recyclerView;
                if (recyclerView != null) {
                    // Jumps to the top without animation; a null RecyclerView makes this a no-op.
                    recyclerView.scrollToPosition(0);
                }
                break;
            case 21:
                ((BrowseViewModel2) receiver).incrementBlacklistGeneration();
                return unit;
            case 22:
                // Cases 22 and 23 cancel the paging job as case 10 does, but here the receiver is
                // the adapter itself, so there is no adapter null check.
                Cancellable pagingState2 = ((DataHolder) ((RadioPagingAdapter) receiver).pagingCore.holder).cancellable;
                if (pagingState2 != null) {
                    pagingState2.cancel();
                }
                return unit;
            case 23:
                Cancellable pagingState3 = ((DataHolder) ((RadioPagingAdapter) receiver).pagingCore.holder).cancellable;
                if (pagingState3 != null) {
                    pagingState3.cancel();
                }
                return unit;
            case 24:
                ((PodcastSearchController) receiver).clearSearch(true);
                return unit;
            case 25:
                ((PodcastSearchController) receiver).clearSearch(true);
                return unit;
            case 26:
                ((PodcastSearchController) receiver).clearSearch(true);
                return unit;
            case 27: {
                EmptyMessageResolver resolver = (EmptyMessageResolver) receiver;
                // The current browse entry supplies both the source key used for the reset and the
                // entry handed to the new load.
                BrowseEntry entry = (BrowseEntry) resolver.sourceProvider.invoke();
                String sourceKey = entry.id;
                BrowseViewModel2 podcastBrowseViewModel2 = resolver.catalogRepository;
                // The order matters: reset the screen, restore the default source, put the list in
                // skeleton mode with eight skeleton rows, then drop any pending load before starting
                // the new one.
                podcastBrowseViewModel2.getRunner().resultSink.invoke(new SetKnownEmptySource(null));
                EmptyMessageResolver.resetSourceToDefault(resolver, sourceKey, 2);
                PanelState state = resolver.contextProvider;
                state.onClear.invoke();
                state.setLoadingState.invoke(Integer.valueOf(8));
                ProgressMessageView progressView = resolver.listener;
                if (progressView != null) {
                    progressView.progressBar.setVisibility(View.GONE);
                }
                resolver.clearPendingLoad();
                CoroutineRunner runner = podcastBrowseViewModel2.getRunner();
                // Cancel any running source load before starting a new one
                kotlinx.coroutines.Job loadJob = runner.loadJob;
                if (loadJob != null) {
                    // Passing null cancels the job with the default cancellation cause.
                    loadJob.cancel(null);
                }
                // The new job is stored on the runner so a later call can cancel it.
                // The internet load of the source, published under its key (the runner's SourceCoroutine).
                runner.loadJob = CoroutineLauncher.launch(runner.cacheStore, null, null, new SourceCoroutine(runner, sourceKey, entry, null), 3);
                return unit;
            }
            case 28:

                BrowseViewModel2 viewModel = (BrowseViewModel2) receiver;
                // Only resets the known-empty source on the runner, the first step of case 27
                // without the reload.
                viewModel.getRunner().resultSink.invoke(new SetKnownEmptySource(null));
                return unit;

            default:
                // Any kind outside 0 to 28 lands here, so the receiver must be an
                // EmptyMessageResolver or the cast fails.
                ProgressMessageView progressView = ((EmptyMessageResolver) receiver).listener;
                if (progressView != null) {
                    progressView.progressBar.setVisibility(View.GONE);
                }
                return unit;

        }
        // Reached only by the cases that break.
        return unit;
    }
}
