/*
 * Lets a type expose its route state as a DataSource through one getter.
 */
package unnamed;

public interface HasRouteState {
    DataSource getRouteState();
}
