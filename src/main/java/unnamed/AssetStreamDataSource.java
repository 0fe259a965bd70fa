/*
 * Streams a file from the app's asset folder as a Media3 data source. open turns the URI path into
 * an asset path, skips to the requested position and sets a byte budget in bytesRemaining; read
 * serves bytes within that budget; close releases the stream. The calls must run as open, then any
 * number of reads, then close, and they share uri, inputStream, opened and bytesRemaining. Only a
 * successful open sets opened, so close reports the end of a transfer only after it has started.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamDataSource extends BaseDataSource {
    public final AssetManager assets;
    public Uri uri;
    public InputStream inputStream;
    public boolean opened;
    public long bytesRemaining;

    public AssetStreamDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            // Throws NullPointerException when the URI has no path, before any asset is touched.
            path.getClass();
            // "/android_asset/" is 15 characters, so "/android_asset/music/a.mp3" becomes
            // "music/a.mp3"; any other leading slash is stripped because asset paths are relative.
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            transferInitializing(dataSpec);
            InputStream readData = assets.open(path, 1);
            this.inputStream = readData;
            // If skip returns less than position, the asset is shorter than the requested offset
            // and open fails with its own error code.
            if (readData.skip(position) >= position) {
                long length = dataSpec.length;
                if (length != -1) {
                    this.bytesRemaining = length;
                } else {
                    // With no requested length, the stream's available() count becomes the budget;
                    // Integer.MAX_VALUE is taken to mean the length is unknown, stored as -1, and
                    // reads are then not capped.
                    this.bytesRemaining = inputStream.available();
                    if (bytesRemaining == 2147483647L) {
                        this.bytesRemaining = -1;
                    }
                }
                opened = true;
                transferStarted(dataSpec);
                return this.bytesRemaining;
            }
            throw new AssetDataSourceException(null, 2008);
        } catch (AssetDataSourceException e) {
            throw e;
        } catch (IOException e2) {
            // A missing asset gets a different error code from other I/O failures.
            throw new AssetDataSourceException(e2, e2 instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int max;
        // A zero-length request returns 0 even at end of data, before the budget is checked.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read;
        try {
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                // Caps the read at what is left: with 100 bytes remaining and a 4096-byte request,
                // at most 100 bytes are read.
                max = (int) Math.min(remaining, length);
            } else {
                max = length;
            }
            InputStream stream = inputStream;
            read = stream.read(buffer, offset, max);
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
        if (read == -1) {
            return -1;
        }
        long remainingBefore = this.bytesRemaining;
        // An unknown budget (-1) stays -1, so only the stream's own -1 ends reading.
        if (remainingBefore != -1) {
            this.bytesRemaining = remainingBefore - read;
        }
        bytesTransferred(read);
        return read;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws IOException {
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }
}
