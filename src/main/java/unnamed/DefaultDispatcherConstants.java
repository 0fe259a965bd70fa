/*
 * Exposes kotlinx's default coroutine dispatcher as a constant captured when the class
 * initializes.
 */
package unnamed;

public abstract class DefaultDispatcherConstants {

   public static final kotlinx.coroutines.CoroutineDispatcher DEFAULT_DISPATCHER = kotlinx.coroutines.Dispatchers.getDefault();

   static {
      int level = ProcessorInfo.CPU_COUNT;
   }

}
