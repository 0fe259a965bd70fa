/*
 * Deletes one named file from the app's private file storage through the given Context. The call
 * is synchronized on the instance, so calls on the same object run one at a time.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public static final HashMap INSTANCES = new HashMap();
    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void deleteFile() {
        this.context.deleteFile(this.fileName);
    }
}
