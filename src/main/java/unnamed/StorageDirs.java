package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The crash reporter's folders under one root: a folder per open session, and the finished
 * reports, high-priority reports and native crash reports.
 */
public final class StorageDirs {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public StorageDirs(File root) {
        this.sessionsDir = makeDir(new File(root, "open-sessions"));
        this.reportsDir = makeDir(new File(root, "reports"));
        this.priorityReportsDir = makeDir(new File(root, "priority-reports"));
        this.nativeReportsDir = makeDir(new File(root, "native-reports"));
    }

    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** A file of the session's folder, which is made if needed. */
    public File sessionFile(String sessionId, String fileName) {
        return new File(makeDir(new File(sessionsDir, sessionId)), fileName);
    }

    /** The entries of a listing as a new list; a failed listing (null) gives an empty one. */
    public static List safeList(Object[] entries) {
        return entries == null ? Collections.emptyList() : new ArrayList(Arrays.asList(entries));
    }

    /** Deletes file, and a folder with all it holds. */
    public static boolean recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        return file.delete();
    }
}
