package unnamed;

import java.nio.charset.Charset;

public abstract class Utf8Defaults {
   public static final int defaultValue;

   static {
      // defaultValue is fixed at 0, and nothing here changes it.
      defaultValue = 0;
      // The charset is looked up here but the instance is not kept.
      Charset.forName("UTF-8");
   }
}
