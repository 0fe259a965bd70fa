/*
 * Holds the fixed sets of genre sub-filter chips for radio browsing and decides whether a station
 * item matches a chosen chip. The static initializer builds every chip list once, and none of the
 * methods change them. chipsForCategory picks the chip list for a category key; for the general
 * music view, isUnlabeled decides which of the two recommended lists to use. matchesChip tests an
 * item's lowercased text against the chip's patterns. When the same text also hits other chips of
 * the entry's category, it keeps the item only if its title, primary genre or secondary-genre tags
 * support the chosen chip.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Only static members; all lookups go through the static methods below.
 */
public abstract class RadioGenreChips {

    /**
     * Used only in matchesChip's Bollywood branch for unlabeled entries and as the patterns of the
     * top_bollywood and music_bollywood chips.
     */
    public static final List bollywoodTerms = RadioUtils.asListOrEmpty(new String[]{"bollywood", "bolly", "hindi", "desi"});
    /**
     * If any of these terms appears in an item's joined text, the Bollywood branch in matchesChip
     * is skipped, so the item must then match the chip's own patterns.
     */
    public static final List excludedTerms = RadioUtils.asListOrEmpty(new String[]{"bhajan", "bhakti", "devotional", "religious", "spiritual", "mantra", "news", "talk", "podcast", "cricket", "sports", "business"});
    public static final List topChips;
    public static final List musicChips;
    public static final List rockChips;
    public static final List danceChips;
    public static final List popChips;
    public static final List jazzChips;
    public static final List bluesChips;
    public static final List hipHopChips;
    public static final List rnbChips;
    public static final List reggaeChips;
    public static final List countryChips;
    public static final List ambientChips;
    /**
     * Its id is removed from the sibling chips that matchesChip counts, so this chip never counts
     * as a competing match.
     */
    public static final MusicSubFilter artistsChip;
    /**
     * Returned for the all/music categories when the entry is unlabeled; recommendedGenericChips
     * is returned otherwise.
     */
    public static final List recommendedChips;
    public static final List recommendedGenericChips;

