/*
 * Routes a single-argument call to one of many bound operations, chosen by the integer kind fixed
 * at construction. invoke casts the argument to the type its branch expects, usually null-checks
 * it, then calls a method or event sink on the receiver held by FunctionReferenceBase, cast to
 * that branch's class. Most branches return Unit; a few return a result: a Boolean for the
 * end-of-list test or a category change, the new RadioPagingAdapter, a category source key, or a
 * normalized file extension. All branches share the one receiver field, so kind and receiver type
 * must match or the cast throws ClassCastException.
 */
package unnamed;

import unnamed.PlaylistSource;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ActionDispatcher extends FunctionReferenceBase implements OneArgFunction {
    /**
     * Selects the branch of invoke: 0 through 28 each have a case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int kind;

    /**
     * FunctionReferenceBase takes flags before owner, so the arguments are passed in a different
     * order from this parameter list.
     */
    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every case except 10 casts value without an instanceof check, so an argument of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                // Unboxing a null Number here throws NullPointerException.
                int intValue = ((Number) value).intValue();
                RadioResultsController pagingHolder = (RadioResultsController) this.receiver;
                boolean reachedEnd = false;
                RadioPagingAdapter adapter = pagingHolder.pagingAdapter;
                // While no paging adapter is set, the result stays false.
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    RecyclerView recyclerView = (RecyclerView) pagingHolder.recyclerSupplier.invoke();
                    // True only while the view shows this holder's combined subscription and the
                    // position is past the paging items. With 20 items, position 20 (the footer
                    // slot) gives true and position 19 gives false.
                    if ((recyclerView != null ? recyclerView.getAdapter() : null) == pagingHolder.subscription && intValue >= itemCount) {
                        reachedEnd = true;
                    }
                }
                return Boolean.valueOf(reachedEnd);
            case 1:
                DisplayMode layoutMode = (DisplayMode) value;
                // getClass() throws NullPointerException on a null argument, which is the null
                // check most branches below use.
                layoutMode.getClass();
                RadioResultsController pagingHolder2 = (RadioResultsController) this.receiver;
                pagingHolder2.getClass();
                RadioPagingAdapter handle = new RadioPagingAdapter(pagingHolder2.pagingCore, pagingHolder2.uiDispatcher);
                handle.setViewMode(layoutMode);
                ProgressTracker progressTracker = new ProgressTracker();
                progressTracker.setLayoutMode(layoutMode);
                // The footer adapter gets a ReceiverFunction naming retry() on the new handle, not
                // on any earlier adapter.
                RadioListAdapter radioListAdapter = new RadioListAdapter(new ReceiverFunction(0, handle, RadioPagingAdapter.class, "retry", "retry()V", 0, 22));
                pagingHolder2.pagingAdapter = handle;
                pagingHolder2.tracker = progressTracker;
                pagingHolder2.footerAdapter = radioListAdapter;
                // The result of withFooter is both what the view is given and what case 0 compares
                // the view's adapter against.
                pagingHolder2.subscription = handle.withFooter(radioListAdapter);
                // The holder fields are set before setAdapter, so they already point at the new
                // handle when the view receives its subscription.
                RecyclerView recyclerView2 = (RecyclerView) pagingHolder2.recyclerSupplier.invoke();
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(pagingHolder2.subscription);
                }
                return handle;
            case 2:
                DisplayMode layoutMode2 = (DisplayMode) value;
                layoutMode2.getClass();
                ((RadioResultsController) this.receiver).applyLayoutMode(layoutMode2);
                return unit;
            case 3:
                Context context = (Context) value;
                context.getClass();
                SearchBarController gridIconHolder = (SearchBarController) this.receiver;
                gridIconHolder.getClass();
                PlaybackHelper.setGridIcon(context, gridIconHolder.viewModeButton);
                return unit;
            case 4:
                MusicCategory category = (MusicCategory) value;
                category.getClass();
                return ((BrowseCategories) this.receiver).sourceKeyForCategoryChip(category);
            case 5:
                RecordingInfo recordingItem = (RecordingInfo) value;
                recordingItem.getClass();
                ((RecordingCutterLauncher) this.receiver).openCutter(recordingItem);
                return unit;
            case 6:
                RecordingInfo recordingItem2 = (RecordingInfo) value;
                recordingItem2.getClass();
                ((RecordingPlaybackModel) this.receiver).select(recordingItem2);
                return unit;
            case 7:
                // Case 7 is the only branch that sets the primary toggle; cases 13 and 21 both set
                // the secondary one.
                boolean booleanValue = ((Boolean) value).booleanValue();
                ((Browse3Presenter) this.receiver).primaryToggle().setValue(booleanValue);
                return unit;
            case 8:
                CategoryAction categoryAction = (CategoryAction) value;
                categoryAction.getClass();
                ((Browse3Presenter) this.receiver).dispatchAction(categoryAction);
                return unit;
            case 9:
                OneArgFunction listener = (OneArgFunction) value;
                listener.getClass();
                ((Browse3Presenter) this.receiver).bindListener(listener);
                return unit;
            case 10:
                // Browse3RadioFilterProcessor.dispatcher also takes intents (SwitchingFunction 0: SelectFilterKey).
                if (value instanceof CategoryAction) {
                    ((Browse3Presenter) this.receiver).dispatchAction((CategoryAction) value);
                    return unit;
                }
                OneArgFunction listener2 = (OneArgFunction) value;
                listener2.getClass();
                ((Browse3Presenter) this.receiver).unbindListener(listener2);
                return unit;
            case 11:
                CategoryAction categoryAction2 = (CategoryAction) value;
                categoryAction2.getClass();
                ((Browse3Presenter) this.receiver).dispatchAction(categoryAction2);
                return unit;
            case 12:
                OneArgFunction listener3 = (OneArgFunction) value;
                listener3.getClass();
                ((Browse3Presenter) this.receiver).unbindListener(listener3);
                return unit;
            case 13:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                ((Browse3Presenter) this.receiver).secondaryToggle().setValue(booleanValue2);
                return unit;
            case 14:
                PlaylistSource personalSource = (PlaylistSource) value;
                personalSource.getClass();
                BrowseRepository browseRepository = (BrowseRepository) this.receiver;
                browseRepository.getClass();
                // Posts event code 9 with the key for the whole source and a null id. Case 15
                // posts the same code for one playlist of the PLAYLISTS source.
                browseRepository.onEvent.invoke(new BrowseFunction(AnimatorAttributes.selectionKey(personalSource, null), 9));
                return unit;
            case 15:
                // There is no null check here, so a null Long reaches selectionKey as the id.
                Long playlistId = (Long) value;
                BrowseRepository browseRepository2 = (BrowseRepository) this.receiver;
                browseRepository2.getClass();
                browseRepository2.onEvent.invoke(new BrowseFunction(AnimatorAttributes.selectionKey(PlaylistSource.PLAYLISTS, playlistId), 9));
                return unit;
            case 16:
                OneArgFunction listener4 = (OneArgFunction) value;
                listener4.getClass();
                ((Browse3Presenter) this.receiver).bindListener(listener4);
                return unit;
            case 17:
                CategoryAction categoryAction3 = (CategoryAction) value;
                categoryAction3.getClass();
                ((Browse3Presenter) this.receiver).dispatchAction(categoryAction3);
                return unit;
            case 18:
                OneArgFunction listener5 = (OneArgFunction) value;
                listener5.getClass();
                ((Browse3Presenter) this.receiver).bindListener(listener5);
                return unit;
            case 19:
                CategoryAction categoryAction4 = (CategoryAction) value;
                categoryAction4.getClass();
                ((Browse3Presenter) this.receiver).dispatchAction(categoryAction4);
                return unit;
            case 20:
                OneArgFunction listener6 = (OneArgFunction) value;
                listener6.getClass();
                ((Browse3Presenter) this.receiver).bindListener(listener6);
                return unit;
            case 21:
                boolean booleanValue3 = ((Boolean) value).booleanValue();
                ((Browse3Presenter) this.receiver).secondaryToggle().setValue(booleanValue3);
                return unit;
            case 22:
                // text is not null-checked, so a null string is posted as is with event code 7.
                String text = (String) value;
                ((Browse3Presenter) this.receiver).selectionState().onEvent.invoke(new BrowseFunction(text, 7));
                return unit;
            case 23:
                // A null argument fails on unboxing before any event is posted.
                long longValue = ((Number) value).longValue();
                ((RemoteSearchHandler) this.receiver).onEvent.invoke(new CountQuery(longValue, 0));
                return unit;
            case 24:
                CategoryAction categoryAction5 = (CategoryAction) value;
                categoryAction5.getClass();
                ((Browse3Presenter) this.receiver).dispatchAction(categoryAction5);
                return unit;
            case 25:
                OneArgFunction listener7 = (OneArgFunction) value;
                listener7.getClass();
                ((Browse3Presenter) this.receiver).bindListener(listener7);
                return unit;
            case 26:
                MusicCategory category2 = (MusicCategory) value;
                category2.getClass();
                // Boxes the Boolean returned by the handler, so the caller gets a Boolean rather
                // than Unit.
                return Boolean.valueOf(((CategoryBrowseHandler) this.receiver).selectCategoryForBrowseIfChanged(category2));
            case 27:
                String label = (String) value;
                label.getClass();
                CategoryBrowseHandler categoryLookup = (CategoryBrowseHandler) this.receiver;
                categoryLookup.getClass();
                // Posts the label as event code 5 through the handler's dispatchTransientResult
                // sink.
                categoryLookup.dispatchTransientResult.invoke(new BrowseFunction(label, 5));
                return unit;
            case 28:
                String fileName = (String) value;
                ((LocalMusicTagEditor) this.receiver).getClass();
                // Text after the last '.', or empty when there is no name
                String extension = null;
                if (fileName != null) {
                    extension = StringsKt.substringAfterLast(fileName, '.', "");
                }
                // Both a null file name and a null result reach normalizeExtension as the empty string.
                return LocalMusicTagEditor.normalizeExtension(extension != null ? extension : "");
            default:
                ((Set) value).getClass();
                SessionRegistry sessionRegistry = (SessionRegistry) this.receiver;
                ReentrantLock lock = sessionRegistry.lock;
                lock.lock();
                List sessions;
                try {
                    // The session values are copied into a list while the lock is held, so the
                    // iteration below runs without the lock.
                    sessions = CollectionsKt.toList((Iterable) sessionRegistry.sessions.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = sessions.iterator();
                if (iterator.hasNext()) {
                    ((Session) iterator.next()).getClass();
                    throw null;
                }
                return unit;
        }
    }
}
