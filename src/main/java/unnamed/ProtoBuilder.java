package unnamed;

/**
 * The values of ProtoBuilder that PodcastDomainMapper reads.
 */
public class ProtoBuilder {
    public Object instance;
}
