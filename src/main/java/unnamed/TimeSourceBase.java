package unnamed;

/**
 * A request body: its length (-1 when unknown), its content type, and how it writes itself out.
 */
public abstract class TimeSourceBase {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(TimelineVisitor visitor);
}
