package unnamed;

import kotlin.Unit;

/**
 * A bound one-argument member reference of the radio browse screen; kind picks the member: 7, 8
 * and 11 the presenter's category and companion refresh steps, 9 the list top reset, 10 the browse
 * view model's source, 12 the sub-filter options, 13, 17, 21 and 24 the fragment's debug log, 20
 * its warning log, 14 the filter's selected category; 3, 6, 16, 18 and 27 the presenter's footer,
 * network-load, recommended-load, probe and empty-panel steps, 19 the renderer's timeout decision,
 * 22 the sort mode, 23 the personal source, 25 the restored selection and 26 the paging profile;
 * 0 and 1 the chrome visibility and 2 the fragment's analytics event (the search workflow's
 * references are ValueSupplier3, a supplier).
 */
public final class AnalyticsSink extends FunctionReferenceBase implements OneArgFunction {
    public final int kind;

    public AnalyticsSink(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 7:
                ((Browse3Presenter) receiver).applyRecommendedDefaultSourceSelection((MusicCategory) value);
                return unit;
            case 8:
                return Boolean.valueOf(((Browse3Presenter) receiver).selectCategoryForBrowseIfChanged((MusicCategory) value));
            case 9:
                // No code of the program builds kind 9; its list-top reset (requestListTopReset) is missing.
                throw new UnsupportedOperationException("AnalyticsSink.invoke(9): not in the first commit");
            case 10:
                ((BrowseViewModel) receiver).setSelectedGenre((BrowseEntry) value);
                return unit;
            case 11:
                return ((Browse3Presenter) receiver).sourceCompanionRefreshPlan(((Boolean) value).booleanValue());
            case 12:
                ((RadioStateController) receiver).refreshSubFilterOptions((BrowseEntry) value);
                return unit;
            case 13:
                Browse3RadioFragment.logDebug((String) value);
                return unit;
            case 14:
                ((FilterViewModel) receiver).ensureSelectedCategory(((Boolean) value).booleanValue());
                return unit;
            case 3:
                return Boolean.valueOf(((Browse3Presenter) receiver).shouldUseRemoteSearchFooter(((Boolean) value).booleanValue()));
            case 6:
                return Boolean.valueOf(((Browse3Presenter) receiver).shouldOfferNetworkLoad((BrowseEntry) value));
            case 16:
                ((Browse3Presenter) receiver).requestRecommendedFromNetwork((BrowseEntry) value);
                return unit;
            case 17:
            case 21:
            case 24:
                Browse3RadioFragment.logDebug((String) value);
                return unit;
            case 18:
                return ((Browse3Presenter) receiver).applySourceSwitchProbeResult((RadioSourceSwitchProbeResult) value);
            case 19:
                ((RadioRenderer) receiver).renderTimeoutDecision(value);
                return unit;
            case 20:
                Browse3RadioFragment.logWarning((String) value);
                return unit;
            case 22:
                ((SortModeController) receiver).syncSortMode((SortMode) value);
                return unit;
            case 23:
                ((PersonalController) receiver).selectInitialSource((Browse3RadioBrowseState) value);
                return unit;
            case 25:
                ((FilterViewModel) receiver).applyRestoredPersistedSelection(value);
                return unit;
            case 26:
                ((BrowseViewModel) receiver).viewMode.setValue((BrowsePagingProfile) value);
                return unit;
            case 27:
                ((Browse3Presenter) receiver).applyEmptyPanelNow((String) value);
                return unit;
            case 28:
                return Boolean.valueOf(((Browse3Presenter) receiver).toggleFavoriteStation((com.privelor.jukebox.model.Station) value));
            case 0:
                ((ChromeController) receiver).setBrowseChromeVisible(((Boolean) value).booleanValue());
                return unit;
            case 1:
                ((ChromeController) receiver).setSearchChromeActive(((Boolean) value).booleanValue());
                return unit;
            case 2:
                ((Browse3RadioFragment) receiver).logRadioEvent((AnalyticsEvent) value);
                return unit;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
