/*
 * Static helpers around MediaStore audio playlists, plus wrappers for single platform APIs. Songs
 * reach a device playlist as ContentValues rows of audio_id and play_order, bulk-inserted into a
 * members URI; when the insert is refused, a MediaStore write request is launched.
 * startPermissionRequest stores a retry Runnable and a message resource in two static fields and
 * launches the request with request code 111, so the activity's result handling can pick them up.
 * syncPlaylistsToDevice copies each locally stored system playlist onto the device by name,
 * clearing and refilling its members, and showPlaylistSyncSummary turns the returned result into a
 * permission prompt or a toast. The remaining methods convert a MediaRoute2Info into a route
 * descriptor and record install-environment signals in preferences.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PlaylistSyncUtils {
    // Callback and failure message kept while a MediaStore permission request is pending.
    public static Runnable resultCallback;
    /**
     * Holds the failureMessageRes value passed to startPermissionRequest, not a request code. Both
     * static fields are set together there and cleared together if the launch throws. A second
     * request made before the first result arrives overwrites the stored pair.
     */
    public static Integer resultRequestCode;

    /**
     * Uses the primary external volume on R and later and the legacy external content URI before
     * R. Lookups, inserts and change notifications on the playlist table in this class go through
     * this method, so they all target the same volume.
     */
    public static Uri getPlaylistsUri() {
        return ShuttleUtils.isAndroidROrLater()
                ? MediaStore.Audio.Playlists.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
    }

    /**
     * Copies a platform route into the bundle layout that MediaRouteDescriptor.fromBundle reads.
     * It returns null for a null route, and also for any route whose extras lack one of the three
     * androidx.mediarouter keys checked further down. Only routes that carry the nested extras,
     * device-type and control-filter keys produce a descriptor.
     */
    public static androidx.mediarouter.media.MediaRouteDescriptor toRouteDescriptor(MediaRoute2Info route) {
        if (route != null) {
            Bundle bl = new Bundle();
            bl.putString("id", route.getId());
            bl.putString("name", route.getName().toString());
            bl.putInt("connectionState", route.getConnectionState());
            bl.putInt("volumeHandling", route.getVolumeHandling());
            bl.putInt("volumeMax", route.getVolumeMax());
            bl.putInt("volume", route.getVolume());
            // The extras are copied into a new Bundle, so the descriptor does not share the
            // route's bundle object. On every path that returns a descriptor, this entry is later
            // overwritten by the nested KEY_EXTRAS bundle.
            Bundle extras = route.getExtras();
            if (extras == null) {
                bl.putBundle("extras", null);
            } else {
                bl.putBundle("extras", new Bundle(extras));
            }

            // These are fixed values: the descriptor is always enabled and never offers
            // disconnect, whatever the route itself reports.
            bl.putBoolean("enabled", true);
            bl.putBoolean("canDisconnect", false);

            // deviceType stays 0 below UPSIDE_DOWN_CAKE and for route types the switch does not
            // list. A value of 0 makes the deviceType entry fall back to the KEY_DEVICE_TYPE
            // extra.
            int deviceType = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Set<String> dedupeIds = route.getDeduplicationIds();
                // Deduplication ids and the route type are only read on UPSIDE_DOWN_CAKE and
                // later. On older releases the bundle has no deduplicationIds key at all.
                bl.putStringArrayList("deduplicationIds", new ArrayList(dedupeIds));
                int nativeType = route.getType();
                // Maps the platform route type to the media router device type.
                switch (nativeType) {
                    case 2 -> {
                        deviceType = 12;
                    }
                    case 3 -> {
                        deviceType = 13;
                    }
                    case 4 -> {
                        deviceType = 14;
                    }
                    case 8 -> {
                        deviceType = 3;
                    }
                    case 9 -> {
                        deviceType = 16;
                    }
                    case 10 -> {
                        deviceType = 23;
                    }
                    case 11 -> {
                        deviceType = 17;
                    }
                    case 12 -> {
                        deviceType = 18;
                    }
                    case 13 -> {
                        deviceType = 19;
                    }
                    case 22 -> {
                        deviceType = 20;
                    }
                    case 23 -> {
                        deviceType = 21;
                    }
                    case 26 -> {
                        deviceType = 22;
                    }
                    case 29 -> {
                        deviceType = 24;
                    }
                    case 1001 -> {
                        deviceType = 1;
                    }
                    case 1002 -> {
                        deviceType = 2;
                    }
                    case 1003 -> {
                        deviceType = 4;
                    }
                    case 1004 -> {
                        deviceType = 5;
                    }
                    case 1005 -> {
                        deviceType = 6;
                    }
                    case 1006 -> {
                        deviceType = 7;
                    }
                    case 1007 -> {
                        deviceType = 8;
                    }
                    case 1008 -> {
                        deviceType = 9;
                    }
                    case 1009 -> {
                        deviceType = 10;
                    }
                    case 1010 -> {
                        deviceType = 11;
                    }
                    case 2000 -> {
                        deviceType = 1000;
                    }
                    // Unlisted platform types map to 0. That defers the choice to the device type
                    // stored in the route's extras.
                    default -> {
                        deviceType = 0;
                    }
                }
            }

            // status and iconUri are only written when the route supplies them, so fromBundle sees
            // an absent key rather than a null string.
            CharSequence description = route.getDescription();
            if (description != null) {
                bl.putString("status", description.toString());
            }
            Uri iconUri = route.getIconUri();
            if (iconUri != null) {
                bl.putString("iconUri", iconUri.toString());
            }
            Bundle routeExtras = route.getExtras();
            // All three keys must be present. If any one is missing, control falls through to
            // return null, even though the bundle has already been filled.
            if (routeExtras != null
                    && routeExtras.containsKey("androidx.mediarouter.media.KEY_EXTRAS")
                    && routeExtras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE")
                    && routeExtras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {
                Bundle extendedSettings = routeExtras.getBundle("androidx.mediarouter.media.KEY_EXTRAS");
                if (extendedSettings == null) {
                    bl.putBundle("extras", null);
                } else {
                    bl.putBundle("extras", new Bundle(extendedSettings));
                }

                // Example: on UPSIDE_DOWN_CAKE a route of type 1001 gets 1 from the switch, and
                // the extra is ignored. On an older release deviceType is still 0, so the
                // KEY_DEVICE_TYPE extra is used instead, defaulting to 0 when that key reads
                // nothing.
                bl.putInt("deviceType",
                        deviceType != 0 ? deviceType : routeExtras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0));
                // The playback type comes only from the route extras and defaults to 1 when the
                // key is absent.
                bl.putInt("playbackType",
                        routeExtras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1));
                // Control filters are copied only when the list is non-null; otherwise the
                // controlFilters key is left out.
                ArrayList filters = routeExtras.getParcelableArrayList("androidx.mediarouter.media.KEY_CONTROL_FILTERS");
                if (filters != null) {
                    bl.putParcelableArrayList("controlFilters", filters);
                }

                // isDynamicGroupRoute is only ever set to true, when the feature is listed. Group
                // member ids are copied only for routes with the group-playback feature, and only
                // when that id list is non-empty.
                List<String> features = route.getFeatures();
                if (features.contains("android.media.route.feature.REMOTE_DYNAMIC_GROUP_ROUTE")) {
                    bl.putBoolean("isDynamicGroupRoute", true);
                }
                if (features.contains("android.media.route.feature.REMOTE_GROUP_PLAYBACK")) {
                    ArrayList<String> memberIds = routeExtras.getStringArrayList("androidx.mediarouter.media.KEY_GROUP_MEMBER_IDS");
                    if (memberIds != null && !memberIds.isEmpty()) {
                        bl.putStringArrayList("groupMemberIds", memberIds);
                    }
                }

                return androidx.mediarouter.media.MediaRouteDescriptor.fromBundle(bl);
            }

        }
        // Reached for a null route, or for a route whose extras lack any of the three
        // androidx.mediarouter keys.
        return null;
    }

    /**
     * Fills the duplicate-song dialog using the first song only, and puts the total song count
     * into the apply-all checkbox text. The bold span runs from 0 over title length plus artist
     * length plus 3, to match a format that opens with the title and artist joined by three
     * characters. Example: title "Song" and artist "Band" bold the first 11 characters. songs must
     * be non-empty, and both fields must be non-null, or get(0) or length() throws.
     */
    public static void bindDuplicateWarning(Context context, ArrayList<Song2> songs, TextView messageView, CheckBox applyAllCheckBox) {
        Song2 first = songs.get(0);
        String message = String.format(context.getString(R.string.dialog_message_playlist_add_duplicate), first.title, first.artistName);
        SpannableStringBuilder spannable = new SpannableStringBuilder(message);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                first.title.length() + first.artistName.length() + 3,
                18
        );

        messageView.setText(spannable);
        // The checkbox format receives the list size, so its string must take exactly one integer
        // argument.
        int count = songs.size();
        String checkBoxText = context.getString(R.string.dialog_checkbox_playlist_duplicate_apply_all);
        applyAllCheckBox.setText(String.format(checkBoxText, count));
    }

    /**
     * Does nothing for a null playlist or for a null or empty song list. The list is copied once,
     * and the same copy goes to both the background callable and the duplicate prompt, so later
     * changes to sourceSongs by the caller do not reach either of them.
     */
    public static void addTracksToPlaylistAsync(Context context, PlaylistRecord playlist, List<Song2> sourceSongs, Runnable onComplete) {
        if (playlist != null && sourceSongs != null && !sourceSongs.isEmpty()) {
            ArrayList songs = new ArrayList(sourceSongs);
            AsyncTaskRunner.execute(new MultiTaskCallable(playlist, songs, 8), new PlaylistDuplicatePrompt(context, playlist, songs, onComplete), new ConsumerDispatch(23));
        }
    }

    /**
     * Builds MediaStore member rows from the local store's entries for playlistId, skipping refs
     * whose songId is zero or negative. play_order counts only the rows kept, so the numbering
     * stays dense: refs with song ids 7, 0 and 9 produce rows (7, 0) and (9, 1). When nothing
     * qualifies an empty list is returned, and syncPlaylistsToDevice then skips its insert.
     */
    public static ArrayList<ContentValues> buildMemberValues(long playlistId) {
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        ArrayList<FavoriteRef> refs = LocalPlaylistStore.getInstance().getSongsForPlaylist(playlistId);
        int index = 0;

        for (FavoriteRef ref : refs) {
            if (ref.songId > 0L) {
                ContentValues cv = new ContentValues();
                cv.put("audio_id", ref.songId);
                cv.put("play_order", index);
                values.add(cv);
                ++index;
            }
        }

        return values;
    }

    /**
     * Bulk-inserts the prepared rows into a members URI. After that it always shows the toast,
     * runs onComplete and queues a rescan, whatever count the insert returned. Exceptions from
     * bulkInsert are not caught here; they propagate before any toast or callback, which is how
     * addSongsToPlaylist detects a refused write and falls back to a permission request.
     */
    public static void insertPlaylistMembers(Context context, ArrayList<Song2> songs, Runnable onComplete, ContentValues[] values, Uri uri) {
        int inserted = MusicPlayerApplication.getInstance().getContentResolver().bulkInsert(uri, values);
        AppLog.d("PlaylistUtils", "FAVORITE_ADD insertResult targetUri=" + uri + " requested=" + songs.size() + " inserted=" + inserted);
        // Only a positive insert count signals a library reload and logs analytics. A members URI
        // for playlist id -6, in either the current-volume or the external form, is logged as a
        // favorite add; any other URI is logged as a playlist add.
        if (inserted > 0) {
            LibraryReloadSignal.emitEvent();
            MusicPlayerApplication.getInstance().getString(R.string.fav_title);
            Uri favoritesMembersUri = getPlaylistMembersUri(-6L);
            Uri externalFavoritesMembersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", -6L);
            if (!uri.equals(favoritesMembersUri) && !uri.equals(externalFavoritesMembersUri)) {
                BehaviorAnalytics.logPlaylistAdd();
            } else {
                BehaviorAnalytics.logFavoriteAdd();
            }
        }

        // The toast uses the requested song count, not the inserted count, so it reads the same
        // even when fewer rows were inserted.
        int count = songs.size();
        String message = context.getResources().getQuantityString(R.plurals.NNNtrackstoplaylist, count, count);
        RadioStreamUtils.makeToast(context, message, 0).show();
        if (onComplete != null) {
            onComplete.run();
        }

        // The rescan receives the members URI string as its only path.
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(uri.toString());
        MediaRescanner.scan(paths, new ConfigHelper(29));
    }

    /**
     * Builds and shows the playlist-name dialog, then sets up text selection, the soft-input mode
     * and focus after show. The create button starts enabled only if the text present at that
     * moment is non-blank. The AtomicInteger token is shared only with the text watcher, which
     * also holds the dialog.
     */
    public static void showCreatePlaylistDialog(Context context, List<Song2> songsToAdd, Runnable onPlaylistCreated) {
        CreatePlaylistCallback callback = new CreatePlaylistCallback(context, songsToAdd, onPlaylistCreated, 14);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_playlist, null);
        EditText editText = layout.findViewById(R.id.editText);
        AsyncTaskRunner.execute(new PlaylistLoadTask(5), new ActionConsumer(4, editText), new ConsumerDispatch(20));
        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0)
                .setView(layout);
        builder.setTitle(R.string.menu_playlist);

        AppAlertDialog dialog = builder.setPositiveButton(R.string.create_playlist_create_text, new CreateButtonListener(editText, callback, context, 2))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        editText.requestFocus();

        // Moves the cursor to the end of any prefilled text, so typing appends to it rather than
        // starting at position 0.
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(5);
        }

        // Focus is requested again from a runnable posted to the edit text's queue, so the request
        // repeats after the current pass of the UI thread.
        editText.post(new DelayedFocusRunnable(0, context, editText));
        AtomicInteger currentCreateRequestToken = new AtomicInteger();
        editText.addTextChangedListener(new TextChangeWatcher(editText, currentCreateRequestToken, dialog, 1));
        // Only the enabled state at show time is set here. Later text changes reach the
        // TextChangeWatcher, which was given the dialog.
        boolean enabled = !editText.getText().toString().trim().isEmpty();
        TextView positiveButton = dialog.getButtonByWhich(-1);
        if (positiveButton != null) {
            positiveButton.setEnabled(enabled);
        }
    }

    public static Icon createAdaptiveBitmapIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Deletes the members one row at a time. It first collects every _id under membersUri and
     * closes the cursor, so no delete runs while the cursor is open. It then deletes each id
     * appended to the URI and returns the summed count, with any negative result clamped to 0. A
     * null cursor means nothing is deleted and the result is 0.
     */
    public static int deleteAllMembers(ContentResolver resolver, Uri membersUri) {
        ArrayList<Long> ids = new ArrayList<Long>();
        Cursor cursor = resolver.query(membersUri, new String[]{"_id"}, null, null, null);
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(idColumn));
                }
            } catch (Throwable throwable) {
                try {
                    cursor.close();
                } catch (Throwable throwable2) {
                    throwable.addSuppressed(throwable2);
                }
                throw throwable;
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        int deleted = 0;

        for (long id : ids) {
            deleted += Math.max(0, resolver.delete(ContentUris.withAppendedId(membersUri, id), null, null));
        }

        return deleted;
    }

    /**
     * Inserts a row holding only the name, and parses the new id from the last path segment of the
     * returned URI. Returns -1 for a null or empty name, a null URI or segment, or a segment that
     * is not a number; callers compare against -1 to detect failure. A SecurityException from
     * insert is not caught here and reaches the caller.
     */
    public static long createSystemPlaylist(String name, ContentResolver resolver) {
        if (TextUtils.isEmpty(name)) {
            return -1L;
        }

        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri uri = resolver.insert(getPlaylistsUri(), values);
        if (uri != null && uri.getLastPathSegment() != null) {
            try {
                return Long.parseLong(uri.getLastPathSegment());
            } catch (NumberFormatException exception) {
                AppLog.w("PlaylistDeviceTransfer", "Failed to parse system playlist id", exception);
            }
        }

        return -1L;
    }

    /**
     * Returns the _id of a playlist whose name matches exactly, passed as a bound selection
     * argument. With no sort order given, the first row the provider returns wins when names are
     * duplicated. Returns -1 for an empty name, no match, or any Exception, which is logged. A
     * SecurityException here therefore looks like a miss to syncPlaylistsToDevice, which then
     * tries to create the playlist.
     */
    public static long findSystemPlaylistIdByName(String name, ContentResolver resolver) {
        if (TextUtils.isEmpty(name)) {
            return -1L;
        }

        try {
            String selection = "name=?";
            Cursor cursor = resolver.query(getPlaylistsUri(), new String[]{"_id"}, selection, new String[]{name}, null);
            long id = -1L;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                } catch (Throwable throwable) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                    throw throwable;
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            return id;
        } catch (Exception exception) {
            AppLog.w("PlaylistDeviceTransfer", "Failed to find system playlist by name", exception);
            return -1L;
        }
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics().getBounds();
    }

    public static void checkSdkExtensionVersion(int versionCode) {
        SdkExtensions.getExtensionVersion(versionCode);
    }

    public static MediaRouter2 getMediaRouter2(Context context) {
        return MediaRouter2.getInstance(context);
    }

    /**
     * Before Q this uses the external volume. On Q and later it tries external_primary, and falls
     * back to external if the volume name is rejected with IllegalArgumentException.
     * addSongsToPlaylist and syncPlaylistsToDevice build their member URIs inline instead, and
     * sync switches volume at R, so changes here do not affect them.
     */
    public static Uri getPlaylistMembersUri(long playlistId) {
        if (!ShuttleUtils.isAndroidQOrLater()) {
            return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        } else {
            try {
                return MediaStore.Audio.Playlists.Members.getContentUri("external_primary", playlistId);
            } catch (IllegalArgumentException exception) {
                AppLog.w("PlaylistUtils", "Falling back to external volume for playlist members", exception);
                return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
            }
        }
    }

    /**
     * A null list gives an empty result and null entries are skipped, so the result can be shorter
     * than routes while keeping their order.
     */
    public static ArrayList<String> extractRouteIds(List<MediaRoute2Info> routes) {
        if (routes == null) return new ArrayList<>();

        ArrayList<String> ids = new ArrayList<>();
        for (MediaRoute2Info route : routes) {
            if (route == null) continue;
            ids.add(route.getId());
        }
        return ids;
    }

    public static CharSequence getStateDescriptionText(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    /**
     * Logs the result, then chooses one outcome in priority order. A non-negative
     * pendingPlaylistId leads to a permission request. Otherwise a total of 0 shows the empty
     * toast, any permissionRequired count shows the partial summary, and the remaining case shows
     * the done summary. The permission request is only made on R and later, where the method
     * returns right after launching it. On older releases, or if building or launching the request
     * throws, it falls through to the save-failed toast.
     */
    public static void showPlaylistSyncSummary(Activity activity, PlaylistSyncResult result) {
        StringBuilder summary = new StringBuilder("PLAYLIST_SYNC_SUMMARY total=").append(result.total)
                .append(" synced=").append(result.synced)
                .append(" permissionRequired=").append(result.permissionRequired)
                .append(" pendingPlaylistId=");
        LogHelper.appendAndLog(summary, result.pendingPlaylistId, "PlaylistDeviceTransfer");
        if (result.pendingPlaylistId >= 0L) {
            Integer titleRes = R.string.local_playlist_sync_permission_denied;
            try {
                if (ShuttleUtils.isAndroidROrLater()) {
                    ContentResolver resolver = activity.getContentResolver();
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    ArrayList<PlaylistRecord> playlists = LocalPlaylistStore.getInstance().getSystemPlaylists();

                    // Asks write access for every locally stored system playlist that is found on
                    // the device by name, not only the pending one. The pending id alone is used
                    // only when no name matches.
                    for (PlaylistRecord playlist : playlists) {
                        long deviceId = findSystemPlaylistIdByName(playlist.name, resolver);
                        if (deviceId >= 0L) {
                            uris.add(ContentUris.withAppendedId(getPlaylistsUri(), deviceId));
                        }
                    }

                    if (uris.isEmpty()) {
                        uris.add(ContentUris.withAppendedId(getPlaylistsUri(), result.pendingPlaylistId));
                    }

                    // A single write request covers all collected URIs. The ActivityRecreateTask
                    // is stored as the callback for the result, and titleRes as the message
                    // resource.
                    PendingIntent pendingIntent = MediaStore.createWriteRequest(activity.getContentResolver(), uris);
                    startPermissionRequest(activity, pendingIntent.getIntentSender(), new ActivityRecreateTask(activity, 2), titleRes);
                    return;
                }

                RecoverableSecurityException permissionException = result.permissionException;
            } catch (Exception exception) {
                AppLog.w("PlaylistDeviceTransfer", "Failed to request playlist sync permission", exception);
            }

            RadioStreamUtils.makeToastRes(activity, R.string.playlist_save_failed, 0).show();
        } else if (result.total == 0) {
            RadioStreamUtils.makeToastRes(activity, R.string.local_playlist_sync_empty, 0).show();
        } else if (result.permissionRequired > 0) {
            String message = activity.getString(R.string.local_playlist_sync_summary_partial, result.synced, result.permissionRequired);
            RadioStreamUtils.makeToast(activity, message, 1).show();
        } else {
            String message = activity.getString(R.string.local_playlist_sync_summary_done, result.synced);
            RadioStreamUtils.makeToast(activity, message, 1).show();
        }
    }

    /**
     * Adds songs with play_order values starting at playOrder: for example playOrder 10 with three
     * songs gives 10, 11 and 12. An empty list returns at once, and playlist types 4 and 5 go to a
     * background task instead of MediaStore. Before R, or with a non-Activity context, the rows
     * are inserted directly. On R and later with an Activity, write permission on the playlist URI
     * is checked first, and a refused insert falls back to a write request whose retry holds the
     * same rows.
     */
    public static void addSongsToPlaylist(Context context, PlaylistRecord playlist, ArrayList<Song2> songs, int playOrder, Runnable onComplete) {
        Integer failureMessageRes = R.string.playlist_save_failed;
        if (songs.isEmpty()) {
            return;
        }

        // These two types hand the songs and the caller's playOrder to FilterCountTask, and
        // nothing in this method writes to MediaStore for them.
        if (playlist != null && (playlist.type == 5 || playlist.type == 4)) {
            AsyncTaskRunner.execute(new FilterCountTask(playlist, songs, playOrder), new ActionConsumer2(playlist, context, onComplete, 1), new ConsumerDispatch(22));
            return;
        }

        ContentValues[] values = new ContentValues[songs.size()];

        for (int i = 0; i < songs.size(); ++i) {
            values[i] = new ContentValues();
            values[i].put("play_order", playOrder + i);
            values[i].put("audio_id", songs.get(i).id);
        }

        Uri uri;
        // Here the volume switches at Q, unlike syncPlaylistsToDevice, which switches at R.
        if (ShuttleUtils.isAndroidQOrLater()) {
            uri = MediaStore.Audio.Playlists.Members.getContentUri("external_primary", playlist.id);
        } else {
            uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.id);
        }

        // playlistUri is the members URI with its last segment removed, so
        // .../audio/playlists/42/members becomes .../audio/playlists/42. That shorter URI is the
        // one whose permission is checked and the one placed in the write request.
        ArrayList<Uri> paths = new ArrayList<Uri>();
        String rawUrlString = uri.toString();
        String newUrlString = rawUrlString.substring(0, rawUrlString.lastIndexOf("/"));
        Uri playlistUri = Uri.parse(newUrlString);

        // Taken before R, or whenever the context is not an Activity, since a permission dialog
        // needs an Activity to launch from.
        if (!ShuttleUtils.isAndroidROrLater() || !(context instanceof Activity)) {
            try {
                insertPlaylistMembers(context, songs, onComplete, values, uri);
                return;
            } catch (Exception exception) {
                // Only Q itself reaches this point with both an Activity and a
                // RecoverableSecurityException, because R and later with an Activity skip this
                // branch. The exception's own action intent is launched, and the retry reinserts
                // the same rows.
                if (ShuttleUtils.isAndroidQOrLater()) {
                    if (exception instanceof RecoverableSecurityException && context instanceof Activity) {
                        var actionIntent = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                        try {
                            startPermissionRequest((Activity) context, actionIntent.getIntentSender(), new PlaylistInsertRetry(context, songs, onComplete, values, uri, 1), failureMessageRes);
                            return;
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            AppLog.w("PlaylistUtils", "Failed to launch Android 10 playlist permission dialog", sendIntentException);
                            RadioStreamUtils.makeToast(context, context.getString(R.string.playlist_save_failed), 0).show();
                            return;
                        }
                    }

                    // Any other exception on Q and later, including a RecoverableSecurityException
                    // without an Activity, is reported with no toast and without running
                    // onComplete.
                    CoroutineErrors.reportError(exception.getMessage(), exception);
                    return;
                } else {
                    RadioStreamUtils.makeToast(context, context.getString(R.string.playlist_save_failed), 0).show();
                    return;
                }
            }
        }

        // Outside a binder call, Binder returns this process's own pid and uid, so the check is
        // made against the app itself.
        int permissionCheck = context.checkUriPermission(playlistUri, Binder.getCallingPid(), Binder.getCallingUid(), 2);
        LogHelper.logAppended(
                new StringBuilder("FAVORITE_ADD permissionCheck playlistId=")
                        .append(playlist.id)
                        .append(" targetUri=")
                        .append(uri)
                        .append(" permissionUri=")
                        .append(playlistUri)
                        .append(" songCount=")
                        .append(songs.size())
                        .append(" granted="),
                permissionCheck == 0,
                "PlaylistUtils"
        );
        // When the check does not return 0, a direct insert is still tried first, and a write
        // request is built only if that insert throws. When the check returns 0, the final insert
        // below has no exception handling, so its failures reach the caller.
        if (permissionCheck != 0) {
            try {
                insertPlaylistMembers(context, songs, onComplete, values, uri);
                AppLog.d("PlaylistUtils", "FAVORITE_ADD directInsertSucceeded playlistId=" + playlist.id + " targetUri=" + uri);
                return;
            } catch (Exception directInsertException) {
                AppLog.w("PlaylistUtils", "Direct playlist insert failed, requesting write permission", directInsertException);
                paths.add(playlistUri);

                try {
                    AppLog.d("PlaylistUtils", "FAVORITE_ADD requestLaunch playlistId=" + playlist.id + " requestCode=111");
                    PendingIntent pi = MediaStore.createWriteRequest(context.getContentResolver(), paths);
                    var intentSender = pi.getIntentSender();
                    // context is an Activity on this path, because the non-Activity case returned
                    // in the first branch.
                    startPermissionRequest((Activity) context, intentSender, new PlaylistInsertRetry(context, songs, onComplete, values, uri, 0), failureMessageRes);
                } catch (Exception exception2) {
                    AppLog.w("PlaylistUtils", "Failed to request playlist insert permission", exception2);
                    RadioStreamUtils.makeToast(context, context.getString(R.string.playlist_save_failed), 0).show();
                }

                return;
            }
        }

        insertPlaylistMembers(context, songs, onComplete, values, uri);
    }

    /**
     * Copies each local system playlist onto a MediaStore playlist with the same name. For each
     * one it finds or creates that playlist, clears its members, inserts the local songs with
     * dense play_order and notifies observers. Status 1 counts as synced, status 2 (a
     * SecurityException) stops the loop and returns permissionRequired 1 with that device id, and
     * any other failure is skipped. Example: for three playlists where the second throws a
     * SecurityException, the result is total 3, synced 1, permissionRequired 1, and the third
     * playlist is never tried.
     */
    public static PlaylistSyncResult syncPlaylistsToDevice(Activity activity) {
        Context context = activity.getApplicationContext();
        ArrayList<PlaylistRecord> playlists = LocalPlaylistStore.getInstance().getSystemPlaylists();
        if (playlists.isEmpty()) {
            return new PlaylistSyncResult(0, 0, 0, -1L, null);
        }

        int synced = 0;

        for (PlaylistRecord playlist : playlists) {
            ContentResolver resolver = context.getContentResolver();
            long deviceId = -1L;
            PlaylistSyncOutcome outcome;
            try {
                deviceId = findSystemPlaylistIdByName(playlist.name, resolver);
                if (deviceId == -1L) {
                    deviceId = createSystemPlaylist(playlist.name, resolver);
                }

                // -1 from both lookup and create, including a lookup that swallowed a
                // SecurityException and a create that returned no id, gives status 3, and the loop
                // continues.
                if (deviceId == -1L) {
                    outcome = new PlaylistSyncOutcome(3, -1L, null);
                } else {
                    Uri deviceMembersUri = ShuttleUtils.isAndroidROrLater()
                            ? MediaStore.Audio.Playlists.Members.getContentUri("external_primary", deviceId)
                            : MediaStore.Audio.Playlists.Members.getContentUri("external", deviceId);
                    Uri clearMembersUri;
                    if (ShuttleUtils.isAndroidROrLater()) {
                        clearMembersUri = MediaStore.Audio.Playlists.Members.getContentUri("external_primary", deviceId);
                    } else {
                        clearMembersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", deviceId);
                    }

                    // The primary-volume URI is cleared first, and the external volume is tried
                    // only when that cleared nothing.
                    int deleted = deleteAllMembers(resolver, clearMembersUri);
                    Uri externalMembersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", deviceId);
                    // Nothing removed on the primary volume: clear the legacy external volume too.
                    if (deleted == 0 && !externalMembersUri.equals(clearMembersUri)) {
                        deleteAllMembers(resolver, externalMembersUri);
                    }

                    // Rows are read by the local playlist id, not the device id. An empty result
                    // leaves the device playlist cleared but not deleted.
                    ArrayList<ContentValues> values = buildMemberValues(playlist.id);
                    if (!values.isEmpty()) {
                        resolver.bulkInsert(deviceMembersUri, values.toArray(new ContentValues[0]));
                    }

                    // Both the members URI and the playlists table are notified, so observers of
                    // either one refresh.
                    resolver.notifyChange(deviceMembersUri, null);
                    resolver.notifyChange(getPlaylistsUri(), null);
                    outcome = new PlaylistSyncOutcome(1, deviceId, null);
                }
            } catch (SecurityException securityException) {
                AppLog.w("PlaylistDeviceTransfer", "Device playlist sync requires permission for " + playlist.name, securityException);
                // Only a recoverable exception is kept in the outcome. A plain SecurityException
                // still gives status 2, but with a null error. If create threw, deviceId is still
                // -1, so showPlaylistSyncSummary shows the partial toast instead of a permission
                // request.
                RecoverableSecurityException permissionException = CompatDispatcher.isRecoverableSecurityException(securityException)
                        ? CompatDispatcher.asRecoverableSecurityException(securityException)
                        : null;
                outcome = new PlaylistSyncOutcome(2, deviceId, permissionException);
            } catch (Exception exception) {
                AppLog.w("PlaylistDeviceTransfer", "Failed to sync playlist " + playlist.name + " to device", exception);
                outcome = new PlaylistSyncOutcome(3, -1L, null);
            }

            if (outcome.status == 1) {
                ++synced;
            } else if (outcome.status == 2) {
                return new PlaylistSyncResult(playlists.size(), synced, 1, outcome.deviceId, (RecoverableSecurityException) outcome.error);
            }
        }

        return new PlaylistSyncResult(playlists.size(), synced, 0, -1L, null);
    }

    /**
     * Stores the callback and the message resource in the static fields before launching, because
     * the result arrives later through the activity under request code 111. If launching throws,
     * both fields are cleared and the exception rethrown, so no stale callback is left behind.
     */
    public static void startPermissionRequest(Activity activity, IntentSender intentSender, Runnable resultCallback, Integer failureMessageRes) throws IntentSender.SendIntentException {
        PlaylistSyncUtils.resultCallback = resultCallback;
        resultRequestCode = failureMessageRes;

        try {
            activity.startIntentSenderForResult(intentSender, 111, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException | RuntimeException exception) {
            PlaylistSyncUtils.resultCallback = null;
            resultRequestCode = null;
            throw exception;
        }
    }

    /**
     * Writes value under key, and logs prefix followed by value, only when it differs from the
     * stored string. Each change is therefore logged once. A missing stored value counts as
     * different from any non-null value.
     */
    public static void saveSignalIfChanged(SharedPreferences prefs, String key, String prefix, String value) {
        if (TextUtils.equals(prefs.getString(key, null), value)) {
            return;
        }

        prefs.edit().putString(key, value).apply();
        AnalyticsLogger.logEvent(null, prefix.concat(value));
    }

    /**
     * Derives short signals and stores each through saveSignalIfChanged: the installer package as
     * a source code, the state of the com.android.vending package, and Play services availability.
     * The source is always passed on. The other two are passed on only when their state is ok, so
     * a missing, disabled or failing state is neither stored nor logged.
     */
    public static void recordInstallEnvironment(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("app_environment_signal_state", Context.MODE_PRIVATE);
        PackageManager pm = appContext.getPackageManager();
        String packageName = appContext.getPackageName();
        String installerPackage = "";

        // On R and later the installing package is preferred, and the initiating package is used
        // when it is empty. Any Throwable leaves the empty string, which maps to sld.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = pm.getInstallSourceInfo(packageName);
                if (info != null) {
                    installerPackage = info.getInstallingPackageName();
                    if (TextUtils.isEmpty(installerPackage)) {
                        installerPackage = info.getInitiatingPackageName();
                    }
                }
            } else {
                //noinspection deprecation
                installerPackage = pm.getInstallerPackageName(packageName);
            }

            if (installerPackage == null) {
                installerPackage = "";
            }
        } catch (Throwable throwable) {
        }

        String source;
        // Known installer package names map to fixed codes, and any other non-empty name becomes
        // oth.
        if (TextUtils.isEmpty(installerPackage)) {
            source = "sld";
        } else if ("com.android.vending".equals(installerPackage)) {
            source = "ps";
        } else if ("com.amazon.venezia".equals(installerPackage)) {
            source = "amz";
        } else if ("com.sec.android.app.samsungapps".equals(installerPackage)) {
            source = "sg";
        } else if ("com.huawei.appmarket".equals(installerPackage)) {
            source = "hw";
        } else {
            source = "oth";
        }

        saveSignalIfChanged(prefs, "install_source", "app_env_inst_", source);

        // err remains only after a failure other than NameNotFoundException, which sets miss
        // instead.
        String playStoreState = "err";
        PackageManager packageManager = appContext.getPackageManager();
        try {
            playStoreState = packageManager.getApplicationInfo("com.android.vending", 0).enabled ? "ok" : "dis";
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            playStoreState = "miss";
        } catch (Throwable th) {
        }

        if ("ok".equals(playStoreState)) {
            saveSignalIfChanged(prefs, "play_store", "app_env_ps_", playStoreState);
        }

        int av = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(appContext);
        // Status codes not listed become e followed by the code, clamped at 0, so a negative code
        // gives e0.
        String playServicesState = av == ConnectionResult.SUCCESS ? "ok"
                : av == ConnectionResult.SERVICE_MISSING ? "miss"
                : av == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? "ver"
                : av == ConnectionResult.SERVICE_DISABLED ? "dis"
                : av == ConnectionResult.SERVICE_INVALID ? "inv"
                : av == ConnectionResult.SERVICE_UPDATING ? "upd"
                : "e" + Math.max(0, av);
        if ("ok".equals(playServicesState)) {
            saveSignalIfChanged(prefs, "play_services", "app_env_gps_", playServicesState);
        }
    }

    /**
     * Clears LAYOUT_STABLE when fitting and sets it when not, keeping every other visibility flag.
     * It then applies the same choice through setDecorFitsSystemWindows.
     */
    @SuppressWarnings("deprecation")
    public static void setFitsSystemWindowsCompat(Window window, boolean fitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int newUiOptions = fitsSystemWindows
                ? systemUiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(newUiOptions);

        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /**
     * A start offset of 0 declares that charSequence begins at the start of the surrounding text.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setStateDescriptionText(AccessibilityNodeInfo info, CharSequence charSequence) {
        info.setStateDescription(charSequence);
    }

    /**
     * A rate of 0 uses default compatibility, and any other rate is marked as a fixed source. An
     * IllegalStateException from the surface is logged and swallowed, so callers never see it.
     */
    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        int frameRateCompatibility = frameRate == 0.0F
                ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
                : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
        try {
            surface.setFrameRate(frameRate, frameRateCompatibility);
        } catch (IllegalStateException exception) {
            AppLogger.warn("Failed to call Surface.setFrameRate", exception);
        }
    }

    /**
     * Logs the activity's simple class name, then starts a background task and a result consumer
     * that both hold the activity.
     */
    public static void logSyncStart(Activity activity) {
        AppLog.d("PlaylistDeviceTransfer", "PLAYLIST_SYNC_START activity=".concat(activity.getClass().getSimpleName()));
        AsyncTaskRunner.execute(new ActivitySyncTask(7, activity), new ActionConsumer(2, activity), new ConsumerDispatch(18));
    }
}
