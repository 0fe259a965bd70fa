/*
 * Handles clicks from a song's popup menu by logging each click and then dispatching on the item
 * id. Most actions go to injected presenters or static helpers. One id instead builds and shows a
 * second themed popup on the same anchor view, and clicks in that popup go to a separate handler.
 * The blacklist action writes the song path straight into the player cache database, then emits a
 * library reload event and may show a toast. Every branch returns true except the one for unknown
 * ids.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.SongInfoDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.DialogPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayNextPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.RemovePresenter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SongPopupMenuListener implements MenuItemClickListener {

    public final View anchorView;
    public final Context context;
    public final Song2 song;
    /**
     * Receives the tagger dialog built for the edit-tags item; deletePresenter likewise receives
     * the delete dialog.
     */
    public final DialogPresenter editTagsPresenter;
    public final DialogPresenter deletePresenter;
    public final RemovePresenter removePresenter;
    public final PlayNextPresenter playNextAction;

    public SongPopupMenuListener(View view, Context context, Song2 song, DialogPresenter editTagsPresenter, DialogPresenter deleteDialogPresenter, RemovePresenter removeDialogPresenter, PlayNextPresenter playNextAction) {
        super();
        this.anchorView = view;
        this.context = context;
        this.song = song;
        this.editTagsPresenter = editTagsPresenter;
        this.deletePresenter = deleteDialogPresenter;
        this.removePresenter = removeDialogPresenter;
        this.playNextAction = playNextAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context local = this.context;
        Song2 song = this.song;
        // Logging happens before dispatch, so unhandled ids are still recorded.
        MediaActions.logMenuItemClick(local, menuItem, "song_popup_custom");
        int id = menuItem.getItemId();
        // This id opens a nested menu with a playlist entry and a queue entry, and
        // MenuItemClickHandler handles its picks instead of this listener.
        if (id == 5308417) {
            PopupMenu popupMenu = PopupMenuCreator.newInstance(this.anchorView);
            Menu popupMenuMenu = popupMenu.getMenu();
            popupMenuMenu.add(0, 5308418, 0,
                    this.context.getString(R.string.menu_playlist) + "     >");

            popupMenuMenu.add(0, R.id.addToQueue, 1,
                    this.context.getString(R.string.menu_queue));
            PopupMenuCreator.applyTheme(popupMenu, local);
            // The handler gets the same context, anchor and song, so the nested menu acts on this
            // song.
            popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(local, this.anchorView, song, 1));
            PopupMenuCreator.showThemed(popupMenu, this.anchorView);
            return true;
        } else if (id == R.id.playNext) {
            this.playNextAction.run();
            return true;
        } else if (id == R.id.editTags) {
            Bundle args = new Bundle();
            // The dialog reads the song from the key "model", so the song is stored with
            // putSerializable.
            args.putSerializable("model", this.song);
            TaggerDialog dialog = new TaggerDialog();
            dialog.setArguments(args);
            this.editTagsPresenter.accept(dialog);
            return true;
        } else if (id == R.id.cutMp3) {
            MediaActions.openInCutter(this.song, context);
            return true;
        } else if (id == R.id.share) {
            this.song.share(this.context);
            return true;
        } else if (id == R.id.ringtone) {
            MediaActions.setAsRingtone(this.song, context);
            return true;
        } else if (id == R.id.songInfo) {
            SongInfoDialog.getDialog(this.context, this.song).show();
            return true;
        } else if (id == R.id.blacklist) {
            PlayerCache dbHelper = MusicPlayerHolder.playerCache;
            String path = this.song.path;
            // A row holding the song path and type 1 is inserted into the inclexcl table before
            // the reload event is emitted.
            SQLiteDatabase writableDatabase = MusicPlayerHolder.playerCache.getWritableDatabase();
            ContentValues values = new ContentValues(2);
            values.put("path", path);
            values.put("type", Integer.valueOf(1));
            writableDatabase.insert("inclexcl", null, values);
            LibraryReloadSignal.emitEvent();
            BehaviorAnalytics.recordEvent("blacklist_add");
            MusicPlayerApplication application = MusicPlayerApplication.getInstance();
            // The toast is skipped when no application instance is available, but by then the row
            // has been written and the event emitted.
            if (application != null) {
                RadioStreamUtils.makeToastRes(application, R.string.blacklist_added, 0).show();
            }
            return true;
        } else if (id == R.id.delete) {
            // The delete dialog is built around an ElevationOverlay that holds the song and is
            // handed to the presenter to show.
            DeleteDialog dialog = DeleteDialog.newInstance(new ElevationOverlay(10, song));
            this.deletePresenter.accept(dialog);
            return true;
        } else if (id == R.id.remove) {
            this.removePresenter.run();
            return true;
        } else {
            // Returning false tells the popup that the click was not consumed.
            return false;
        }
    }
}
