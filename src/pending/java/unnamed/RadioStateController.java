package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * The radio browse screen's category counts, sub-filter and mood snapshots and source switch (its
 * moodController()): RadioActionHandler 17 to 20 handle their results with these steps, OneArgAction
 * 17 refreshes the mood snapshot, and the render recovery reloads the rows.
 */
public final class RadioStateController {
    public final Function0 contextProvider;
    public final Function0 viewModeProvider;
    public final Function0 searchActiveProvider;
    public final Function0 searchModeProvider;
    public final Function0 sourceTypeProvider;
    public final Function0 currentSourceProvider;
    public final Function0 sourceKeySupplier;
    /** (count result, context, view mode, search active, source type) to the count outcome. */
    public final Function5 categoryCountLoader;
    public final Function3 subFilterResolver;
    public final Function3 sourceSwitchResolver;
    public final Function3 moodMatchResolver;
    public final Function1 refreshCheck;
    public final Function1 setRefreshingAction;
    public final Function1 setLoading;
    public final Function0 refreshAction;
    public final Function0 onCategoryReset;
    public final Function0 scheduleCheck;
    public final Function1 analyticsLogger;

    public RadioStateController(Function0 contextProvider, Function0 viewModeProvider, Function0 searchActiveProvider, Function0 searchModeProvider, Function0 sourceTypeProvider, Function0 currentSourceProvider, Function0 sourceKeySupplier, Function5 categoryCountLoader, Function3 subFilterResolver, Function3 sourceSwitchResolver, Function3 moodMatchResolver, Function1 refreshCheck, Function1 setRefreshingAction, Function1 setLoading, Function0 refreshAction, Function0 onCategoryReset, Function0 scheduleCheck, Function1 analyticsLogger) {
        this.contextProvider = contextProvider;
        this.viewModeProvider = viewModeProvider;
        this.searchActiveProvider = searchActiveProvider;
        this.searchModeProvider = searchModeProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.currentSourceProvider = currentSourceProvider;
        this.sourceKeySupplier = sourceKeySupplier;
        this.categoryCountLoader = categoryCountLoader;
        this.subFilterResolver = subFilterResolver;
        this.sourceSwitchResolver = sourceSwitchResolver;
        this.moodMatchResolver = moodMatchResolver;
        this.refreshCheck = refreshCheck;
        this.setRefreshingAction = setRefreshingAction;
        this.setLoading = setLoading;
        this.refreshAction = refreshAction;
        this.onCategoryReset = onCategoryReset;
        this.scheduleCheck = scheduleCheck;
        this.analyticsLogger = analyticsLogger;
    }

    // No code of the program says how a snapshot is refreshed, rows are loaded or cached rows are
    // applied (the creator of this controller is not in the first commit).
    public final void refreshSnapshot(BrowseEntry sourceKey) {
        throw new UnsupportedOperationException("RadioStateController.refreshSnapshot: not in the first commit");
    }

    public final void refreshMoodSnapshotIfNeeded(BrowseEntry sourceKey, boolean force) {
        throw new UnsupportedOperationException("RadioStateController.refreshMoodSnapshotIfNeeded: not in the first commit");
    }

    public final void loadRows(BrowseEntry sourceKey, boolean recover) {
        throw new UnsupportedOperationException("RadioStateController.loadRows: not in the first commit");
    }

    public final void applyCachedRows(BrowseEntry sourceKey, Object cachedRows) {
        throw new UnsupportedOperationException("RadioStateController.applyCachedRows: not in the first commit");
    }
}
