package unnamed;

import java.io.File;

/**
 * The artwork a user picked in the chooser: its source type and, for file sources, the file.
 */
public final class ArtworkModel {
    public int type;
    public File file;
}
