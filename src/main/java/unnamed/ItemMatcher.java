/*
 * Contract for testing whether an ActionWrapper matches, building a BlockDecoder from it and
 * ranking it.
 */
package unnamed;

public interface ItemMatcher {
    public static final RadioStations stations = new RadioStations(7);

    boolean matches(ActionWrapper actionWrapper);

    BlockDecoder createItem(ActionWrapper actionWrapper);

    int priorityOf(ActionWrapper actionWrapper);
}
