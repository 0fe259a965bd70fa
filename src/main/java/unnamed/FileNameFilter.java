package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks files by kind: 2 takes folders, 3 the normal-priority event files ("event…" without the
 * high-priority "_" at the end).
 */
public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 2) {
            return new File(dir, name).isDirectory();
        }
        return name.startsWith("event") && !name.endsWith("_");
    }
}
