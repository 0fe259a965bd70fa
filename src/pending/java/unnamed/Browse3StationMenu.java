package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.privelor.jukebox.model.Station;

/**
 * The Browse3 radio screen's station menu (RadioFragmentLambda 9; the genre screen's station
 * selection is StationMenuController). showStationMenu opens the station popup of
 * RadioBlacklistUi for a browse row: the favourite item toggles the station through the presenter
 * and reloads the rows, hiding it asks the presenter for the hidden entries again, and the
 * blacklist can be opened from the snackbar.
 */
public final class Browse3StationMenu {
    /** Items the Browse3 rows leave out: play (a row click plays), playlist remove, cut, save as. */
    private static final int MENU_MASK = 32 | 64 | 128 | 256 | 512 | 1024;

    public final Function0 contextSource;
    public final Function0 activitySource;
    public final Function0 resourcesSource;
    public final Function0 activeCheck;
    public final Function0 sourceLabel;
    public final Function0 requestHiddenEntries;
    public final Function1 toggleFavorite;
    public final Function3 removeFromPlaylist;
    public final Function0 reload;
    public final Object playlistCallback;
    public final Function1 logEvent;
    public final Function0 openBlacklist;
    public final Object settings;

    public Browse3StationMenu(Function0 contextSource, Function0 activitySource, Function0 resourcesSource,
            Function0 activeCheck, Function0 sourceLabel, Function0 requestHiddenEntries, Function1 toggleFavorite,
            Function3 removeFromPlaylist, Function0 reload, Object playlistCallback, Function1 logEvent,
            Function0 openBlacklist, Object settings) {
        this.contextSource = contextSource;
        this.activitySource = activitySource;
        this.resourcesSource = resourcesSource;
        this.activeCheck = activeCheck;
        this.sourceLabel = sourceLabel;
        this.requestHiddenEntries = requestHiddenEntries;
        this.toggleFavorite = toggleFavorite;
        this.removeFromPlaylist = removeFromPlaylist;
        this.reload = reload;
        this.playlistCallback = playlistCallback;
        this.logEvent = logEvent;
        this.openBlacklist = openBlacklist;
        this.settings = settings;
    }

    /** Shows the menu of the row's station at anchor; onHidden, when given, runs after a hide. */
    public final void showStationMenu(View anchor, BrowseItem item, Function0 onHidden) {
        Station station = StationLocaleUtils.toStation(item);
        ZeroArgAction hidden = () -> {
            requestHiddenEntries.invoke();
            return onHidden != null ? onHidden.invoke() : kotlin.Unit.INSTANCE;
        };
        ZeroArgAction favorite = () -> {
            toggleFavorite.invoke(station);
            return reload.invoke();
        };
        ZeroArgAction blacklist = () -> openBlacklist.invoke();
        RadioBlacklistUi.showStationMenu(anchor, station, hidden, blacklist, favorite, null, null, null, null, null, null,
                MENU_MASK);
    }
}
