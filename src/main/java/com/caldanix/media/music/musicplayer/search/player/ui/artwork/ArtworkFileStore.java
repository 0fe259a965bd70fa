/*
 * Downloads or copies artwork into per-request directories under the app's files directory.
 * downloadPreview fetches a URL through the shared OkHttp client into a new ".preview" file named
 * by timestamp. materializeForApply copies such a preview into a ".artwork" file in a separate
 * directory. Before copying, it clears that directory of earlier files. Failures are logged and
 * reported by returning null or the input file rather than throwing, and a partly written target
 * is deleted first. isPreviewFile checks the file's path so that only files from the preview
 * directory get copied.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.artwork;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringUtils;
import unnamed.AppUtils2;
import unnamed.ArtworkRequest;
import unnamed.LazyUtils;
import unnamed.AudioUtil;
import unnamed.MediaHelper2;

public final class ArtworkFileStore {
    private static final int BUFFER_SIZE = 8192;
    private static final String TAG = "ArtworkFileStore";

    public static final ArtworkFileStore INSTANCE = new ArtworkFileStore();

    private ArtworkFileStore() {
    }

    /**
     * Returns null if no target file could be created, if the response is unsuccessful or has no
     * body, or if the written file is empty. Each of these paths except the first deletes the
     * target before returning.
     */
    public static final File downloadPreview(String url, ArtworkRequest request) {
        File target = INSTANCE.createPreviewFile(request);
        if (target == null) {
            return null;
        }
        try {
            Request req = new Request.Builder().url(url).build();
            OkHttpClient client = (OkHttpClient) MediaHelper2.getInstance().client;
            try (Response response = client.newCall(req).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    target.delete();
                    return null;
                }
                try (InputStream input = body.byteStream();
                        FileOutputStream output = new FileOutputStream(target, false)) {
                    LazyUtils.copyTo(input, output);
                    output.flush();
                }
            }
            // An empty response body still produces a file, but a zero-length one, and that counts
            // as a failure.
            if (target.exists() && target.length() > 0L) {
                return target;
            }
            target.delete();
            return null;
        } catch (Exception e) {
            target.delete();
            AudioUtil.logError(TAG, "Failed to copy online artwork file", e);
            return null;
        }
    }

    /**
     * A file outside any preview directory is returned as it is. If creating or copying the
     * persistent file fails, the caller gets the preview file back instead.
     */
    public static final File materializeForApply(ArtworkRequest request, File localArtwork) {
        ArtworkFileStore store = INSTANCE;
        if (!store.isPreviewFile(localArtwork)) {
            return localArtwork;
        }
        File target = store.createPersistentFile(request);
        if (target == null) {
            return localArtwork;
        }
        try (FileInputStream input = new FileInputStream(localArtwork);
                FileOutputStream output = new FileOutputStream(target, false)) {
            LazyUtils.copyTo(input, output);
            output.flush();
            if (target.length() > 0L) {
                return target;
            }
            target.delete();
            return localArtwork;
        } catch (Exception e) {
            target.delete();
            AudioUtil.logError(TAG, "Failed to materialize preview artwork file", e);
            return localArtwork;
        }
    }

    /**
     * The directory is chosen by the hash of the request's artwork key together with the dataType
     * folder name. As a result, all previews or applied artwork for one key share a directory.
     */
    private File artworkDirectory(String dataType, ArtworkRequest request) {
        return new File(MusicPlayerApplication.getInstance().getFilesDir(),
                AppUtils2.concatWithInt(request.getArtworkKey().hashCode(), "shuttle/", dataType, "/"));
    }

    /**
     * Deletes the existing entries of the custom artwork directory before creating the new file.
     * This removes artwork applied earlier for the same key.
     */
    private File createPersistentFile(ArtworkRequest request) {
        File directory = artworkDirectory("custom_artwork", request);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File existing : files) {
                if (existing.exists()) {
                    existing.delete();
                }
            }
        }
        return createFile(directory, ".artwork");
    }

    private File createPreviewFile(ArtworkRequest request) {
        return createFile(artworkDirectory("artwork_preview", request), ".preview");
    }

    /**
     * Returns null if the directory is missing and cannot be created. It also returns null if a
     * file with the same millisecond name already exists, since createNewFile then returns false.
     */
    private File createFile(File directory, String extension) {
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, System.currentTimeMillis() + extension);
        try {
            return file.createNewFile() ? file : null;
        } catch (Exception e) {
            AudioUtil.logError(TAG, "Failed to create artwork file", e);
            return null;
        }
    }

    // Accepts both Unix and Windows path separators.
    private boolean isPreviewFile(File file) {
        return StringUtils.contains(file.getPath(), "/artwork_preview/", false)
                || StringUtils.contains(file.getPath(), "\\artwork_preview\\", false);
    }
}
