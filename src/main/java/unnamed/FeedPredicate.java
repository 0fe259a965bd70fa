/*
 * Implements a single-argument function whose behaviour depends on which constructor built it, as
 * recorded in kind. Kind 0 adds an entry id to a MutablePreferences set and keeps a write counter
 * and last-query key in step. Kind 1 forwards its argument to the queue-rename helper of the named
 * queue picker dialog. Kind 2 scores a Station against keywords, a language code and a country
 * code and wraps the results in a RankedStation. The shared fields owner, key, value and extra
 * hold different arguments per kind, so each branch casts them back to the types its constructor
 * stored.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FeedPredicate implements OneArgFunction {
  /**
   * Selects the branch run by invoke: 0 for the recent-station store update, 1 for queue renaming,
   * and any other value, which its constructor sets to 2, for station scoring.
   */
  public final int kind;

  /**
   * Generic slots whose meaning depends on kind; each constructor fills them in its own order and
   * invoke casts them back, so changing what a constructor stores requires changing the matching
   * branch too.
   */
  public final Object owner;
  public final String key;
  public final Object value;
  public final Object extra;

  /**
   * Kind 0: key holds the entry id, value the station name, and extra the preferences key of the
   * id set.
   */
  public FeedPredicate(RecentStationStore store, String entryId, String stationName, Preferences.Key setKey) {
    this.kind = 0;
    this.owner = store;
    this.key = entryId;
    this.value = stationName;
    this.extra = setKey;
  }

  /**
   * Kind 2: extra holds the search keywords, key the language code, and value the country code
   * used for scoring.
   */
  public FeedPredicate(StationMerger self, ArrayList languageTags, String normalizedTitle, String key) {
    this.kind = 2;
    this.owner = self;
    this.extra = languageTags;
    this.key = normalizedTitle;
    this.value = key;
  }

  /**
   * Kind 1: owner holds the dialog callback, value the queue entry, extra the context, and key the
   * default name.
   */
  public FeedPredicate(Context context, NamedQueuePickerDialog.Entry entry, NamedQueuePickerDialog.Actions callback, String defaultName) {
    this.kind = 1;
    this.owner = callback;
    this.value = entry;
    this.extra = context;
    this.key = defaultName;
  }

  @Override
  public Object invoke(Object obj) {
    switch (this.kind) {
      // Stores the entry in the preferences and updates the write counter.
      case 0: {
        RecentStationStore store = (RecentStationStore) owner;
        String entryId = key;
        String stationName = (String) value;
        Preferences.Key setKey = (Preferences.Key) extra;
        // The argument must be the MutablePreferences being edited; any other type throws
        // ClassCastException at this cast.
        MutablePreferences prefs = (MutablePreferences) obj;
        // When the stored last query already equals this entry id, the counter is not touched; the
        // id is added to the set only if findEntry returns a key whose name differs from the given
        // station name. If no entry is found, nothing changes.
        if (PlaybackUtils.getOrDefault(prefs, RecentStationStore.queryKey, "").equals(entryId)) {
          Preferences.Key existingKey = store.findEntry(prefs, entryId);
          if (existingKey != null && !existingKey.getName().equals(stationName)) {
            // The stale-entry eviction and the set update run while holding the store's monitor.
            synchronized (store) {
              store.evictStale(prefs, entryId);
              // The current set, or an empty one if absent, is copied into a new HashSet and the
              // copy is written back, so the stored set object is replaced rather than changed in
              // place.
              Collection oldSet = (Collection) PlaybackUtils.getOrDefault(prefs, setKey, new HashSet());
              HashSet newSet = new HashSet(oldSet);
              newSet.add(entryId);
              prefs.set(setKey, newSet);
            }
          }
        } else {
          Preferences.Key countKey = RecentStationStore.countKey;
          // A missing counter reads as 0.
          long writesCount = ((Long) PlaybackUtils.getOrDefault(prefs, countKey, 0L)).longValue();
          // Rotation happens only when the next count would be exactly 30: with a stored count of
          // 29 the value returned by rotateCounter replaces it and that value plus one is written,
          // while at 28 the count simply becomes 29.
          if (writesCount + 1 == 30) {
            writesCount = store.rotateCounter(prefs);
          }
          Collection oldSet2 = (Collection) PlaybackUtils.getOrDefault(prefs, setKey, new HashSet());
          HashSet newSet2 = new HashSet(oldSet2);
          newSet2.add(entryId);
          prefs.set(setKey, newSet2);
          // The counter and the last-query key are written after the id set, all on the same
          // preferences object.
          prefs.set(countKey, Long.valueOf(writesCount + 1));
          prefs.set(RecentStationStore.queryKey, entryId);
        }
        return null;
      }

      case 1:
        // Renames through the dialog helper, passing the stored callback, entry, context and
        // default name plus the invoke argument cast to String.
        return NamedQueuePickerDialog.renameQueue((NamedQueuePickerDialog.Actions) owner, (NamedQueuePickerDialog.Entry) value, (Context) extra, key, (String) obj);

      // Scores a station against the search keywords, the language and the country.
      default:
        // The argument must be a Station; the result is a RankedStation carrying the computed
        // flags and the station's raw ranking numbers.
        StationMerger self = (StationMerger) owner;
        ArrayList languageTags = (ArrayList) extra;
        String normalizedTitle = key;
        String key2 = (String) value;
        Station station = (Station) obj;

        boolean isLocalizedMatch = false;
        // With no keywords the whole keyword check is skipped and the station is not counted as a
        // mismatch.
        if (!languageTags.isEmpty()) {
          String title = (String) self.nameOf.invoke(station);
          String lowCountry = StationMerger.countryOf(station);
          if (!languageTags.isEmpty()) {
            for (String word : (List<String>) languageTags) {
              // Each keyword is trimmed and lowercased with the US locale; blank keywords are
              // skipped and do not affect the result.
              String wordLower = AppUtils2.toLowerCaseLocale(Locale.US, StringUtils.trim(word).toString(), Locale.US);
              if (StringUtils.isBlank((CharSequence) wordLower)) {
                continue;
              }
              // Any char above 0x7F marks the keyword as non-ASCII.
              boolean hasNonAscii = false;
              for (int index = 0; index < wordLower.length(); index++) {
                if (wordLower.charAt(index) > '\u007f') {
                  hasNonAscii = true;
                  break;
                }
              }
              // Non-ASCII keywords may match the station's text directly.
              if (hasNonAscii && StringUtils.contains((CharSequence) lowCountry, (CharSequence) wordLower, false)) {
                isLocalizedMatch = true;
                break;
              }
              // Otherwise the keyword is mapped through keywordOf and matched against the station
              // title, first as a whole and then by its parts; a blank mapping skips the keyword.
              String keywordValue = (String) self.keywordOf.invoke(word);
              if (StringUtils.isBlank(keywordValue)) {
                continue;
              } else if (StringUtils.contains((CharSequence) title, (CharSequence) keywordValue, false)) {
                isLocalizedMatch = true;
                break;
              } else {
                // The mapped keyword is split on spaces and each part is trimmed into destMap.
                Iterable keywordParts = StringUtils.split(keywordValue, new char[]{' '}, 6);
                ArrayList destMap = new ArrayList(CollectionUtils2.collectionSizeOrDefault(keywordParts, 10));
                Iterator iterator = keywordParts.iterator();
                while (iterator.hasNext()) {
                  CommonUtils2.addTrimmed((String) iterator.next(), destMap);
                }
                ArrayList filtered = new ArrayList();
                Iterator iterator2 = ((List) destMap).iterator();
                while (iterator2.hasNext()) {
                  Object part = iterator2.next();
                  String partStr = (String) part;
                  // Parts shorter than three characters and the listed filler words are dropped:
                  // for the parts the, daily and show only daily is kept.
                  if (partStr.length() >= 3
                      && !java.util.Arrays.asList(new String[]{"podcast", "podcasts", "show", "shows", "and", "the"}).contains(partStr)) {
                    filtered.add(part);
                  }
                }
                // A keyword left with no usable parts cannot match, so the loop moves on to the
                // next keyword.
                if (filtered.isEmpty()) {
                  continue;
                }
                if (!filtered.isEmpty()) {
                  // Every remaining part has to occur in the title.
                  Iterator iterator3 = filtered.iterator();
                  // Reaching the end of the iterator sets the match flag; hitting a part absent
                  // from the title leaves it false and moves on to the next keyword.
                  while (true) {
                    if (!iterator3.hasNext()) {
                      isLocalizedMatch = true;
                      break;
                    } else if (!StringUtils.contains((CharSequence) title, (CharSequence) ((String) iterator3.next()), false)) {
                      break;
                    }
                  }
                  // The first matching keyword ends the search over all keywords.
                  if (isLocalizedMatch) {
                    break;
                  }
                }
              }
            }
          }
        }
        // 1 when keywords are given and none of them matches the station.
        int keywordMismatch = languageTags.isEmpty() || isLocalizedMatch ? 0 : 1;

        boolean isLearning;
        // Learning-content detection runs only when no keywords were given; with keywords the
        // station is never flagged as learning.
        if (!languageTags.isEmpty()) {
          isLearning = false;
        } else {
          String title = (String) self.nameOf.invoke(station);
          String lowCountry = StationMerger.countryOf(station);

          List learningPhrases;
          // Only the part of the normalized language code before the first hyphen chooses the
          // phrase list, so a code whose prefix is fr uses the French phrases.
          String lowKey = StringUtils.substringBefore(AppHelpers.normalizeLanguage(normalizedTitle), '-');
          // Only de, es, fr, it and pt have phrase lists; any other code, including one whose hash
          // matches but fails the equals check, gets an empty list.
          switch (lowKey.hashCode()) {
            case 3201:
              if (lowKey.equals("de")) {
                learningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn german", "learning german", "german lesson", "deutsch lernen"});
                break;
              } else {
                learningPhrases = EmptyList.INSTANCE;
                break;
              }
            case 3246:
              if (lowKey.equals("es")) {
                learningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn spanish", "learning spanish", "spanish lesson", "easy spanish", "aprender español"});
                break;
              } else {
                learningPhrases = EmptyList.INSTANCE;
                break;
              }
            case 3276:
              if (lowKey.equals("fr")) {
                learningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn french", "learning french", "french lesson", "french course", "easy french", "duolingo french", "coffee break french", "apprendre le francais", "apprendre le français", "francais facile", "français facile"});
                break;
              } else {
                learningPhrases = EmptyList.INSTANCE;
                break;
              }
            case 3371:
              if (lowKey.equals("it")) {
                learningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn italian", "learning italian", "italian lesson", "imparare italiano"});
                break;
              } else {
                learningPhrases = EmptyList.INSTANCE;
                break;
              }
            case 3588:
              if (lowKey.equals("pt")) {
                learningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn portuguese", "learning portuguese", "portuguese lesson", "aprender português"});
                break;
              } else {
                learningPhrases = EmptyList.INSTANCE;
                break;
              }
            default:
              learningPhrases = EmptyList.INSTANCE;
              break;
          }
          Iterable<String> language = (Iterable) learningPhrases;
          boolean matches;
          // An empty phrase list means no language-specific match.
          if (language instanceof Collection && ((Collection) language).isEmpty()) {
            matches = false;
          } else {
            Iterator iterator4 = language.iterator();
            while (true) {
              if (!iterator4.hasNext()) {
                matches = false;
                break;
              }
              String phrase = (String) iterator4.next();
              // Each phrase is tried against the title after mapping through keywordOf, and then,
              // lowercased, against the station's countryOf text.
              if (StringUtils.contains((CharSequence) title, (CharSequence) self.keywordOf.invoke(phrase), false)) {
                matches = true;
                break;
              }
              String phraseLower = phrase.toLowerCase(Locale.US);
              if (StringUtils.contains((CharSequence) lowCountry, (CharSequence) phraseLower, false)) {
                matches = true;
                break;
              }
            }
          }
          if (matches) {
            isLearning = true;
          } else {
            // Falls back to generic learning phrases, each matched against the title only after
            // mapping through keywordOf.
            List<String> stationLearningPhrases = RadioUtils.asListOrEmpty(new String[]{"learn ", "learning ", "language lesson", "language course", "easy language", "grammar", "vocabulary"});
            Iterable<String> learning = stationLearningPhrases;
            if (learning instanceof Collection && ((Collection) learning).isEmpty()) {
              isLearning = false;
            } else {
              Iterator iterator5 = learning.iterator();
              while (true) {
                if (!iterator5.hasNext()) {
                  isLearning = false;
                  break;
                }
                String keywordValue = (String) iterator5.next();
                if (StringUtils.contains((CharSequence) title, (CharSequence) self.keywordOf.invoke(keywordValue), false)) {
                  isLearning = true;
                  break;
                }
              }
            }
          }
        }

        boolean isLanguageMatch = false;
        // An en code, in any case, never produces a language match and goes straight to the
        // country check.
        if (!normalizedTitle.equalsIgnoreCase("en")) {
          String languageCode = AppUtils2.toLowerCaseLocale(Locale.US, StringUtils.trim(normalizedTitle).toString(), Locale.US);
          if (!StringUtils.isBlank((CharSequence) languageCode)) {
            // For hi, a station that isHindiStation accepts is a language match outright;
            // otherwise, and for every other code, the text checks below decide.
            if (!languageCode.equals("hi") || !(Boolean) self.isHindiStation.invoke(station)) {
              // Looks up the language's name for the code and lowercases it; a blank name disables
              // the two name-based checks.
              String languageName = LocalizedCategories.languageName(languageCode).toLowerCase(Locale.US);
              String stationCountry = StationMerger.countryOf(station);
              String stationTitle = (String) self.nameOf.invoke(station);
              // A match needs the code inside the countryOf text, the language name inside that
              // text, or the mapped language name inside the title. The code check is a plain
              // substring test, so any countryOf text containing those letters counts.
              isLanguageMatch = StringUtils.contains((CharSequence) stationCountry, (CharSequence) languageCode, false)
                  || (!StringUtils.isBlank((CharSequence) languageName)
                      && StringUtils.contains((CharSequence) stationCountry, (CharSequence) languageName, false))
                  || (!StringUtils.isBlank((CharSequence) languageName)
                      && StringUtils.contains((CharSequence) stationTitle, (CharSequence) self.keywordOf.invoke(languageName), false));
            } else {
              isLanguageMatch = true;
            }
          }
        }

        // 0 when the language matches, 1 when the country matches, 2 when neither does.
        int localeMatch;
        if (isLanguageMatch) {
          localeMatch = 0;
        } else {
          // The country code is trimmed and uppercased; a blank code means there is nothing to
          // compare and gives 2.
          String trimmed1 = AppUtils2.toUpperCaseLocale(Locale.US, StringUtils.trim(key2).toString(), Locale.US);
          if (StringUtils.isBlank((CharSequence) trimmed1)) {
            localeMatch = 2;
          } else {
            // Null genre3 and lc fields are treated as empty and then dropped, so only non-blank
            // uppercased values form the station's country set.
            String genre3Val = station.genre3;
            if (genre3Val == null) {
              genre3Val = "";
            }
            String lcVal = station.lc;
            Iterable tempStrings = RadioUtils.asListOrEmpty(new String[]{genre3Val, lcVal == null ? "" : lcVal});
            Collection mappedList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(tempStrings, 10));
            Iterator iterator6 = tempStrings.iterator();
            while (iterator6.hasNext()) {
              String str = (String) iterator6.next();
              String trimmedStr = StringUtils.trim(str).toString();
              Locale locale = Locale.US;
              String upperCaseStr = trimmedStr.toUpperCase(locale);
              mappedList.add(upperCaseStr);
            }
            Collection filteredList = new ArrayList();
            Iterator iterator7 = ((List) mappedList).iterator();
            while (iterator7.hasNext()) {
              Object item = iterator7.next();
              if (!StringUtils.isBlank((CharSequence) item)) {
                filteredList.add(item);
              }
            }
            Set countries = CollectionUtils.toSet((List) filteredList);
            // GB and UK are accepted as each other: a code of UK matches a station set holding GB,
            // and the reverse.
            boolean countryCodeMatch = countries.contains(trimmed1) || ((trimmed1.equals("GB") || trimmed1.equals("UK")) && (countries.contains("GB") || countries.contains("UK")));
            if (countryCodeMatch) {
              localeMatch = 1;
            } else {
              String stationCountry = StationMerger.countryOf(station);
              String stationName2 = (String) self.nameOf.invoke(station);
              String trimmedCode = StringUtils.trim(trimmed1).toString();
              Locale locale2 = Locale.US;
              String code = AppUtils2.toUpperCaseLocale(locale2, trimmedCode, locale2);
              String regionName = "";
              // Only two-letter codes get a display name from java.util.Locale, in the JVM's
              // default display language, and a blank name becomes empty; FR under an English
              // default gives France.
              if (code.length() == 2) {
                Locale regionLocale = new Locale("", code);
                String region = regionLocale.getDisplayCountry();
                if (StringUtils.isBlank((CharSequence) region)) {
                  region = null;
                }
                if (region == null) {
                  region = "";
                }
                regionName = region;
              }
              // BR, GB, IN, RU, UK and US use fixed search terms; every other code searches for
              // its display name and the code itself, with blank entries removed.
              String normalizedUpper = StringUtils.trim(trimmed1).toString().toUpperCase(Locale.US);

              Iterable countryQueryTerms;
              switch (normalizedUpper.hashCode()) {
                case 2128:
                  if (normalizedUpper.equals("BR")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"brazil", "brasil", "brazilian", "portuguese"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                case 2267:
                  if (normalizedUpper.equals("GB")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"united kingdom", "uk", "british", "england"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                case 2341:
                  if (normalizedUpper.equals("IN")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"india", "indian", "bharat", "hindi", "hindustani", "bollywood"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                case 2627:
                  if (normalizedUpper.equals("RU")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"russia", "russian"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                case 2710:
                  if (normalizedUpper.equals("UK")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"united kingdom", "uk", "british", "england"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                case 2718:
                  if (normalizedUpper.equals("US")) {
                    countryQueryTerms = RadioUtils.asListOrEmpty(new String[]{"united states", "usa", "u.s.", "american", "america"});
                    break;
                  } else {
                    Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                    Collection filteredList2 = new ArrayList();

                    for (String element : tempStrings2) {
                      if (!StringUtils.isBlank((CharSequence) element)) {
                        filteredList2.add(element);
                      }
                    }

                    countryQueryTerms = (List) filteredList2;
                    break;
                  }
                default:
                  Iterable<String> tempStrings2 = (Iterable) RadioUtils.asListOrEmpty(new String[]{regionName, trimmed1});
                  Collection filteredList2 = new ArrayList();

                  for (String element : tempStrings2) {
                    if (!StringUtils.isBlank((CharSequence) element)) {
                      filteredList2.add(element);
                    }
                  }

                  countryQueryTerms = (List) filteredList2;
                  break;
              }

              Iterable<String> countryQueries = (Iterable) countryQueryTerms;
              boolean matches;
              if (countryQueries instanceof Collection && ((Collection<?>) countryQueries).isEmpty()) {
                matches = false;
              } else {
                Iterator iterator10 = countryQueries.iterator();
                while (true) {
                  if (!iterator10.hasNext()) {
                    matches = false;
                    break;
                  }
                  String term = (String) iterator10.next();
                  String query = term.toLowerCase(Locale.US);
                  // A term matches if its lowercase form appears in the countryOf text or its
                  // keywordOf mapping appears in the station name.
                  if (StringUtils.contains((CharSequence) stationCountry, (CharSequence) query, false)
                    || StringUtils.contains((CharSequence) stationName2, (CharSequence) self.keywordOf.invoke(term), false)) {
                    matches = true;
                    break;
                  }
                }
              }
              // A matched term gives 1 and otherwise 2; an empty term list therefore gives 2.
              localeMatch = matches ? 1 : 2;
            }
          }
        }
        // Priority, click trend, quality score and vote count are passed on for later ordering; a
        // null trend or vote count becomes 0.
        int priority = ((Number) self.priorityOf.invoke(station)).intValue();
        Integer clickTrend = station.clickTrend;
        int trendingVal = clickTrend != null ? clickTrend.intValue() : 0;
        int score = StationMerger.qualityScore(station);
        Integer voteCount = station.voteCount;
        int voteVal = voteCount != null ? voteCount.intValue() : 0;
        String rawName = station.name;
        if (rawName == null) {
          rawName = "";
        }
        // A null station name is treated as empty before lowercasing with the US locale.
        String nameLower = AppUtils2.toLowerCaseLocale(Locale.US, rawName, Locale.US);
        // Arguments in order: station, keyword mismatch 0 or 1, learning 0 or 1, locale match 0 to
        // 2, then priority, trend, quality score, votes and the lowercased name.
        return new RankedStation(station, keywordMismatch, isLearning ? 1 : 0, localeMatch, priority, trendingVal, score, voteVal, nameLower);
    }
  }
}
