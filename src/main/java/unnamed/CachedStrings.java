/*
 * Holds five volatile strings, so a write on one thread is seen by reads on other threads.
 */
package unnamed;

public final class CachedStrings {
    public volatile String name;
    public volatile String title;
    public volatile String artist;
    public volatile String album;
    public volatile String path;
}
