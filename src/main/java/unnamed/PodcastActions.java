package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * The podcast browse screen's item actions: opening a show, its menu (anchored at the tapped
 * view), adding episodes to a new playlist, and refreshing after a library change. It reaches the
 * fragment only through the references it is given: the context, whether the view is active, the
 * parent fragment, the activity's fragments and the browse state.
 */
public final class PodcastActions {
    public final ReferenceInvoker context;
    public final PodcastBrowseInvoker isViewActive;
    public final PodcastBrowseInvoker parentFragment;
    public final PodcastBrowseInvoker fragments;
    public final PodcastBrowseInvoker browseState;
    public final BrowseViewModel2 viewModel;
    public final PodcastSettings player;
    public final ReferenceInvoker defaultTitle;
    /** The view the last show menu was asked for; the menu shows there. */
    public View anchorView;
    public Object listener;

    public PodcastActions(ReferenceInvoker context, PodcastBrowseInvoker isViewActive, PodcastBrowseInvoker parentFragment, PodcastBrowseInvoker fragments, PodcastBrowseInvoker browseState, BrowseViewModel2 viewModel, PodcastSettings player, ReferenceInvoker defaultTitle) {
        this.context = context;
        this.isViewActive = isViewActive;
        this.parentFragment = parentFragment;
        this.fragments = fragments;
        this.browseState = browseState;
        this.viewModel = viewModel;
        this.player = player;
        this.defaultTitle = defaultTitle;
    }

    /** The first LibraryController among the given fragments, or null. */
    public static LibraryController findLibraryController(List list) {
        for (Object fragment : list) {
            if (fragment instanceof LibraryController) {
                return (LibraryController) fragment;
            }
        }
        return null;
    }

    /**
     * The radio screen hosting this one: the nearest RadioFragment up the parent chain, else the
     * first among the activity's fragments, else null.
     */
    public final RadioFragment getRadioFragment() {
        for (Fragment parent = (Fragment) this.parentFragment.invoke(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof RadioFragment) {
                return (RadioFragment) parent;
            }
        }
        for (Object fragment : (List) this.fragments.invoke()) {
            if (fragment instanceof RadioFragment) {
                return (RadioFragment) fragment;
            }
        }
        return null;
    }

    /** Reloads the shown source, so a library change (favourite, playlist) shows at once. */
    public final void refresh() {
        this.viewModel.reload();
    }

    /**
     * Asks for the new playlist's name, the trimmed show name or the default playlist name at
     * first, and adds the episodes to a playlist of that name.
     */
    public final void addToNewPlaylist(List episodes, Station show) {
        if (!(Boolean) this.isViewActive.invoke() || episodes.isEmpty()) {
            return;
        }
        Context ctx = (Context) this.context.invoke();
        EditText input = new EditText(ctx);
        input.setHint(ctx.getString(R.string.podcast_playlist_name_hint));
        input.setSingleLine(true);
        String name = show != null && show.name != null ? StringUtils.trim(show.name).toString() : "";
        input.setText(StringUtils.isBlank(name) ? ctx.getString(R.string.podcast_playlist_default_name) : name);
        input.selectAll();
        new DialogBuilder(ctx).setTitleResource(R.string.podcast_playlist_create_title).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.podcast_playlist_create_action, (dialog, which) -> {
                    String typed = StringUtils.trim(input.getText().toString()).toString();
                    this.viewModel.addToNewPlaylist(StringUtils.isBlank(typed) ? ctx.getString(R.string.podcast_playlist_default_name) : typed, show, episodes);
                }).create().show();
    }
}
