package unnamed;

/**
 * What a folder browser sort applies to: the folders or the files of a folder.
 */
public enum SortTargetType {
    FOLDER,
    FILE
}
