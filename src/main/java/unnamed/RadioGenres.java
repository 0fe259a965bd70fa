/*
 * Holds fixed radio genre catalogs and resolves a genre key to a category. genres is the full chip
 * list, while featuredGenres and suggestedGenres are shorter picks that start with defaultGenre.
 * countryGenres maps a country/language code to the genre keys used there. getAllGenres joins
 * these lists with ShoutcastGenreLookup.genres, and findGenre scans that joined list by normalized
 * query, building a custom category when nothing matches. Every catalog is built once, when the
 * class loads.
 */
package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public abstract class RadioGenres {

  /**
   * Each entry passes its key twice, then a chip string resource, with null in the fourth place.
   */
  public static final List genres =
      CollectionsKt.listOf(
          new MusicCategory[] {
            new MusicCategory(
                "music", "music", Integer.valueOf(R.string.radio_chip_music), null, 8),
            new MusicCategory("pop", "pop", Integer.valueOf(R.string.radio_chip_pop), null, 8),
            new MusicCategory("rock", "rock", Integer.valueOf(R.string.radio_chip_rock), null, 8),
            new MusicCategory("dance", "dance", Integer.valueOf(R.string.radio_chip_dance), null, 8),
            new MusicCategory(
                "bollywood", "bollywood", Integer.valueOf(R.string.radio_chip_bollywood), null, 8),
            new MusicCategory("hits", "hits", Integer.valueOf(R.string.radio_chip_hits), null, 8),
            new MusicCategory("oldies", "oldies", Integer.valueOf(R.string.radio_chip_oldies), null, 8),
            new MusicCategory("jazz", "jazz", Integer.valueOf(R.string.radio_chip_jazz), null, 8),
            new MusicCategory("blues", "blues", Integer.valueOf(R.string.radio_chip_blues), null, 8),
            new MusicCategory(
                "hip_hop_rap", "hip_hop_rap", Integer.valueOf(R.string.radio_chip_hip_hop), null, 8),
            new MusicCategory(
                "rnb_soul", "rnb_soul", Integer.valueOf(R.string.radio_chip_rnb_soul), null, 8),
            new MusicCategory("reggae", "reggae", Integer.valueOf(R.string.radio_chip_reggae), null, 8),
            new MusicCategory(
                "country_folk",
                "country_folk",
                Integer.valueOf(R.string.radio_chip_country_folk),
                null,
                8),
            new MusicCategory(
                "ambient_chill",
                "ambient_chill",
                Integer.valueOf(R.string.radio_chip_ambient_chill),
                null,
                8),
          });
  /**
   * defaultGenre is a separate instance from the "music" entry in genres, built with the same
   * arguments.
   */
  public static final MusicCategory defaultGenre =
      new MusicCategory("music", "music", Integer.valueOf(R.string.radio_chip_music), null, 8);
  /**
   * The featured picks lead with defaultGenre, and their other entries are new instances rather
   * than elements taken from genres.
   */
  public static final List featuredGenres =
      CollectionsKt.listOf(
          new MusicCategory[] {
            defaultGenre,
            new MusicCategory(
                "bollywood", "bollywood", Integer.valueOf(R.string.radio_chip_bollywood), null, 8),
            new MusicCategory("hits", "hits", Integer.valueOf(R.string.radio_chip_hits), null, 8),
            new MusicCategory("pop", "pop", Integer.valueOf(R.string.radio_chip_pop), null, 8),
            new MusicCategory("dance", "dance", Integer.valueOf(R.string.radio_chip_dance), null, 8),
            new MusicCategory("rock", "rock", Integer.valueOf(R.string.radio_chip_rock), null, 8),
            new MusicCategory("oldies", "oldies", Integer.valueOf(R.string.radio_chip_oldies), null, 8)
          });
  public static final List suggestedGenres =
      CollectionsKt.listOf(
          new MusicCategory[] {
            defaultGenre,
            new MusicCategory("hits", "hits", Integer.valueOf(R.string.radio_chip_hits), null, 8),
            new MusicCategory("pop", "pop", Integer.valueOf(R.string.radio_chip_pop), null, 8),
            new MusicCategory("dance", "dance", Integer.valueOf(R.string.radio_chip_dance), null, 8),
            new MusicCategory("rock", "rock", Integer.valueOf(R.string.radio_chip_rock), null, 8),
            new MusicCategory("oldies", "oldies", Integer.valueOf(R.string.radio_chip_oldies), null, 8),
            new MusicCategory(
                "ambient_chill",
                "ambient_chill",
                Integer.valueOf(R.string.radio_chip_ambient_chill),
                null,
                8)
          });
  /**
   * Filled in the static block below, with keys such as "GB/en" and values that are sets of genre
   * keys.
   */
  public static final Map countryGenres;

  /**
   * The joined list keeps duplicates, because "music", "pop" and other keys appear in several
   * source lists. A lookup can therefore meet more than one entry with the same query and takes
   * whichever comes first.
   */
  public static ArrayList getAllGenres() {
    ArrayList withFeatured = CollectionUtils.plus((Iterable) featuredGenres, (Collection) genres);
    ArrayList withSuggested = CollectionUtils.plus((Iterable) suggestedGenres, withFeatured);
    return CollectionUtils.plus((Iterable) ShoutcastGenreLookup.genres, withSuggested);
  }

  /**
   * Returns the known genre whose normalized query matches the given key, or else a custom genre
   * labelled with the key, underscores turned into spaces and the first letter capitalized.
   */
  public static MusicCategory findGenre(String key) {
    // The input and each candidate query both pass through normalizeKey, so the match is made
    // between normalized forms.
    String queryKey = StationUtils.normalizeKey(key);
    // A fresh joined list is built on every lookup.
    ArrayList allGenres = getAllGenres();
    int size = allGenres.size();
    int index = 0;
    Object element;
    // This is a linear scan that stops at the first match. When index reaches size, element
    // becomes null, and an empty joined list goes straight to the custom branch.
    do {
      if (index >= size) {
        element = null;
        break;
      }

      element = allGenres.get(index);
      index++;
    } while (!StationUtils.normalizeKey(((MusicCategory) element).query).equals(queryKey));
    MusicCategory genre = (MusicCategory) element;
    if (genre != null) {
      return genre;
    } else {
      // Example: the key "lo_fi" with no match becomes the label "lo fi", and its first character
      // then goes through capitalizeChar with Locale.US. The key itself is kept unchanged as the
      // second argument.
      String label = key.replace('_', ' ');
      // An empty key skips capitalization, which would otherwise fail on charAt(0).
      if (label.length() > 0) {
        char firstChar = label.charAt(0);
        label = RadioStationUtils.capitalizeChar(firstChar, Locale.US) + label.substring(1);
      }
      return new MusicCategory("custom", key, null, label, 4);
    }
  }

  static {
    // One set is shared by every English-language country entry.
    Set englishGenres =
        kotlin.collections.SetsKt.setOf(new String[] {"hits", "pop", "dance", "rock", "oldies", "ambient_chill"});
    ObjectPair[] entries = new ObjectPair[] {
      new ObjectPair("AU/en", englishGenres),
      new ObjectPair("BR/pt", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock"})),
      new ObjectPair("CA/en", englishGenres),
      new ObjectPair(
          "DE/de", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock", "dance", "oldies"})),
      new ObjectPair("FR/fr", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock", "dance"})),
      new ObjectPair("GB/en", englishGenres),
      new ObjectPair("IT/it", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock", "dance"})),
      new ObjectPair(
          "MX/es", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock", "dance", "oldies"})),
      new ObjectPair("NG/en", englishGenres),
      new ObjectPair(
          "RU/ru", kotlin.collections.SetsKt.setOf(new String[] {"pop", "rock", "dance"})),
      new ObjectPair("SG/en", englishGenres),
      new ObjectPair("US/en", englishGenres),
      new ObjectPair("ZA/en", englishGenres)
    };
    // The pairs are passed to MapHelpers.mapOf to form the country map.
    countryGenres = MapHelpers.mapOf(entries);
  }
}