    static {
        // These label ids are reused by chips in several lists (for example the oldies label in
        // topChips, musicChips and recommendedGenericChips), so they are read into locals once.
        Integer num = R.string.radio_chip_oldies;
        Integer num2 = R.string.radio_chip_jazz;
        Integer num3 = R.string.radio_chip_blues;
        Integer num4 = R.string.radio_chip_hindi_bollywood;
        Integer num5 = R.string.radio_chip_funk;
        Integer num6 = R.string.radio_chip_soul;
        Integer num7 = R.string.radio_chip_blues_rock;
        Integer num8 = R.string.radio_chip_hits;
        // Constructor arguments in order: the chip id that matchesChip compares against, a label
        // id, null, the pattern list searched in an item's text, then two integers that differ
        // only between chips.
        MusicSubFilter musicSubFilter = new MusicSubFilter("top_pop_hits", R.string.radio_chip_pop_hits, null, RadioUtils.asListOrEmpty(new String[]{" pop ", "top 40", "hits", "chart", "charts"}), 12, 4);
        MusicSubFilter musicSubFilter2 = new MusicSubFilter("top_rock", R.string.radio_chip_rock, null, RadioUtils.asListOrEmpty(new String[]{"rock", "classic rock", "alternative", "hard rock", "indie"}), 12, 4);
        MusicSubFilter musicSubFilter3 = new MusicSubFilter("top_oldies", num, null, RadioUtils.asListOrEmpty(new String[]{"", "", "", "", "", "", "", "", "", ""}), 10, 4);
        MusicSubFilter musicSubFilter4 = new MusicSubFilter("top_dance", R.string.radio_chip_dance, null, RadioUtils.asListOrEmpty(new String[]{"dance", "", "electronic", "house", "trance", "techno", "club"}), 10, 4);
        MusicSubFilter musicSubFilter5 = new MusicSubFilter("top_chill", R.string.radio_chip_chill, null, RadioUtils.asListOrEmpty(new String[]{"chill", "chillout", "ambient", "lounge"}), 8, 4);
        MusicSubFilter musicSubFilter6 = new MusicSubFilter("top_jazz", num2, null, RadioUtils.singletonList("jazz"), 8, 4);
        MusicSubFilter musicSubFilter7 = new MusicSubFilter("top_blues", num3, null, RadioUtils.singletonList("blues"), 8, 4);
        MusicSubFilter musicSubFilter8 = new MusicSubFilter("top_classical", R.string.radio_chip_classical, null, RadioUtils.asListOrEmpty(new String[]{"classical", "classic fm", "symphony", "opera"}), 8, 4);
        List list = bollywoodTerms;
        // The Bollywood chip takes its patterns from bollywoodTerms, so it shares the term list
        // with matchesChip's Bollywood branch.
        topChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{musicSubFilter, musicSubFilter2, musicSubFilter3, musicSubFilter4, musicSubFilter5, musicSubFilter6, musicSubFilter7, musicSubFilter8, new MusicSubFilter("top_bollywood", num4, null, list, 8, 4)});
        musicChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("music_oldies", num, null, RadioUtils.asListOrEmpty(new String[]{"", "", "", "", "", ""}), 15, 4), new MusicSubFilter("music_jazz", num2, null, RadioUtils.singletonList("jazz"), 12, 4), new MusicSubFilter("music_blues", num3, null, RadioUtils.singletonList("blues"), 6, 4), new MusicSubFilter("music_bollywood", num4, null, list, 12, 4), new MusicSubFilter("music_latin", R.string.radio_chip_latin, null, RadioUtils.asListOrEmpty(new String[]{"latin", "latin pop", "reggaeton", "salsa", "bachata"}), 6, 4), new MusicSubFilter("", R.string.radio_chip_hip_hop_rnb, null, RadioUtils.asListOrEmpty(new String[]{"", "", "", "", "", ""}), 6, 4), new MusicSubFilter("music_reggae", R.string.radio_chip_reggae, null, RadioUtils.asListOrEmpty(new String[]{"reggae", "dancehall", ""}), 6, 4), new MusicSubFilter("music_country_folk", R.string.radio_chip_country_folk, null, RadioUtils.asListOrEmpty(new String[]{"country", "folk", "americana", "bluegrass"}), 6, 4), new MusicSubFilter("music_ambient_chill", R.string.radio_chip_ambient_chill, null, RadioUtils.asListOrEmpty(new String[]{"ambient", "chill", "chillout", "lounge"}), 6, 4), new MusicSubFilter("music_funk", num5, null, RadioUtils.singletonList("funk"), 6, 4), new MusicSubFilter("music_soul", num6, null, RadioUtils.singletonList("soul"), 6, 4)});
        rockChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("rock_classic", R.string.radio_chip_classic_rock, null, RadioUtils.asListOrEmpty(new String[]{"classic rock", "classic hits"}), 15, 4), new MusicSubFilter("rock_alternative", R.string.radio_chip_alternative, null, RadioUtils.asListOrEmpty(new String[]{"alternative", ""}), 15, 4), new MusicSubFilter("rock_hard", R.string.radio_chip_hard_rock, null, RadioUtils.asListOrEmpty(new String[]{"hard rock", "metal", "heavy"}), 15, 4), new MusicSubFilter("rock_indie", R.string.radio_chip_indie_rock, null, RadioUtils.asListOrEmpty(new String[]{"indie rock", "indie"}), 15, 4), new MusicSubFilter("rock_soft", R.string.radio_chip_soft_rock, null, RadioUtils.singletonList("soft rock"), 12, 4), new MusicSubFilter("rock_punk", R.string.radio_chip_punk, null, RadioUtils.singletonList("punk"), 12, 4), new MusicSubFilter("rock_blues", num7, null, RadioUtils.singletonList("blues"), 12, 4)});
        danceChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("dance_edm", R.string.radio_chip_electronic_edm, null, RadioUtils.asListOrEmpty(new String[]{"electronic", ""}), 15, 4), new MusicSubFilter("dance_house", R.string.radio_chip_house, null, RadioUtils.singletonList("house"), 15, 4), new MusicSubFilter("dance_trance", R.string.radio_chip_trance, null, RadioUtils.singletonList("trance"), 15, 4), new MusicSubFilter("dance_techno", R.string.radio_chip_techno, null, RadioUtils.singletonList("techno"), 12, 4), new MusicSubFilter("dance_club", R.string.radio_chip_club, null, RadioUtils.singletonList("club"), 12, 4), new MusicSubFilter("dance_pop", R.string.radio_chip_dance_pop, null, RadioUtils.asListOrEmpty(new String[]{"dance pop", "pop dance"}), 12, 4), new MusicSubFilter("dance_disco", R.string.radio_chip_disco, null, RadioUtils.singletonList("disco"), 12, 4)});
        popChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("pop_indie", R.string.radio_chip_indie_pop, null, RadioUtils.singletonList("indie pop"), 12, 4), new MusicSubFilter("pop_rock", R.string.radio_chip_pop_rock, null, RadioUtils.singletonList("pop rock"), 12, 4), new MusicSubFilter("pop_hits", R.string.radio_chip_top40_hits, null, RadioUtils.asListOrEmpty(new String[]{"top 40", "hits", "chart", "charts"}), 6, 4), new MusicSubFilter("pop_ac", R.string.radio_chip_contemporary, null, RadioUtils.asListOrEmpty(new String[]{"adult contemporary", "hot adult contemporary", "adult hits", "hot ac", "contemporary hit radio", "contemporary hits"}), 6, 4), new MusicSubFilter("pop_latin", R.string.radio_chip_latin_pop, null, RadioUtils.singletonList("latin pop"), 6, 4)});
        jazzChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("jazz_smooth", R.string.radio_chip_smooth_jazz, null, RadioUtils.singletonList("smooth jazz"), 6, 4), new MusicSubFilter("jazz_vocal", R.string.radio_chip_vocal_jazz, null, RadioUtils.singletonList("vocal jazz"), 6, 4), new MusicSubFilter("jazz_classic", R.string.radio_chip_classic_jazz, null, RadioUtils.singletonList("classic jazz"), 6, 4), new MusicSubFilter("jazz_latin", R.string.radio_chip_latin_jazz, null, RadioUtils.singletonList("latin jazz"), 6, 4), new MusicSubFilter("jazz_bebop", R.string.radio_chip_bebop, null, RadioUtils.singletonList("bebop"), 6, 4)});
        bluesChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("blues_chicago", R.string.radio_chip_chicago_blues, null, RadioUtils.singletonList("chicago blues"), 6, 4), new MusicSubFilter("blues_delta", R.string.radio_chip_delta_blues, null, RadioUtils.asListOrEmpty(new String[]{"delta blues", "mississippi blues"}), 6, 4), new MusicSubFilter("blues_electric", R.string.radio_chip_electric_blues, null, RadioUtils.singletonList("electric blues"), 6, 4), new MusicSubFilter("blues_rock", num7, null, RadioUtils.singletonList("blues rock"), 6, 4), new MusicSubFilter("blues_soul", R.string.radio_chip_soul_blues, null, RadioUtils.singletonList("soul blues"), 6, 4)});
        hipHopChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("", R.string.radio_chip_hip_hop, null, RadioUtils.asListOrEmpty(new String[]{"", "", ""}), 6, 4), new MusicSubFilter("hiphop_rap", R.string.radio_chip_rap, null, RadioUtils.singletonList(""), 6, 4), new MusicSubFilter("hiphop_trap", R.string.radio_chip_trap, null, RadioUtils.singletonList("trap"), 6, 4), new MusicSubFilter("hiphop_old_school", R.string.radio_chip_old_school, null, RadioUtils.asListOrEmpty(new String[]{"old school hip hop", "old school rap"}), 6, 4), new MusicSubFilter("hiphop_underground", R.string.radio_chip_underground, null, RadioUtils.asListOrEmpty(new String[]{"underground hip hop", "underground rap"}), 6, 4)});
        rnbChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("", R.string.radio_chip_rnb, null, RadioUtils.asListOrEmpty(new String[]{"", "", ""}), 6, 4), new MusicSubFilter("", num6, null, RadioUtils.singletonList("soul"), 6, 4), new MusicSubFilter("", num5, null, RadioUtils.singletonList("funk"), 6, 4), new MusicSubFilter("rnb_motown", R.string.radio_chip_motown, null, RadioUtils.singletonList("motown"), 6, 4), new MusicSubFilter("rnb_jazz_funk", R.string.radio_chip_jazz_funk, null, RadioUtils.asListOrEmpty(new String[]{"jazz funk", "soul jazz"}), 6, 4)});
        reggaeChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("reggae_roots", R.string.radio_chip_roots, null, RadioUtils.singletonList("roots reggae"), 6, 4), new MusicSubFilter("reggae_dancehall", R.string.radio_chip_dancehall, null, RadioUtils.singletonList("dancehall"), 6, 4), new MusicSubFilter("reggae_ska", R.string.radio_chip_ska, null, RadioUtils.singletonList(""), 6, 4), new MusicSubFilter("reggae_dub", R.string.radio_chip_dub, null, RadioUtils.asListOrEmpty(new String[]{"", "dub reggae"}), 6, 4), new MusicSubFilter("reggae_soca", R.string.radio_chip_soca, null, RadioUtils.singletonList("soca"), 6, 4)});
        countryChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("country_modern", R.string.radio_chip_modern_country, null, RadioUtils.singletonList("modern country"), 6, 4), new MusicSubFilter("country_classic", R.string.radio_chip_classic_country, null, RadioUtils.singletonList("classic country"), 6, 4), new MusicSubFilter("country_americana", R.string.radio_chip_americana, null, RadioUtils.singletonList("americana"), 6, 4), new MusicSubFilter("country_bluegrass", R.string.radio_chip_bluegrass, null, RadioUtils.singletonList("bluegrass"), 6, 4), new MusicSubFilter("country_folk", R.string.radio_chip_folk, null, RadioUtils.singletonList("folk"), 6, 4)});
        ambientChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("ambient_chillout", R.string.radio_chip_chillout, null, RadioUtils.asListOrEmpty(new String[]{"chillout", "chill"}), 6, 4), new MusicSubFilter("ambient_lofi", R.string.radio_chip_lofi, null, RadioUtils.asListOrEmpty(new String[]{"lofi", ""}), 6, 4), new MusicSubFilter("ambient_lounge", R.string.radio_chip_lounge, null, RadioUtils.singletonList("lounge"), 6, 4), new MusicSubFilter("ambient_downtempo", R.string.radio_chip_downtempo, null, RadioUtils.singletonList("downtempo"), 6, 4), new MusicSubFilter("ambient_meditation", R.string.radio_chip_meditation, null, RadioUtils.asListOrEmpty(new String[]{"meditation", "relax", "relaxation"}), 6, 4)});
        // Its only pattern is a probe token, so it matches only items whose text holds that exact
        // token.
        artistsChip = new MusicSubFilter("global_artists", R.string.radio_chip_artists, null, RadioUtils.singletonList("__browse3_artist_probe__"), 6, 4);
        recommendedChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("rec_oldies", R.string.radio_chip_hindi_gold, null, RadioUtils.asListOrEmpty(new String[]{"gold", "oldies", "classic", "", ""}), 8, 4), new MusicSubFilter("rec_hits", num8, null, RadioUtils.asListOrEmpty(new String[]{"dance", "hits", "chart", "top 40"}), 8, 4), new MusicSubFilter("rec_devotional", R.string.radio_chip_devotional, null, RadioUtils.asListOrEmpty(new String[]{"bhajan", "devotional", "religious", "spiritual", "mantra"}), 4, 4), new MusicSubFilter("rec_punjabi", R.string.radio_chip_punjabi, null, RadioUtils.asListOrEmpty(new String[]{"punjabi", "bhangra"}), 4, 4)});
        recommendedGenericChips = RadioUtils.asListOrEmpty(new MusicSubFilter[]{new MusicSubFilter("rec_generic_hits", num8, null, RadioUtils.asListOrEmpty(new String[]{"hits", "hit", "chart", "charts", "top 40", "top40"}), 8, 4), new MusicSubFilter("rec_generic_oldies", num, null, RadioUtils.asListOrEmpty(new String[]{"", "", "", "", "", "", ""}), 8, 4)});
    }

    /**
     * Maps a category key to its chip list. A null or blank key is treated as "music" before
     * normalization. For example, a null key becomes "" and then "music", which falls into the
     * all/music case. A key such as "jazz" hits the default and gets an empty list.
     */
    public static final List chipsForCategory(BrowseEntry browseEntry, String str) {
        if (str == null) {
            str = "";
        }
        // Normalizing first lets differently written keys land on the same case below, assuming
        // normalizeKey folds them.
        String strNormalizeKey = StationUtils.normalizeKey(StringUtils.isBlank(str) ? "music" : str);
        switch (strNormalizeKey) {
            case "rock":
                return rockChips;
            case "dance":
            case "dance_electronic":
                return danceChips;
            case "pop":
                return popChips;
            case "ambient_chill":
                return ambientChips;
            case "all":
            case "music":
                // Whether the entry carries no country or language label decides between the two
                // recommended lists.
                return isUnlabeled(browseEntry) ? recommendedChips : recommendedGenericChips;
            default:
                return CollectionsKt.emptyList();
        }
    }

    /**
     * Reads two label fields from the three supported entry kinds and reports whether both
     * normalize to the fixed comparison value. Any other entry kind, including null, is never
     * unlabeled.
     */
    public static final boolean isUnlabeled(BrowseEntry browseEntry) {
        String str;
        String str2;
        // Album and artist entries use their country and language codes; recommended entries use
        // genre and language instead.
        if (browseEntry instanceof AlbumBrowse) {
            AlbumBrowse albumBrowse = (AlbumBrowse) browseEntry;
            str = albumBrowse.countryCode;
            str2 = albumBrowse.languageCode;
        } else if (browseEntry instanceof ArtistBrowse) {
            ArtistBrowse artistBrowse = (ArtistBrowse) browseEntry;
            str = artistBrowse.countryCode;
            str2 = artistBrowse.languageCode;
        } else {
            if (!(browseEntry instanceof RecommendedBrowse)) {
                return false;
            }
            RecommendedBrowse recommendedBrowse = (RecommendedBrowse) browseEntry;
            str = recommendedBrowse.genre;
            str2 = recommendedBrowse.language;
        }
        // Both normalized values must match for the entry to count as unlabeled; one set label is
        // enough to return false.
        return StationUtils.normalizeGenre(str).equals("") && StationUtils.normalizeLanguage(str2).equals("");
    }

    /**
     * Decides whether an item passes a chip. An "__all__" id or empty patterns pass everything.
     * Shoutcast genre-child chips under a genre entry compare genre keys. Otherwise the item's
     * text must contain a chip pattern, or qualify through the Bollywood branch. Items that also
     * match sibling chips in a dance, pop or rock category then need extra support from their
     * title, primary genre or tags.
     */
    public static final boolean matchesChip(BrowseItem browseItem, MusicSubFilter musicSubFilter, BrowseEntry browseEntry) {
        List patterns = musicSubFilter.patterns;
        String strNormalizeKey = musicSubFilter.id;
        // Checked first so a catch-all chip never reaches the text search.
        if (strNormalizeKey.equals("__all__") || patterns.isEmpty()) {
            return true;
        }
        // Genre-child chips take this branch only under a GenreBrowse entry; other entries fall
        // through to the text match even for such ids.
        if (browseEntry instanceof GenreBrowse) {
            if (StringChecks.startsWith(strNormalizeKey, "shoutcast_genre_child_", false)) {
                if (strNormalizeKey.equals("__all__") || !StringChecks.startsWith(strNormalizeKey, "shoutcast_genre_child_", false)) {
                    return true;
                }
                if (!(browseEntry instanceof GenreBrowse)) {
                    return true;
                }
                // The part after the prefix is the genre key this chip stands for.
                String strSubstringAfter = StringUtils.substringAfter(strNormalizeKey, "shoutcast_genre_child_");
                // Looks up the item's genre relative to the entry's normalized genre; a null
                // result is mapped to "" so the comparison below cannot throw.
                String strGenreFor = ShoutcastGenreLookup.genreFor(browseItem, StationUtils.normalizeKey(((GenreBrowse) browseEntry).genre));
                if (strGenreFor == null) {
                    strGenreFor = "";
                }
                return StationUtils.normalizeKey(strGenreFor).equals(strSubstringAfter);
            }
        }
        // Joins title, subtitle, primary and secondary genres, language and country with spaces,
        // skipping null fields, to form the text that all pattern checks search.
        String strJoinToString$default = CollectionUtils.joinToString(CollectionsKt.filterNotNull(RadioUtils.asListOrEmpty(new String[]{browseItem.title, browseItem.subtitle, browseItem.primaryGenre, browseItem.secondaryGenres, browseItem.language, browseItem.country})), " ", null, null, null, 62);
        Locale locale = Locale.US;
        // Lowercasing with Locale.US keeps the text in step with the lowercase patterns, whatever
        // the device locale.
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, strJoinToString$default, locale);

        // Unlabeled entries under the Bollywood chip also match by Bollywood terms or language, unless an excluded term appears.
        boolean bollywoodMatch = false;
        // Applies only to the rec_bollywood id and only for unlabeled entries, and is skipped when
        // an excluded term appears in the text.
        if (strNormalizeKey.equals("rec_bollywood") && isUnlabeled(browseEntry) && !containsAny(lowerCaseLocale, excludedTerms)) {
            if (containsAny(lowerCaseLocale, bollywoodTerms)) {
                bollywoodMatch = true;
            } else if (StringChecks.textEquals(browseItem.country, "") && browseItem.language != null) {
                // Each part is trimmed and normalized before the comparison, so spacing around
                // separators does not affect the match.
                List listSplit = StringUtils.split(browseItem.language, new char[0], 6);
                ArrayList languages = new ArrayList(CollectionUtils2.collectionSizeOrDefault(listSplit, 10));
                for (Object part : listSplit) {
                    languages.add(StationUtils.normalizeLanguage(StringUtils.trim((String) part).toString()));
                }
                for (int i = 0; i < languages.size(); i++) {
                    String language = (String) languages.get(i);
                    if (PlaybackUtils.objectsEqual(language, "") || PlaybackUtils.objectsEqual(language, "") || PlaybackUtils.objectsEqual(language, "hindi")) {
                        bollywoodMatch = true;
                        break;
                    }
                }
            }
        }
        // Either the Bollywood branch or a pattern hit is needed; the sibling checks below can
        // still reject the item.
        if (!bollywoodMatch && !containsAny(lowerCaseLocale, patterns)) {
            return false;
        }

        // Sibling chips of the entry's category, used to reject items that match several chips.
        String category = null;
        // Only these two entry kinds carry a category, so any other entry ends with no siblings
        // and passes at the isEmpty check.
        if (browseEntry instanceof RadioGlobalCacheKey) {
            category = StationUtils.normalizeKey(((RadioGlobalCacheKey) browseEntry).category);
        } else if (browseEntry instanceof ArtistBrowse) {
            category = StationUtils.normalizeKey(((ArtistBrowse) browseEntry).category);
        }
        // Siblings exist only for dance, pop and rock categories; every other category keeps this
        // empty list.
        List siblingChips = CollectionsKt.emptyList();
        if (category != null) {
            switch (category) {
                case "dance_electronic":
                case "dance":
                    siblingChips = danceChips;
                    break;
                case "pop":
                    siblingChips = popChips;
                    break;
                case "rock":
                    siblingChips = rockChips;
                    break;
                default:
                    break;
            }
        }
        // Removes the chosen chip itself and the artists chip so that only competing chips are
        // counted.
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : siblingChips) {
            String str2 = ((MusicSubFilter) obj2).id;
            if (!str2.equals(strNormalizeKey) && !str2.equals(artistsChip.id)) {
                arrayList3.add(obj2);
            }
        }
        // With no competing chips, the pattern hit above is enough.
        if (arrayList3.isEmpty()) {
            return true;
        }
        int i2 = 0;
        // i2 counts how many competing chips also match the item's text; the overflow guard fires
        // only if the count wraps past Integer.MAX_VALUE.
        for (int i = 0; i < arrayList3.size(); i++) {
            if (containsAny(lowerCaseLocale, ((MusicSubFilter) arrayList3.get(i)).patterns)) {
                i2++;
                if (i2 < 0) {
                    RadioUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        // An item matched only by the chosen chip passes.
        if (i2 == 0) {
            return true;
        }
        // When competing chips also match, a pattern hit in the title or primary genre alone still
        // passes. Example: a pop entry with chip pop_rock and title "Pop Rock Hits" gives i2 = 1,
        // because pop_hits finds "hits", but "pop rock" is in the title, so the result is true.
        String strJoinToString$default2 = CollectionUtils.joinToString(CollectionsKt.filterNotNull(RadioUtils.asListOrEmpty(new String[]{browseItem.title, browseItem.primaryGenre})), " ", null, null, null, 62);
        Locale locale2 = Locale.US;
        if (containsAny(AppUtils2.toLowerCaseLocale(locale2, strJoinToString$default2, locale2), patterns)) {
            return true;
        }
        // Otherwise the secondary genres are split into trimmed, lowercased, non-blank tags; tags
        // stay empty when the field is null.
        List tags = CollectionsKt.emptyList();
        if (browseItem.secondaryGenres != null) {
            List listSplit = StringUtils.split(browseItem.secondaryGenres, new char[0], 6);
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(listSplit, 10));
            Iterator it2 = listSplit.iterator();
            while (it2.hasNext()) {
                String obj = StringUtils.trim((String) it2.next()).toString();
                Locale locale3 = Locale.US;
                String lowerCase = obj.toLowerCase(locale3);
                arrayList.add(lowerCase);
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (!StringUtils.isBlank((String) next)) {
                    arrayList2.add(next);
                }
            }
            tags = arrayList2;
        }
        // Set when any tag equals or contains any chip pattern; the labelled break stops both
        // loops at the first hit.
        boolean hasTagMatch = false;
        tagLoop:
        for (Object tagObj : tags) {
            String tag = (String) tagObj;
            for (Object patternObj : patterns) {
                String pattern = (String) patternObj;
                if (PlaybackUtils.objectsEqual(tag, pattern) || StringUtils.contains(tag, pattern, false)) {
                    hasTagMatch = true;
                    break tagLoop;
                }
            }
        }
        // Because && binds tighter than ||, this reads (tags non-empty, at most 4 tags, a tag hit
        // and i2 <= 1) or (fewer than 8 tags and i2 <= 1). Example: 3 tags, no tag hit and i2 = 1
        // gives true through the second clause. Example: 10 tags and i2 = 1 gives false. Any i2 of
        // 2 or more gives false.
        return !tags.isEmpty() && tags.size() <= 4 && hasTagMatch && i2 <= 1 || tags.size() < 8 && i2 <= 1;
    }

    // True when any of the given terms occurs in the text.
    private static boolean containsAny(String str, List list) {
        Iterable iterable = list;
        // An empty collection skips the loop and returns false, so an empty term list never
        // matches.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                if (StringUtils.contains(str, (String) it2.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
