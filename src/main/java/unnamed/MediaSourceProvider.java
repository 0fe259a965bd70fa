/*
 * Declares one getter that returns the FilterMode of the media source.
 */
package unnamed;

public interface MediaSourceProvider {

    FilterMode getMediaSource();
}
