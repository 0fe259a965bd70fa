package unnamed;

/** What MultiTaskCallable 1 saves: the payload, written as its text. */
public final class FileContent {
    public final Object payload;

    public FileContent(Object payload) {
        this.payload = payload;
    }
}
