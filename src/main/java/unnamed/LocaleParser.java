/*
 * Converts an IETF BCP 47 language tag into a Locale.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleParser {

   public static Locale parseLocale(String languageTag) {
      return Locale.forLanguageTag(languageTag);
   }
}
