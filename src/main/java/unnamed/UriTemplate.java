package unnamed;

/**
 * A parsed uri: its text, whether it starts with ':' and the options it was parsed with.
 */
public final class UriTemplate {
    public final String uri;
    public final boolean startsWithColon;
    public final UriOptions options;

    public UriTemplate(String uri, boolean startsWithColon, UriOptions options) {
        this.uri = uri;
        this.startsWithColon = startsWithColon;
        this.options = options;
    }
}
