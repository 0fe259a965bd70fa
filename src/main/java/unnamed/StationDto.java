package unnamed;

/**
 * A station as the radio directory's API returns it.
 */
public final class StationDto {
}
