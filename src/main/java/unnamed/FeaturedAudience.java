package unnamed;

/**
 * The audience whose editor's pick playlist the featured shelf shows, chosen from the browse
 * country.
 */
public enum FeaturedAudience {
    INDIA,
    USA,
    UNSUPPORTED
}
