/*
 * Two song origins, Recording and LocalSong, with ordinals 0 and 1 in declaration order.
 */
package unnamed;

public enum SongOrigin {
    Recording,
    LocalSong
}
