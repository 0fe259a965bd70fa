/*
 * Keeps each view of the browse screen under two names. The first set holds the views passed to
 * the constructor. The second set holds aliases that the constructor points at those same objects,
 * so nothing is copied or created. A change made through either name shows through the other. All
 * fields are final and set only in the constructor, and the holder keeps no other state.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of the local music browse screen (fragment_local_music_browse3). The controllers
 * that render into it read several views under their own names, so each is kept under those too:
 * the message is the title view, the state panel the placeholder, the chrome the header and
 * selection bar, the section and action hosts the category and create-playlist rows.
 */
public final class GridHolder {
    /**
     * Also reachable as view.
     */
    public final FrameLayout root;
    public final ImageButton backAction;
    public final LinearLayout chrome;
    public final ImageButton createPlaylistAction;
    public final TextView message;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final Button retry;
    public final FrameLayout rootActionsHost;
    public final FrameLayout rootSectionsHost;
    public final ImageButton searchAction;
    public final ImageButton searchClear;
    public final LinearLayout searchContainer;
    public final EditText searchInput;
    public final ImageButton selectionAddPlaylist;
    public final LinearLayout selectionChrome;
    public final ImageButton selectionClose;
    public final TextView selectionCount;
    public final ImageButton selectionPlay;
    public final ImageButton selectionQueue;
    public final ImageButton selectionRemove;
    public final ImageButton selectionShuffle;
    /**
     * Also reachable as sortBar; both fields hold this one ViewQuad.
     */
    public final ViewQuad sortStrip;
    public final LinearLayout statePanel;
    public final TextView title;

    /**
     * Every field from here down is an alias. The constructor sets each one to a view passed
     * above, so an alias always holds the same object as its source.
     */
    public final View view;
    public final TextView titleView;
    /**
     * The names cross here: subtitle holds the view passed as title, while titleView holds
     * message.
     */
    public final TextView subtitle;
    public final ProgressBar progressBar;
    public final View placeholder;
    public final Button actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout headerContainer;
    /**
     * Holds chrome, the same LinearLayout as headerContainer, so hiding it also hides the header.
     * The view passed as selectionChrome is selectionContainer instead.
     */
    public final LinearLayout selectionBar;
    public final LinearLayout selectionContainer;
    public final ImageButton backButton;
    /**
     * Holds the button passed as searchAction.
     */
    public final ImageButton menuButton;
    public final ImageButton searchButton;
    public final ImageButton clearQueryButton;
    public final ImageButton playButton;
    /**
     * Holds the button passed as selectionShuffle.
     */
    public final ImageButton reorderButton;
    public final ImageButton addToPlaylistButton;
    public final ImageButton removeSelectionButton;
    /**
     * Holds the button passed as selectionQueue.
     */
    public final ImageButton optionsButton;
    /**
     * Holds the button passed as selectionClose.
     */
    public final ImageButton detailsButton;
    public final FrameLayout categoryRow;
    public final FrameLayout createPlaylistRow;
    public final ViewQuad sortBar;

    /**
     * Takes root first, then the other views in alphabetical order of their names. Ten of the
     * parameters are ImageButtons, so swapping two of them still compiles and silently moves both
     * names and aliases. Callers must keep this order.
     */
    public GridHolder(FrameLayout root, ImageButton backAction, LinearLayout chrome, ImageButton createPlaylistAction,
            TextView message, ProgressBar progress, RecyclerView recycler, SwipeRefreshLayout refresh, Button retry,
            FrameLayout rootActionsHost, FrameLayout rootSectionsHost, ImageButton searchAction, ImageButton searchClear,
            LinearLayout searchContainer, EditText searchInput, ImageButton selectionAddPlaylist,
            LinearLayout selectionChrome, ImageButton selectionClose, TextView selectionCount, ImageButton selectionPlay,
            ImageButton selectionQueue, ImageButton selectionRemove, ImageButton selectionShuffle, ViewQuad sortStrip,
            LinearLayout statePanel, TextView title) {
        this.root = root;
        this.backAction = backAction;
        this.chrome = chrome;
        this.createPlaylistAction = createPlaylistAction;
        this.message = message;
        this.progress = progress;
        this.recycler = recycler;
        this.refresh = refresh;
        this.retry = retry;
        this.rootActionsHost = rootActionsHost;
        this.rootSectionsHost = rootSectionsHost;
        this.searchAction = searchAction;
        this.searchClear = searchClear;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.selectionAddPlaylist = selectionAddPlaylist;
        this.selectionChrome = selectionChrome;
        this.selectionClose = selectionClose;
        this.selectionCount = selectionCount;
        this.selectionPlay = selectionPlay;
        this.selectionQueue = selectionQueue;
        this.selectionRemove = selectionRemove;
        this.selectionShuffle = selectionShuffle;
        this.sortStrip = sortStrip;
        this.statePanel = statePanel;
        this.title = title;
        // The aliases read the parameters, not the fields, so their order against the assignments
        // above does not matter. Two parameters feed two aliases each: chrome and root.
        this.view = root;
        this.titleView = message;
        this.subtitle = title;
        this.progressBar = progress;
        this.placeholder = statePanel;
        this.actionButton = retry;
        this.refreshLayout = refresh;
        this.headerContainer = chrome;
        // Same object as headerContainer.
        this.selectionBar = chrome;
        this.selectionContainer = selectionChrome;
        this.backButton = backAction;
        // The renderer shows this button only where a playlist may be created.
        this.searchButton = createPlaylistAction;
        this.menuButton = searchAction;
        this.clearQueryButton = searchClear;
        this.playButton = selectionPlay;
        this.reorderButton = selectionShuffle;
        this.addToPlaylistButton = selectionAddPlaylist;
        this.removeSelectionButton = selectionRemove;
        this.optionsButton = selectionQueue;
        // detailsButton ends up holding the selection close button.
        this.detailsButton = selectionClose;
        this.categoryRow = rootSectionsHost;
        this.createPlaylistRow = rootActionsHost;
        this.sortBar = sortStrip;
    }
}
