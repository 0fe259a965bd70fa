package unnamed;

/**
 * The values of ResponseContent that SessionConfigSerializer and StreamTitleFetcher read.
 */
public class ResponseContent {
    public SourceReader cachedReader;
}
