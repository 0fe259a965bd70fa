package unnamed;

/** The saver MultiTaskCallable 1 runs for: the file store it writes to. */
public final class FileWriteTask {
    public final JsonFileStore fileStore;

    public FileWriteTask(JsonFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
