/*
 * Opens a new FileInputStream on the stored file each time openStream is called, and returns null
 * instead of throwing when the file cannot be opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Reads artwork saved in a file; a missing file gives no stream.
 */
public final class FileArtworkFetcher extends ArtworkInputFetcher {
    public final File file;

    public FileArtworkFetcher(ArtworkRequest request, File file) {
        super(request);
        this.file = file;
    }

    @Override
    public final InputStream openStream() {
        try {
            return new FileInputStream(this.file);
        } catch (FileNotFoundException e) {
            // FileInputStream also throws this for a directory or an unreadable file, so those
            // cases give null as well.
            return null;
        }
    }

    @Override
    public final String getSourceName() {
        return "FileFetcher";
    }
}
