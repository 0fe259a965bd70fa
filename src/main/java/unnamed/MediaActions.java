/*
 * Static helpers behind song menu actions: setting a ringtone, running a Callable off the main
 * thread for a view, opening a song in the cutter screen, and logging menu clicks. Background work
 * goes to AsyncTaskRunner.execute as a task, a consumer for its result and a ConsumerDispatch.
 * Each helper returns silently when the context is null, and the song helpers also return on a
 * null song.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.concurrent.Callable;

public abstract class MediaActions {

    public static void setAsRingtone(Song2 song2, Context context) {
        if (context == null || song2 == null) {
            return;
        }

        // Changing the ringtone needs the WRITE_SETTINGS grant. Without it the user sees a dialog
        // instead, and DialogClickListener2 handles its OK button.
        if (Settings.System.canWrite(context)) {
            AsyncTaskRunner.execute(new PermissionCheckTask(context, song2),
                    new ResultConsumer(context, song2, 0), new ConsumerDispatch(15));
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
        builder.setTitle(R.string.dialog_title_set_ringtone);
        builder.setMessage(R.string.dialog_message_set_ringtone);
        builder.setPositiveButton(R.string.button_ok,
                        new DialogClickListener2(3, context))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    public static void runInBackground(View fragmentView, Context context, Callable poolTask,
                                       TaskCallback taskCallback) {
        if (context == null) return;

        // The caller's Callable and callback travel inside BaseViewRunnable, which is passed as
        // the result consumer of a PlaylistLoadTask.
        AsyncTaskRunner.execute(new PlaylistLoadTask(2),
                new BaseViewRunnable(fragmentView, context, poolTask, taskCallback),
                new ConsumerDispatch(13));
    }

    public static void openInCutter(Song2 song, Context context) {
        if (context == null || song == null) {
            return;
        }

        Intent intent;
        final Uri uri;

        if (song.id > 0) {
            uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id);
        } else if (!TextUtils.isEmpty(song.path)) {
            uri = Uri.fromFile(new File(song.path));
        } else {
            uri = null;
        }

        if (uri == null) {
            RadioStreamUtils.makeToastFromResource(context, R.string.recording_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String title = song.title;
        // The title falls back to the artist name, then to the localized local_song string, so the
        // cutter always gets a non-empty label.
        if (TextUtils.isEmpty(title)) {
            title = song.artistName;
        }

        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.local_song);
        }

        intent = MediaUtils.createCutterIntent(context, uri.toString(),
                title, song.durationMs);

        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void logMenuItemClick(Context context, MenuItem menuItem, String menuContext) {
        if (menuItem == null) {
            return;
        }

        Bundle bundle = new Bundle();

        String context_name = menuContext;
        // menuContext must be non-null, because length() is called on it. A 55-character source is
        // cut to its first 40 characters.
        if (context_name.length() > 40) {
            context_name = context_name.substring(0, 40);
        }
        bundle.putString("source", context_name);

        int item_id = menuItem.getItemId();
        String item_id_name;
        // Id 0 skips the lookup. For resource ids the entry name, such as "favorite", is logged.
        // Ids with no resource entry make the lookup throw, and the numeric string is logged
        // instead.
        if (context != null && item_id != 0) {
            try {
                item_id_name = context.getResources().getResourceEntryName(item_id);
            } catch (Exception e) {
                item_id_name = String.valueOf(item_id);
            }
        } else {
            item_id_name = String.valueOf(item_id);
        }
        bundle.putString("item_id", item_id_name);

        CharSequence item_title_chars = menuItem.getTitle();
        String item_title = item_title_chars == null ? "" : item_title_chars.toString();
        // A title longer than 80 characters keeps only its first 80. A null title is logged as an
        // empty string.
        if (item_title != null && item_title.length() > 80) {
            item_title = item_title.substring(0, 80);
        }
        bundle.putString("item_title", item_title != null ? item_title : "");

        AnalyticsLogger.logEvent(bundle, "menu_item_clicked");

        // Rate trigger: crea playlist, aggiungi alla playlist, favoriti, modifica tag.
        if (context != null) {
            String trigger;
            // Id 1 and addToPlaylist share one trigger name. Any other unmatched id leaves trigger
            // null, so the block below is skipped.
            switch (menuItem.getItemId()) {
                case 1:
                case R.id.addToPlaylist:
                    trigger = "rate_trigger_add_to_playlist";
                    break;
                case 2:
                    trigger = "rate_trigger_create_playlist";
                    break;
                case R.id.favorite:
                    trigger = "rate_trigger_favorite";
                    break;
                case R.id.editTags:
                    trigger = "rate_trigger_edit_tags";
                    break;
                default:
                    trigger = null;
                    break;
            }
            if (trigger != null) {
                // Only the application context is resolved; no further action is taken here.
                context.getApplicationContext();
            }
        }
    }
}
