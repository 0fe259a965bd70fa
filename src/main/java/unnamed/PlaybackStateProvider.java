/*
 * Declares one method, getState, that supplies a DatabaseFileHelper.
 */
package unnamed;

public interface PlaybackStateProvider {
    DatabaseFileHelper getState();
}
