/*
 * Kotlin function reference object whose invoke forwards two strings to
 * StationLocaleUtils.matchesCountryAndLanguage; its reference metadata names
 * hasShippedRadioRecommendedCatalog.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

/**
 * Function reference to {@link StationLocaleUtils#matchesCountryAndLanguage}.
 */
public final class RadioRecommendedCatalogCheck extends FunctionReferenceImpl implements Function2 {
  /**
   * Arity 2 matches the two-argument invoke.
   */
  public static final RadioRecommendedCatalogCheck INSTANCE = new RadioRecommendedCatalogCheck(2, StationLocaleUtils.class,
      "hasShippedRadioRecommendedCatalog",
      "hasShippedRadioRecommendedCatalog(Ljava/lang/String;Ljava/lang/String;)Z", 1);

  @Override
  public final Object invoke(Object first, Object second) {
    String firstValue = (String)first;
    String secondValue = (String)second;
    // The casts fail with ClassCastException on non-strings, and getClass() throws
    // NullPointerException on null before the delegate is called.
    firstValue.getClass();
    secondValue.getClass();
    return StationLocaleUtils.matchesCountryAndLanguage(firstValue, secondValue);
  }

  public RadioRecommendedCatalogCheck(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
