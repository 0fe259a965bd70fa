package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.privelor.jukebox.model.Station;

/**
 * The radio genre screen's station selection (its stateBinder): the selection mode of
 * ListenerBundle with the activity as provider and the attached check as gate, the screen's
 * context, resources and view model, and the steps that follow an action on the selected stations
 * (SuspendBlocks kinds 13 and 14 run them after adding to favourites or hiding), and the
 * favourite toggle of one station row.
 */
public final class StationMenuController extends ListenerBundle {
    public final RadioFragmentAction activity;
    public final RadioFragmentAction context;
    public final RadioFragmentAction resources;
    public final RadioFragmentAction isActive;
    public final RadioFragmentAction viewModel;
    public final RadioFragmentAction onStationsChanged;
    public final RadioFragmentAction exitSelection;
    public final RadioFragmentAction onBlacklistChanged;
    public final RadioFragmentAction onHiddenChanged;
    public final RadioFragmentAction refreshList;
    public final RadioFragmentAction refreshMenu;
    public final RadioFragmentAction refreshCounts;
    /** Runs a step in the view's lifecycle scope. */
    public final RadioCallback runInView;
    /** Asks to confirm a step (message, runnable) before it runs. */
    public final RadioActionHandler2 confirm;

    public StationMenuController(RadioFragmentAction activity, RadioFragmentAction context, RadioFragmentAction resources,
            RadioFragmentAction isActive, RadioFragmentAction viewModel, RadioFragmentAction onStationsChanged,
            RadioFragmentAction exitSelection, RadioFragmentAction onBlacklistChanged, RadioFragmentAction onHiddenChanged,
            RadioFragmentAction refreshList, RadioFragmentAction refreshMenu, RadioFragmentAction refreshCounts,
            RadioCallback runInView, RadioActionHandler2 confirm) {
        this.activity = activity;
        this.context = context;
        this.resources = resources;
        this.isActive = isActive;
        this.viewModel = viewModel;
        this.onStationsChanged = onStationsChanged;
        this.exitSelection = exitSelection;
        this.onBlacklistChanged = onBlacklistChanged;
        this.onHiddenChanged = onHiddenChanged;
        this.refreshList = refreshList;
        this.refreshMenu = refreshMenu;
        this.refreshCounts = refreshCounts;
        this.runInView = runInView;
        this.confirm = confirm;
        this.provider = activity;
        this.gate = isActive;
    }

    /**
     * The favourite button of a station row: the store is written off the main thread, then
     * onFavoriteToggled follows on the main thread (LoadChartCoroutine mode 1).
     */
    public final void toggleFavorite(Station station, Runnable onDone) {
        RadioGenreViewModel model = (RadioGenreViewModel) viewModel.invoke();
        if (model == null) {
            return;
        }
        Function2 toggle = (scope, continuation) -> {
            boolean favorite = RadioStationStore.toggleFavorite(station);
            CoroutineLauncher.launch(MediaUtils3.getViewModelScope(model), model.mutex.main, null,
                    new LoadChartCoroutine(new PendingStationPlay(this, station, onDone, 0), favorite, null, 1), 2);
            return Unit.INSTANCE;
        };
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(model), model.mutex.io, null, toggle, 2);
    }

    /** The row's favourite changed: the lists that show favourites follow while the screen is there. */
    public final void onFavoriteToggled(Station station, boolean favorite, Runnable onDone) {
        if (!(Boolean) isActive.invoke()) {
            return;
        }
        onStationsChanged.invoke();
        if (onDone != null) {
            onDone.run();
        }
    }

    /** After the view was recreated, a selection that is still there gets its mode back. */
    public final void restore() {
        if (this.holder != null && ((ActionModeHost) this.holder).getSelectedCount() > 0) {
            showActionMode();
        }
    }

    /** The view the station menu is shown from: the tapped row's menu button (RadioLibraryAdapter.menuAnchor). */
    public Function0 anchorSource;

    /**
     * A station row's menu: its favourite item toggles the favourite and then runs onDone, hiding
     * the station reloads the lists; no menu without an anchor.
     */
    public final void showStationMenu(Station station, Runnable onDone) {
        View anchor = anchorSource != null ? (View) anchorSource.invoke() : null;
        if (anchor == null) {
            return;
        }
        ZeroArgAction onUpdated = () -> {
            toggleFavorite(station, onDone);
            return Unit.INSTANCE;
        };
        RadioBlacklistUi.showStationMenu(anchor, station, onHiddenChanged, null, onUpdated, null, null, null, null,
                null, null, 2016);
    }
}
