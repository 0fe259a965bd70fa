package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;

import java.util.Locale;

/**
 * One class serves several two-argument callbacks, with caseId choosing the behaviour. The
 * argument types differ per case, so a mismatched call throws ClassCastException.
 */
public final class RadioFragmentBiAction implements Function2 {
    public final int caseId;
    public final Browse3RadioFragment fragment;

    public RadioFragmentBiAction(Browse3RadioFragment browse3RadioFragment, int i) {
        this.caseId = i;
        this.fragment = browse3RadioFragment;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        String string;
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment browse3RadioFragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 formats a string resource with one argument. A null argument or a null
                // result throws.
                int intValue = ((Integer) obj).intValue();
                String str = (String) obj2;
                str.getClass();
                string = browse3RadioFragment.getString(intValue, str);
                string.getClass();
                return string;
            // Case 1 takes the reason of a pages update and the row count (Browse1 4's trackUpdate); the
            // notifier is missing, and the count is no message id: the update is logged.
            case 1: {
                String key = (String) obj;
                int rows = ((Integer) obj2).intValue();
                key.getClass();
                Browse3RadioFragment.logDebug("rows " + key + " rows=" + rows);
                return unit;
            }
            // Case 3 takes the key first and the message id second: the message presenter shows the
            // message under the key.
            case 2: {
                String query = (String) obj;
                Boolean flag = (Boolean) obj2;
                flag.getClass();
                query.getClass();
                // The session is the search view model, and its query handler the presenter's
                // applySearchTextChange. The search chrome turns active and the results mode follows
                // the flag before the handler runs. Refresh and change notification come last, after
                // any run request has been submitted.
                SearchViewModel session = browse3RadioFragment.getSearchViewModel();
                session.getClass();
                session.searchModeAction.invoke(Boolean.TRUE);
                session.resultsModeAction.invoke(flag);
                SearchInputState outcome = (SearchInputState) session.searchRunner.invoke(query, flag);
                boolean triggerPrimary = outcome.keepHeader;
                RadioSearchRunRequest target = outcome.runRequest;
                // Both flags hold when no search was started: the remote results and the message go.
                if (triggerPrimary) {
                    session.clearRemote.invoke();
                }
                if (outcome.keepResults) {
                    session.hideMessage.invoke();
                }
                // When the outcome has no run request, the loading indicator is left as it was.
                if (target != null) {
                    session.setLoading(true);
                    session.submit(target);
                }
                session.updateViews();
                SearchViewModel.scheduleRefresh(session);
                return outcome.active;
            }
            case 3: {
                String key = (String) obj;
                int messageId = ((Integer) obj2).intValue();
                key.getClass();
                browse3RadioFragment.messagePresenter().showWithKey(key, browse3RadioFragment.getString(messageId), null);
                return unit;
            }
            case 4: {
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                RadioPagingAdapter radioPagingAdapter = (RadioPagingAdapter) obj2;
                coroutineScope3.getClass();
                radioPagingAdapter.getClass();
                RadioResultsController pagingHost = browse3RadioFragment.getResultsController();
                BinaryFunctionReference bindRef = new BinaryFunctionReference(2, (LoadStateBinder) browse3RadioFragment.loadStateBinder.getValue(), LoadStateBinder.class, "bind",
                        "bind(Landroidx/paging/CombinedLoadStates;I)V", 0, 8);
                FragmentCallback callback = new FragmentCallback(browse3RadioFragment, 4);
                pagingHost.getClass();
                // Collection starts only if the paging host already holds an adapter; otherwise
                // nothing is launched. One collector drives load-state binding and the other
                // drives the fragment callback.
                RadioPagingAdapter currentAdapter = pagingHost.pagingAdapter;
                if (currentAdapter != null) {
                    CoroutineLauncher.launch(coroutineScope3, null, null, new AdapterCollector(currentAdapter, bindRef, null, 6), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, null, new AdapterCollector(currentAdapter, callback, null, 7), 3);
                }
                return unit;
            }
            // Every caseId above 4 lands here. It dispatches the shown action before logging the
            // analytics event.
            default:
                CategoryKind sourceType = (CategoryKind) obj;
                String str3 = (String) obj2;
                sourceType.getClass();
                str3.getClass();
                browse3RadioFragment.getPresenter().dispatch(new SetMoodChipsShownLoggedAction());
                Bundle bundle = new Bundle();
                String name = sourceType.name();
                Locale locale = Locale.US;
                locale.getClass();
                String lowerCase = name.toLowerCase(locale);
                lowerCase.getClass();
                bundle.putString("source_type", lowerCase);
                bundle.putString("source_key", str3);
                AnalyticsLogger.logEvent(bundle, "radio_mood_chip_shown");
                return unit;
        }
    }
}
