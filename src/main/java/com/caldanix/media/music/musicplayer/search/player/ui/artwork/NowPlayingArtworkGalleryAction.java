/*
 * Saves a song's artwork into the shared picture gallery. saveLocal loads the artwork as a bitmap
 * through Glide. On success it copies the bitmap and runs saveBitmapToGallery on AsyncTaskRunner,
 * which writes a JPEG through MediaStore and recycles the copy. The result or error is then shown
 * as a toast, provided the fragment still has a context. A failed load and a failed save show the
 * same error message.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.artwork;

import kotlin.Result;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.OutputStream;
import java.util.regex.Pattern;

import unnamed.ArtworkKey;
import unnamed.AsyncTaskRunner;
import androidx.fragment.app.Fragment;
import unnamed.BitmapTarget;
import unnamed.PlayerUtils2;
import unnamed.RadioStreamUtils;
import unnamed.Song2;
import unnamed.StringUtils;

public final class NowPlayingArtworkGalleryAction {
    private static final int JPEG_QUALITY = 95;

    public static final NowPlayingArtworkGalleryAction INSTANCE = new NowPlayingArtworkGalleryAction();

    private NowPlayingArtworkGalleryAction() {
    }

    /**
     * The method inserts a MediaStore image row named from str and writes the bitmap to it as a
     * JPEG at quality 95. It returns false if the insert yields no URI or the write fails.
     */
    final boolean save(Context context, Bitmap bitmap, String str) {
        // Any failure while writing the image is reported as false
        Object failure;
        try {
            String trimmed = StringUtils.trim(str).toString();
            if (!(trimmed.length() > 0)) {
                trimmed = null;
            }
            String safeName;
            if (trimmed != null) {
                // Each run of characters outside letters, digits, dot, underscore and hyphen
                // becomes one underscore. For example, "My Song: Live!" becomes "My_Song_Live_",
                // and the file is then named "My_Song_Live__" plus the millisecond time plus
                // ".jpg". A blank title gives "artwork".
                safeName = Pattern.compile("[^a-zA-Z0-9._-]+").matcher(trimmed).replaceAll("_");
            } else {
                safeName = "artwork";
            }
            ContentValues values = new ContentValues();
            values.put("_display_name", safeName + "_" + System.currentTimeMillis() + ".jpg");
            values.put("mime_type", "image/jpeg");
            // The relative_path column places the file in a fixed Pictures subfolder; MediaStore
            // honours this column from Android 10 on.
            values.put("relative_path", "Pictures/Jukebox Artwork");
            Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert == null) {
                return false;
            }
            OutputStream outputStream = context.getContentResolver().openOutputStream(insert);
            boolean z = false;
            try {
                // A null stream, or compress returning false, leaves z false. That triggers the
                // delete below, so no empty entry stays in the gallery.
                if (outputStream != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                    z = true;
                }
            } catch (Throwable th) {
                PlayerUtils2.closeFinally(outputStream, th);
                throw th;
            }
            PlayerUtils2.closeFinally(outputStream, null);
            if (!z) {
                context.getContentResolver().delete(insert, null, null);
            }
            failure = Boolean.valueOf(z);
        } catch (Throwable th) {
            failure = new Result.Failure(th);
        }
        return (Boolean) ((failure instanceof Result.Failure) ? Boolean.FALSE : failure);
    }

    /**
     * fragment and song must be non-null. Glide.with(fragment) ties the load to the fragment's
     * lifecycle, so a load still pending when the fragment is destroyed is cancelled.
     */
    public static final void saveLocal(final Fragment fragment, final Song2 song) {
        fragment.getClass();
        song.getClass();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment).asBitmap().load(new ArtworkKey(song, false));
        requestBuilder.into(new BitmapTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                Context context = fragment.getContext();
                if (context != null) {
                    RadioStreamUtils.makeToastFromResource(context, R.string.tag_edit_error, 0).show();
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition transition) {
                bitmap.getClass();
                Context context = fragment.getContext();
                if (context != null) {
                    // Only the application context is passed to the background write, so the write
                    // does not depend on the fragment staying attached.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        // The bitmap is copied because the background task recycles the bitmap it
                        // writes, while Glide keeps ownership of the original. A null config falls
                        // back to ARGB_8888.
                        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                        AsyncTaskRunner.execute(
                                () -> saveBitmapToGallery(applicationContext, copy, song),
                                result -> showSaveResult(fragment, (Boolean) result),
                                error -> showSaveError(fragment, (Throwable) error));
                    }
                }
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * The bitmap is recycled on success and on throw, so callers must pass a bitmap they own and
     * must not use it afterwards. A null title becomes an empty string, which save turns into
     * "artwork".
     */
    public static Boolean saveBitmapToGallery(Context context, Bitmap bitmap, Song2 song) {
        try {
            String title = song.title;
            boolean save = INSTANCE.save(context, bitmap, title == null ? "" : title);
            bitmap.recycle();
            return Boolean.valueOf(save);
        } catch (Throwable th) {
            bitmap.recycle();
            throw th;
        }
    }

    private static void showSaveResult(Fragment fragment, Boolean bool) {
        // If the fragment has detached by the time the task finishes, there is no context and no
        // toast is shown.
        Context context = fragment.getContext();
        if (context != null) {
            RadioStreamUtils.makeToastFromResource(context, bool.booleanValue() ? R.string.radio_details_image_saved : R.string.tag_edit_error, 0).show();
        }
    }

    private static void showSaveError(Fragment fragment, Throwable th) {
        // th must be non-null; getClass throws on null before any toast is shown.
        th.getClass();
        Context context = fragment.getContext();
        if (context != null) {
            RadioStreamUtils.makeToastFromResource(context, R.string.tag_edit_error, 0).show();
        }
    }
}
