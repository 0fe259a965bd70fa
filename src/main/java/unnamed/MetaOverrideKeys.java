package unnamed;

import java.io.File;

/**
 * The key a tag override is matched to its file by.
 */
public final class MetaOverrideKeys {
    private MetaOverrideKeys() {
    }

    /**
     * The file's absolute path without "." or ".." parts; "" for null.
     */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        try {
            return new File(path.trim()).getCanonicalPath();
        } catch (java.io.IOException e) {
            return new File(path.trim()).getAbsolutePath();
        }
    }
}
