/*
 * Turns one load-state change into calls on a host's callbacks. invokeLoadState reads a loader, a
 * request holding the old and new page states, and a number. On one path it asks a decider for a
 * decision and maps that decision's action to loading, empty-state and page-loaded calls. On the
 * other it asks planLoader for a plan, whose flags and action pick which host callbacks run. Both
 * paths hide the progress bar and can end with refresh and load-state notifications; the result is
 * Unit, or null for an action ordinal with no case.
 */
package unnamed;

import kotlin.Unit;

/**
 * SwitchingFunction's kind 8, moved here unchanged: the search load-state step of a sub-filter loader. Nothing in the
 * program builds a SwitchingFunction of kind 8, and its loader and host classes (SubFilterLoader, SubFilterHost,
 * LoadPlan, LoadFlags, LoadAction, SubFilterHostAction …) are not in the first commit, so it stays out of the build;
 * the kind falls to SwitchingFunction's default.
 */
public final class SwitchingFunctionLibraryCopies {
    /**
     * Only static members; no instance is ever made.
     */
    private SwitchingFunctionLibraryCopies() {
    }

    /**
     * The arguments are untyped: receiver must be a SubFilterLoader, p1 a LoadRequest and p2 any
     * Number, else the casts below throw ClassCastException; a Number such as 2.7 is cut to 2 by
     * intValue.
     */
    public static Object invokeLoadState(Object receiver, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        LoadRequest loadRequest = (LoadRequest) p1;
        int iIntValue = ((Number) p2).intValue();
        // getClass throws NullPointerException on a null request before any host callback runs.
        loadRequest.getClass();
        SubFilterLoader subFilterLoader = (SubFilterLoader) receiver;
        SubFilterHost subFilterHost = subFilterLoader.host;
        PageLoadState flaggedBase = loadRequest.oldState;
        PageLoadState flaggedBase2 = loadRequest.newState;
        // The key is read on both paths, though only the plan path uses it, passing it to
        // planLoader and onSyncSubFilter.
        String str10 = (String) subFilterLoader.keyProvider.invoke();
        // enabledProvider must yield a Boolean; a null result throws on unboxing.
        if (((Boolean) subFilterLoader.enabledProvider.invoke()).booleanValue()) {
            // The decider gets the old state, the new state, the number and valueProvider's
            // current value; its result is cast, so it must return this decision type.
            Browse3RadioSearchLoadStateDecision browse3RadioSearchLoadStateDecision = (Browse3RadioSearchLoadStateDecision) subFilterLoader.decider.decide(flaggedBase, flaggedBase2, iIntValue, subFilterLoader.valueProvider.invoke());
            subFilterHost.getClass();
            // On the decision path onStart and then onFinish always run, in that order, before the
            // decided action is applied.
            subFilterHost.onStart.invoke();
            subFilterHost.onFinish.invoke();
            ProgressMessageView progressMessageView = subFilterHost.fragment.ui.binding.progressMessage;
            if (progressMessageView != null) {
                // 8 is View.GONE; the binding may hold no progress message view, in which case
                // this step is skipped.
                progressMessageView.progressBar.setVisibility(8);
            }
            HostSupplier contextProvider2 = subFilterHost.onEmptyState;
            HostConsumer consumer3 = subFilterHost.onPageLoaded;
            HostConsumer consumer32 = subFilterHost.setLoading;
            // Ordinals 0 and 1 set loading to TRUE and show the empty state; 2 sets it to FALSE
            // and shows the empty state. All three return at once and skip the two flag checks
            // below. Ordinals 3 and 4 clear loading, pass the number to onPageLoaded and fall
            // through to the checks: for example ordinal 3 with number 5 calls setLoading(FALSE),
            // onPageLoaded(5), then the flag checks.
            switch (browse3RadioSearchLoadStateDecision.action.ordinal()) {
                case 0:
                case 1:
                    consumer32.invoke(Boolean.TRUE);
                    contextProvider2.invoke();
                    return unit;
                case 2:
                    consumer32.invoke(Boolean.FALSE);
                    contextProvider2.invoke();
                    return unit;
                case 3:
                    consumer32.invoke(Boolean.FALSE);
                    consumer3.invoke(Integer.valueOf(iIntValue));
                    break;
                case 4:
                    consumer32.invoke(Boolean.FALSE);
                    consumer3.invoke(Integer.valueOf(iIntValue));
                    break;
                default:
                    // Reached only for an ordinal outside the handled range. noBranchMatched() is
                    // called and null is returned.
                    BranchErrors.noBranchMatched();
                    return null;
            }
            // Reached only after ordinals 3 and 4.
            if (browse3RadioSearchLoadStateDecision.refreshPlaybackSelection) {
                subFilterHost.onRefreshCounts.invoke();
            }
            if (browse3RadioSearchLoadStateDecision.inspectRender) {
                // The same "load-state" label goes first to onLoadState with the number and then
                // to onLoadStateEnd, always as a pair.
                subFilterHost.onLoadState.invoke("load-state", Integer.valueOf(iIntValue));
                subFilterHost.onLoadStateEnd.invoke("load-state");
            }
            return unit;
        }
        // Plan path: planLoader receives the old state, the boxed number and the key; the new
        // state is not used on this path.
        LoadPlan loadPlan = (LoadPlan) subFilterLoader.planLoader.invoke(flaggedBase, Integer.valueOf(iIntValue), str10);
        final LoadFlags loadFlags = loadPlan.flags;
        final RowCounts rowCounts = loadPlan.counts;
        final HostConsumer consumer33 = subFilterHost.onLoadStateEnd;
        final RadioFragmentBiAction radioFragmentBiAction = subFilterHost.onLoadState;
        final BrowseFragmentLambda browseFragmentLambda = subFilterHost.onLoadDone;
        // notifyLoad, notifyDone and notifyCounts are read once here and steer the trailing
        // notifications of every action branch.
        boolean z8 = loadFlags.notifyLoad;
        final boolean z9 = loadFlags.notifyDone;
        // A null old state or key throws here, after planLoader has already run with them.
        flaggedBase.getClass();
        str10.getClass();
        // On this path setLoading is fed the plan's sourceKey rather than a Boolean.
        subFilterHost.setLoading.invoke(loadFlags.sourceKey);
        ProgressMessageView progressMessageView2 = subFilterHost.fragment.ui.binding.progressMessage;
        if (progressMessageView2 != null) {
            progressMessageView2.progressBar.setVisibility(8);
        }
        final BrowseFragmentLambda browseFragmentLambda2 = subFilterHost.onRefreshCounts;
        final BrowseFragmentLambda contextProvider22 = subFilterHost.itemsProvider;
        final HostSupplier contextProvider23 = subFilterHost.countProvider;
        final HostSupplier contextProvider24 = subFilterHost.rowsProvider;
        final HostSupplier contextProvider25 = subFilterHost.onEmptyState;
        final SwitchingFunction switchingFunction = subFilterHost.resultAction;
        final boolean z10 = loadFlags.notifyCounts;
        final LoadAction loadAction = loadFlags.action;
        // Action ordinal 0 shows the empty state, optionally calls onNoResults, runs the done,
        // counts and load-state notifications itself and returns, skipping the row and status
        // refreshes. Ordinal 1 passes rows then count to resultAction, may refresh counts, and
        // returns. Ordinals 2 to 5 fall through to the shared tail below.
        switch (loadAction.ordinal()) {
            case 0:
                contextProvider25.invoke();
                if (loadFlags.notifyItems) {
                    subFilterHost.onNoResults.invoke();
                }
                if (z9) {
                    browseFragmentLambda.invoke();
                }
                if (z10) {
                    browseFragmentLambda2.invoke();
                }
                if (z8) {
                    radioFragmentBiAction.invoke("load-state", Integer.valueOf(iIntValue));
                    consumer33.invoke("load-state");
                }
                return unit;
            case 1:
                switchingFunction.invoke(contextProvider24.invoke(), contextProvider23.invoke());
                if (z10) {
                    browseFragmentLambda2.invoke();
                }
                return unit;
            case 2:
                // Ordinals 2 and 3 both hand the items to resultAction with a SubFilterHostAction
                // bound to the host; only the tag differs, 0 or 1.
                switchingFunction.invoke(contextProvider22.invoke(), new SubFilterHostAction(subFilterHost, 0));
                break;
            case 3:
                switchingFunction.invoke(contextProvider22.invoke(), new SubFilterHostAction(subFilterHost, 1));
                // The sub-filter sync runs only when the plan asks for it and the old state is a
                // DetailedErrorState whose detail can be passed along.
                if (loadFlags.syncSubFilter && (flaggedBase instanceof DetailedErrorState)) {
                    subFilterHost.onSyncSubFilter.invoke(str10, ((DetailedErrorState) flaggedBase).detail);
                }
                break;
            case 4:
                // Ordinal 4 sends rows and count straight to onRowsReady instead of resultAction.
                subFilterHost.onRowsReady.invoke(contextProvider24.invoke(), contextProvider23.invoke());
                break;
            case 5:
                contextProvider25.invoke();
                break;
            default:
                BranchErrors.noBranchMatched();
                return null;
        }
        // Rows are refreshed only when the plan asks and the counts report no rows yet; status
        // follows the same rule with hasCounts.
        if (loadFlags.refreshRows && !rowCounts.hasRows) {
            subFilterHost.onRefreshRows.invoke();
        }
        if (loadFlags.refreshStatus && !rowCounts.hasCounts) {
            subFilterHost.onRefreshStatus.invoke();
        }
        // The tail keeps the same order as ordinal 0: done, then counts, then the load-state pair.
        if (z9) {
            browseFragmentLambda.invoke();
        }
        if (z10) {
            browseFragmentLambda2.invoke();
        }
        if (z8) {
            radioFragmentBiAction.invoke("load-state", Integer.valueOf(iIntValue));
            consumer33.invoke("load-state");
        }
        return unit;
    }
}
