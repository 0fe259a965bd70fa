package unnamed;

/**
 * The AdsMessageInfoFactory contract that PodcastDomainMapper implements: whether a message class
 * is one it knows, and that class's message info.
 */
public interface AdsMessageInfoFactory {
    boolean isSupported(Class clazz);

    HttpDataType messageInfoFor(Class clazz);
}
