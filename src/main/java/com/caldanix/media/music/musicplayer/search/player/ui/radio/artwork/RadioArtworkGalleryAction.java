/*
 * Saves station artwork to the gallery, preferring a full-size original over an already decoded
 * bitmap. saveBestAvailable turns a URL into an ordered candidate list and walks it with
 * downloadOriginal. Each candidate is fetched to a file through Glide and written on a background
 * task; a failed download, a false result or a save error moves on to the next index. When every
 * candidate fails, or the URL is not http(s), the caller's fallback runs instead; save is the
 * direct bitmap path.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import kotlin.text.StringsKt;

import android.widget.Toast;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AsyncTaskRunner;
import androidx.fragment.app.Fragment;
import unnamed.CollectionUtils;
import unnamed.CommonUtils2;
import unnamed.EmptyList;
import unnamed.RadioStreamUtils;
import unnamed.RadioUtils;
import unnamed.StringUtils;

public final class RadioArtworkGalleryAction {
    public static final RadioArtworkGalleryAction INSTANCE = new RadioArtworkGalleryAction();

    private RadioArtworkGalleryAction() {
    }

    /**
     * All retry state lives in index: each call handles candidates[index] and, on failure, calls
     * itself with index + 1, so two candidates mean at most two downloads.
     */
    final void downloadOriginal(final Fragment fragment, final List<String> candidates, final int index, final String stationName, final Runnable fallback) {
        // Example: with two candidates, index 2 arrives here after both have failed and runs the
        // fallback; a detached fragment ends the chain with no fallback.
        if (!fragment.isAdded() || index < 0 || index >= candidates.size()) {
            if (fragment.isAdded()) {
                fallback.run();
                return;
            }
            return;
        }
        // downloadOnly makes onResourceReady receive the fetched file rather than a decoded image.
        RequestBuilder request = Glide.with(fragment).downloadOnly().load(candidates.get(index));
        request.into(new CustomTarget<File>() {
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }

            @Override
            public final void onLoadFailed(Drawable drawable) {
                if (index + 1 < candidates.size()) {
                    RadioArtworkGalleryAction.INSTANCE.downloadOriginal(fragment, candidates, index + 1, stationName, fallback);
                    return;
                }
                if (fragment.isAdded()) {
                    fallback.run();
                }
            }

            @Override
            public final void onResourceReady(File file, Transition transition) {
                // Without a context or app context nothing more happens here: neither the next
                // candidate nor the fallback runs.
                Context context = fragment.getContext();
                if (context != null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        // Save off the main thread, then try the next candidate if saving failed.
                        AsyncTaskRunner.execute(
                                () -> RadioArtworkFileStore.saveOriginalToGallery(appContext, file, stationName),
                                success -> {
                                    // A null or false result counts as failure. A true result on a
                                    // detached fragment falls through to the next index, where the
                                    // isAdded check ends the chain without the fallback.
                                    if (Boolean.TRUE.equals(success) && fragment.isAdded()) {
                                        Toast.makeText(fragment.requireContext(), R.string.radio_details_image_saved, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    int nextIndex = index + 1;
                                    if (nextIndex < candidates.size()) {
                                        RadioArtworkGalleryAction.INSTANCE.downloadOriginal(fragment, candidates, nextIndex, stationName, fallback);
                                    } else if (fragment.isAdded()) {
                                        fallback.run();
                                    }
                                },
                                error -> {
                                    // A save that throws is handled the same way as one returning
                                    // false.
                                    int nextIndex = index + 1;
                                    if (nextIndex < candidates.size()) {
                                        RadioArtworkGalleryAction.INSTANCE.downloadOriginal(fragment, candidates, nextIndex, stationName, fallback);
                                    } else if (fragment.isAdded()) {
                                        fallback.run();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Returns at most two URLs, a larger rendition first and the trimmed input second. Example: a
     * dzcdn.net URL containing /250x250- gets /1000x1000-, and an mzstatic.com one containing
     * 100x100bb gets 1200x1200bb. For other hosts both entries are the same string.
     */
    private final List<String> originalArtworkCandidates(String url) {
        String trimmed = StringUtils.trim(url).toString();
        if (!StringsKt.startsWith(trimmed, "https://", true) && !StringsKt.startsWith(trimmed, "http://", true)) {
            return EmptyList.INSTANCE;
        }
        // Ask the CDN for a larger rendition of the same image.
        if (StringUtils.contains(trimmed, "dzcdn.net/", true)) {
            url = CommonUtils2.replaceRegex("/(\\d+)x(\\d+)-", trimmed, "/1000x1000-");
        } else {
            if (StringUtils.contains(trimmed, "mzstatic.com/", true)) {
                Pattern compile = Pattern.compile("\\d+x\\d+bb", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                url = compile.matcher(trimmed).replaceAll("1200x1200bb");
            } else {
                url = trimmed;
            }
        }
        return CollectionUtils.toList(RadioUtils.asListOrEmpty(new String[]{url, trimmed}));
    }

    /**
     * No network here: shows the saved message when the store reports success and a generic error
     * string otherwise.
     */
    public static final void save(Context context, Bitmap bitmap, String stationName) {
        if (RadioArtworkFileStore.saveToGallery(context, bitmap, stationName)) {
            Toast.makeText(context, R.string.radio_details_image_saved, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.tag_edit_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fallbackSave runs at once when the URL gives no candidates; otherwise it runs later from
     * downloadOriginal, once every candidate has failed.
     */
    public static final void saveBestAvailable(Fragment fragment, String fallbackUrl, String stationName, Runnable fallbackSave) {
        RadioArtworkGalleryAction radioArtworkGalleryAction = INSTANCE;
        List<String> originalArtworkCandidates = radioArtworkGalleryAction.originalArtworkCandidates(fallbackUrl);
        if (originalArtworkCandidates.isEmpty()) {
            fallbackSave.run();
        } else {
            radioArtworkGalleryAction.downloadOriginal(fragment, originalArtworkCandidates, 0, stationName, fallbackSave);
        }
    }
}
