package unnamed;

/**
 * The genre that GenreChanged carries; MusicCategory (RadioGenres) is the genre itself.
 */
public class DeviceType {
}
