/*
 * Callback interface with a single no-argument onCreate hook.
 */
package unnamed;

public interface LifecycleCallbacks2 {
   void onCreate();
}
