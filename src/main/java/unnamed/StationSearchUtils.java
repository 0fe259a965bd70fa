/*
 * Helpers for radio search results. applySortMode returns the station list unchanged for sort
 * ordinals 0 and 2, and a newly sorted list for ordinal 1. buildSearchBrowseItem turns one Station
 * into a BrowseItem: it trims each text field and treats blank values as null. It derives the item
 * id from the station id, or from the query and position when there is no id. The second line
 * comes from query info and bitrate fragments, split on separators, filtered against country and
 * language tokens, de-duplicated case-insensitively and joined with " • ".
 */
package unnamed;

import kotlin.text.Regex;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public abstract class StationSearchUtils {

   /**
    * Matches a run of pipe, comma or dot-like bullet characters with surrounding whitespace, so
    * "FM | 128k" splits into "FM" and "128k".
    */
   public static final Regex SEPARATOR_PATTERN = new Regex("\\s*[|,•·‧▪▫]+\\s*");

   public static final List applySortMode(List stations, SortMode sortMode) {
      int i = sortMode.ordinal();
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               // Any ordinal other than 0, 1 or 2 goes to WhenErrors.noBranchMatched.
               WhenErrors.noBranchMatched();
               return null;
            }
            return stations;
         }
         Iterable iterable = (Iterable) stations;
         ComparatorKey selector = new ComparatorKey(8);
         return CollectionUtils.sortedWith(iterable, new KeyedComparator( selector, 6));
      }
      return stations;
   }

   /**
    * index is used only in the fallback item id, when the station has no usable id.
    */
   public static final BrowseItem buildSearchBrowseItem(Station station, String query, int index) {
      String stationId = station.getStationIdProperty();
      if (stationId != null) {
         stationId = StringUtils.trim(stationId).toString();
         if (StringUtils.isBlank(stationId)) {
            stationId = null;
         }
      }
      String itemId;
      // A station id "abc" gives "radio/search/abc". Without one, a query "Jazz FM" at index 3 is
      // lowercased in Locale.US and its whitespace runs become underscores, giving
      // "radio/search/jazz_fm/3".
      if (stationId != null && !StringUtils.isBlank(stationId)) {
         itemId = "radio/search/".concat(stationId);
      } else {
         itemId = StringHelpers.concat("radio/search/",
               CommonUtils2.replaceRegex("\\s+", AppUtils2.toLowerCaseLocale(Locale.US, query, Locale.US), "_"), "/", index);
      }
      String country = null;
      String cst = station.cst;
      if (cst != null) {
         String brandKey = StringUtils.trim(cst).toString();
         // Country is upper-cased in Locale.US, so " us " becomes "US".
         country = AppUtils2.toUpperCaseLocale(Locale.US, brandKey, Locale.US);
         if (StringUtils.isBlank(country)) {
            country = null;
         }
      }
      String language = station.languageHint;
      if (language != null) {
         language = StringUtils.trim(language).toString();
         if (StringUtils.isBlank(language)) {
            language = null;
         }
      }
      String ctqueryString = station.ctqueryString;
      String queryInfo = ctqueryString != null ? StringUtils.trim(ctqueryString).toString() : null;
      String brbitrate = station.brbitrate;
      String bitrate = brbitrate != null ? StringUtils.trim(brbitrate).toString() : null;

      // Country and language split into lowercase keys
      ArrayList cityComponentsRaw = new ArrayList<>();
      // A missing country or language becomes an empty string, and its blank fragment is dropped
      // by the non-blank filter below.
      Iterator it = ((Iterable) RadioUtils.asListOrEmpty(new String[]{country, language})).iterator();
      while (it.hasNext()) {
         String part = (String) it.next();
         if (part == null) {
            part = "";
         }
         CollectionHelpers.addAll((Iterable) SEPARATOR_PATTERN.split(part, 0), cityComponentsRaw);
      }
      // Tokens are trimmed and lowercased, so the comparisons against info fragments below ignore
      // case.
      ArrayList lowercaseKeys = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(cityComponentsRaw, 10));
      int rawSize = cityComponentsRaw.size();
      for (int i = 0; i < rawSize; i++) {
         String trimmed = StringUtils.trim((String) cityComponentsRaw.get(i)).toString();
         lowercaseKeys.add(trimmed.toLowerCase(Locale.US));
      }
      ArrayList nonBlankKeys = new ArrayList<>();
      int keyCount = lowercaseKeys.size();
      for (int i = 0; i < keyCount; i++) {
         Object key = lowercaseKeys.get(i);
         if (!StringUtils.isBlank((String) key)) {
            nonBlankKeys.add(key);
         }
      }
      Set uniqueSecondaryKeys = CollectionUtils.toSet(nonBlankKeys);

      // Extra info parts that do not repeat country or language, each kept once
      ArrayList extraInfoComponents = new ArrayList<>();
      Set seenInfoKeys = new LinkedHashSet<>();
      ArrayList extraInfoRaw = new ArrayList<>();
      for (String part : (Iterable<String>) RadioUtils.asListOrEmpty(new String[]{queryInfo, bitrate})) {
         if (part == null) {
            part = "";
         }
         CollectionHelpers.addAll((Iterable) SEPARATOR_PATTERN.split(part, 0), extraInfoRaw);
      }
      ArrayList extraInfoTrimmed = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(extraInfoRaw, 10));
      int extraRawSize = extraInfoRaw.size();
      for (int i = 0; i < extraRawSize; i++) {
         CommonUtils2.addTrimmed((String) extraInfoRaw.get(i), extraInfoTrimmed);
      }
      ArrayList extraInfoNonBlank = new ArrayList<>();
      int trimmedSize = extraInfoTrimmed.size();
      for (int i = 0; i < trimmedSize; i++) {
         Object item = extraInfoTrimmed.get(i);
         if (!StringUtils.isBlank((String) item)) {
            extraInfoNonBlank.add(item);
         }
      }
      // Example: with country "US", language "English", query info "us | 128 kbps" and bitrate
      // "128 kbps", the fragments are us, 128 kbps and 128 kbps. Dropping "us" leaves two "128
      // kbps", which the next loop reduces to one.
      ArrayList extraInfoNew = new ArrayList<>();
      int nonBlankSize = extraInfoNonBlank.size();
      for (int i = 0; i < nonBlankSize; i++) {
         Object item = extraInfoNonBlank.get(i);
         String lowercaseKey = ((String) item).toLowerCase(Locale.US);
         if (!uniqueSecondaryKeys.contains(lowercaseKey)) {
            extraInfoNew.add(item);
         }
      }
      int newSize = extraInfoNew.size();
      for (int i = 0; i < newSize; i++) {
         String item = (String) extraInfoNew.get(i);
         String lowercaseKey = item.toLowerCase(Locale.US);
         // LinkedHashSet.add returns false for a lowercase key already seen, so the first spelling
         // of each fragment wins and the order is kept.
         if (seenInfoKeys.add(lowercaseKey)) {
            extraInfoComponents.add(item);
         }
      }
      String joinedInfo = CollectionUtils.joinToString(extraInfoComponents, " • ", null, null, null, 62);
      // With no fragments left, the second line is null rather than an empty string.
      String line2Top = !StringUtils.isBlank(joinedInfo) ? joinedInfo : null;

      String primaryGenre2 = station.genre2;
      if (primaryGenre2 != null) {
         primaryGenre2 = StringUtils.trim(primaryGenre2).toString();
         if (StringUtils.isBlank(primaryGenre2)) {
            primaryGenre2 = null;
         }
      }
      String secondaryGenre = station.genre3;
      if (secondaryGenre != null) {
         secondaryGenre = StringUtils.trim(secondaryGenre).toString();
         if (StringUtils.isBlank(secondaryGenre)) {
            secondaryGenre = null;
         }
      }
      // The two extra genres are joined by a comma with no space: "Rock" and "Pop" give
      // "Rock,Pop". When both are missing, the result is null.
      String joinedGenres = CollectionUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{primaryGenre2, secondaryGenre}), ",", null, null, null, 62);
      String secondaryGenres3 = StringUtils.isBlank(joinedGenres) ? null : joinedGenres;
      String str9 = station.name;
      // A station without a name gets an empty title, never null.
      String title = str9 == null ? "" : str9;
      String imageUrl2 = station.logo;
      String streamUrl2 = station.uriString;
      String str10 = station.genre;
      String primaryGenreForGenre = null;
      if (str10 != null) {
         String sanitizedString7 = StringUtils.trim(str10).toString();
         primaryGenreForGenre = StringUtils.isBlank(sanitizedString7) ? null : sanitizedString7;
      }
      // The item is stamped with the time it was built.
      long currentTimeMillis = System.currentTimeMillis();
      return new BrowseItem(itemId, StationType.RADIO, title, line2Top, imageUrl2, streamUrl2, null, country, language, primaryGenreForGenre, secondaryGenres3, "radio_search", stationId, null, null, 0.0d, currentTimeMillis, "browse3_v1", null, null, 0.0f, 1892416);
   }
}
