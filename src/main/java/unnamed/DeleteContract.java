package unnamed;

import java.util.List;

/**
 * What the local-music delete repository does: deletes songs' media files, and excludes a path
 * from the library. Each returns Unit.INSTANCE when done, or null for rejected input.
 */
public interface DeleteContract {
    Object deleteMediaFiles(List list);

    Object addExclusion(String path);
}
