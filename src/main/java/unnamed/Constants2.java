package unnamed;

/**
 * Abstract, so it is never instantiated; it only holds the default handler.
 */
public abstract class Constants2 {

   public static final kotlinx.coroutines.CoroutineDispatcher DEFAULT_LOG_LEVEL = kotlinx.coroutines.Dispatchers.getDefault();

   static {
      int level = ProcessorInfo.CPU_COUNT;
   }

}
