/*
 * Immutable key pairing a required country code with an optional genre; equality and hashing cover
 * both fields, so two requests match only when code and genre agree, with two null genres counting
 * as equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

/** Key for per-country station requests with optional genre filter. */
public final class CountryRequest {
  public CountryRequest(String countryCode, String genre) {
    this.countryCode = countryCode;
    this.genre = genre;
  }
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CountryRequest)) return false;
    CountryRequest that = (CountryRequest) other;
    if (!countryCode.equals(that.countryCode)) return false;
    return Intrinsics.areEqual(genre, that.genre);
  }
  @Override
  public final int hashCode() {
    // countryCode must be non-null or hashing throws; a null genre contributes 0.
    int result = countryCode.hashCode();
    result = 31 * result + (genre == null ? 0 : genre.hashCode());
    return result;
  }
  @Override
  public final String toString() {
    return "CountryRequest(countryCode=" + countryCode + ", genre=" + genre + ")";
  }
  public final String countryCode;

  public final String genre;
}
