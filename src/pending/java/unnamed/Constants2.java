package unnamed;

/**
 * Abstract, so it is never instantiated; it only holds the default handler.
 */
public abstract class Constants2 {

   public static final CoroutineHandler DEFAULT_LOG_LEVEL = CoroutineHandler.DEFAULT;

   static {
      int level = LogConstants.LEVEL;
   }

}
