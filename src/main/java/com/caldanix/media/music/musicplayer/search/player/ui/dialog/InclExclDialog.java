/*
 * Shows one of the two path lists that filter the music library and lets the user move entries
 * between them. Both lists live in the "inclexcl" table of MusicPlayerHolder.playerCache, told
 * apart by the type column. getDialog puts an ItemAdapter in a RecyclerView and starts a
 * background load, which replaces the adapter's rows when it finishes. Tapping a row runs a
 * background task built from the entry's id and the opposite type, and then reloads the list.
 * setType changes one row's type and emits LibraryReloadSignal. The onLoadError, onUpdateError and
 * onSaveError handlers only log.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.LinearLayoutManagerWrapper;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import unnamed.AsyncTaskRunner;
import unnamed.ConsumerDispatch;
import unnamed.LibraryReloadSignal;
import unnamed.InclExclDialogCallable;
import unnamed.InclExclItem;
import unnamed.MusicPlayerHolder;
import unnamed.PlaybackUiHelper;

/**
 * The folders and paths the library includes (type 0) or excludes (type 1), from inclexcl.db.
 * A tap on an entry moves it to the other list; the library reloads with the change.
 */
public final class InclExclDialog {
    /**
     * These are the values stored in the type column.
     */
    public static final int TYPE_INCLUDE = 0;
    public static final int TYPE_EXCLUDE = 1;
    private static final String TAG = "InclExclDialog";

    private InclExclDialog() {
    }

    /**
     * The type picks both the rows and the title. Any value other than TYPE_EXCLUDE gets the
     * whitelist title.
     */
    public static Dialog getDialog(Activity activity, int type) {
        ItemAdapter adapter = new ItemAdapter(type);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        recyclerView.setAdapter(adapter);
        // The load finishes asynchronously, so the dialog can first appear empty and fill in when
        // the rows arrive.
        adapter.reload();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(type == TYPE_EXCLUDE ? R.string.blacklist_title : R.string.whitelist_title);
        builder.setView(recyclerView);
        builder.setPositiveButton(R.string.button_done, null);
        return builder.create();
    }

    /** The entries of one list, in the order they were added. */
    static List<InclExclItem> load(int type) {
        List<InclExclItem> items = new ArrayList<>();
        SQLiteDatabase database = MusicPlayerHolder.playerCache.getReadableDatabase();
        // The type is bound as a selection argument, and ordering by _id keeps the rows in
        // insertion order. Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = database.query("inclexcl", new String[]{"_id", "path", "type"}, "type=?",
                new String[]{String.valueOf(type)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                InclExclItem item = new InclExclItem();
                // The column indexes 0 to 2 follow the order of the projection array above.
                item.id = cursor.getLong(0);
                item.path = cursor.getString(1);
                item.type = cursor.getInt(2);
                items.add(item);
            }
        }
        return items;
    }

    /** Moves entry id to the include list; returns the number of entries changed. */
    public static Integer getInclude(int id) {
        return setType(id, TYPE_INCLUDE);
    }

    /** Moves entry id to the exclude list; returns the number of entries changed. */
    public static Integer getExclude(int id) {
        return setType(id, TYPE_EXCLUDE);
    }

    /**
     * The row is matched by _id, so changed is 1 when the id exists and 0 when it does not. The
     * reload event is emitted either way.
     */
    private static Integer setType(int id, int type) {
        ContentValues values = new ContentValues(1);
        values.put("type", type);
        int changed = MusicPlayerHolder.playerCache.getWritableDatabase()
                .update("inclexcl", values, "_id=?", new String[]{String.valueOf(id)});
        // The library listens for this event and reloads with the new filter.
        LibraryReloadSignal.emitEvent();
        return changed;
    }

    public static void onLoadError(Throwable error) {
        AppLog.w(TAG, "Failed to load the include/exclude list: " + error);
    }

    public static void onUpdateError(Throwable error) {
        AppLog.w(TAG, "Failed to move an include/exclude entry: " + error);
    }

    public static void onSaveError(Throwable error) {
        AppLog.w(TAG, "Failed to save an include/exclude entry: " + error);
    }

    public static final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int type;
        public final List<InclExclItem> items = new ArrayList<>();

        public ItemAdapter(int type) {
            this.type = type;
        }

        void reload() {
            // load runs through AsyncTaskRunner. The result replaces the items with clear then
            // addAll, so repeated reloads do not duplicate rows.
            AsyncTaskRunner.execute(() -> load(type), loaded -> {
                items.clear();
                items.addAll((List<InclExclItem>) loaded);
                // The whole list is redrawn because a reload can add or remove any number of rows.
                notifyDataSetChanged();
            }, new ConsumerDispatch(7));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 16 dp of horizontal padding and half that vertically, converted to pixels and
            // truncated.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setTextColor(PlaybackUiHelper.getSurfaceTextColor(parent.getContext()));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InclExclItem item = items.get(position);
            String name = item.displayName();
            ((TextView) holder.itemView).setText(TextUtils.isEmpty(name) ? item.path : name);
            // A new listener is made on each bind, so it always carries the item currently in this
            // row.
            holder.itemView.setOnClickListener(new com.caldanix.media.music.musicplayer.search.player.ui.dialog.DialogClickListener(this, item, 1));
        }

        /** Moves the tapped entry to the other list, then shows this list again. */
        public static void onItemClicked(ItemAdapter adapter, InclExclItem item, View view) {
            // The opposite type is passed: 1 for an included entry and 0 otherwise. The reload
            // then refreshes this adapter's own type, so the moved entry drops out of the list
            // being shown.
            AsyncTaskRunner.execute(new InclExclDialogCallable((int) item.id, item.type == TYPE_INCLUDE ? 1 : 0),
                    changed -> adapter.reload(), new ConsumerDispatch(8));
        }
    }
}
