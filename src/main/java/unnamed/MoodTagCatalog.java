package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Maps each mood to a weighted tag list. The same tag can carry a different weight under each
 * mood; for example, ambient is 65 for CALM, 42 for FOCUS and 70 for SLEEP.
 */
public abstract class MoodTagCatalog {
    public static final Map moodTags;

    static {
        DownloadSource downloadSource = DownloadSource.CALM;
        // Each pair holds the tag text first and an integer weight second. The weights in these
        // tables range from 30 to 90.
        ArrayList createTags = createTags(new CountryLanguages("calm", 42), new CountryLanguages("chill", 55), new CountryLanguages("chillout", 70), new CountryLanguages("relax", 70), new CountryLanguages("relaxing", 70), new CountryLanguages("ambient", 65), new CountryLanguages("lounge", 48), new CountryLanguages("downtempo", 55), new CountryLanguages("easy listening", 46), new CountryLanguages("smooth", 42), new CountryLanguages("soft", 38), new CountryLanguages("acoustic", 36), new CountryLanguages("bossa", 34), new CountryLanguages("spa", 55), new CountryLanguages("meditation", 62), new CountryLanguages("nature", 42));
        DownloadSource downloadSource2 = DownloadSource.FOCUS;
        ArrayList createTags2 = createTags(new CountryLanguages("focus", 80), new CountryLanguages("study", 70), new CountryLanguages("concentration", 70), new CountryLanguages("classical", 62), new CountryLanguages("piano", 62), new CountryLanguages("instrumental", 58), new CountryLanguages("baroque", 48), new CountryLanguages("jazz", 42), new CountryLanguages("smooth jazz", 50), new CountryLanguages("lofi", 56), new CountryLanguages("lo fi", 56), new CountryLanguages("minimal", 42), new CountryLanguages("ambient", 42), new CountryLanguages("soundtrack", 36), new CountryLanguages("coding", 70));
        DownloadSource downloadSource3 = DownloadSource.WORKOUT;
        ArrayList createTags3 = createTags(new CountryLanguages("workout", 90), new CountryLanguages("gym", 80), new CountryLanguages("fitness", 78), new CountryLanguages("running", 68), new CountryLanguages("edm", 64), new CountryLanguages("electronic", 46), new CountryLanguages("dance", 58), new CountryLanguages("techno", 62), new CountryLanguages("trance", 58), new CountryLanguages("house", 50), new CountryLanguages("club", 50), new CountryLanguages("rock", 44), new CountryLanguages("hard rock", 66), new CountryLanguages("metal", 56), new CountryLanguages("hip hop", 46), new CountryLanguages("rap", 42), new CountryLanguages("hits", 36), new CountryLanguages("top 40", 42));
        DownloadSource downloadSource4 = DownloadSource.PARTY;
        ArrayList createTags4 = createTags(new CountryLanguages("party", 90), new CountryLanguages("club", 74), new CountryLanguages("dance", 68), new CountryLanguages("edm", 64), new CountryLanguages("house", 60), new CountryLanguages("techno", 54), new CountryLanguages("trance", 48), new CountryLanguages("disco", 58), new CountryLanguages("pop", 42), new CountryLanguages("hits", 48), new CountryLanguages("top 40", 46), new CountryLanguages("latin", 44), new CountryLanguages("hip hop", 42), new CountryLanguages("funk", 48), new CountryLanguages("soul", 34));
        DownloadSource downloadSource5 = DownloadSource.SLEEP;
        ArrayList createTags5 = createTags(new CountryLanguages("sleep", 90), new CountryLanguages("night", 42), new CountryLanguages("meditation", 78), new CountryLanguages("ambient", 70), new CountryLanguages("nature", 64), new CountryLanguages("relax", 58), new CountryLanguages("relaxing", 58), new CountryLanguages("calm", 56), new CountryLanguages("spa", 58), new CountryLanguages("lullaby", 80), new CountryLanguages("piano", 44), new CountryLanguages("classical", 40), new CountryLanguages("new age", 46), new CountryLanguages("chillout", 46), new CountryLanguages("lounge", 34));
        DownloadSource downloadSource6 = DownloadSource.TRAVEL;
        // The map is built from mood-to-list pairs, and the TRAVEL list is created inline.
        moodTags = MapHelpers.mapOf(new CountryLanguages(downloadSource, createTags), new CountryLanguages(downloadSource2, createTags2), new CountryLanguages(downloadSource3, createTags3), new CountryLanguages(downloadSource4, createTags4), new CountryLanguages(downloadSource5, createTags5), new CountryLanguages(downloadSource6, createTags(new CountryLanguages("travel", 90), new CountryLanguages("road", 74), new CountryLanguages("roadtrip", 84), new CountryLanguages("road trip", 84), new CountryLanguages("drive", 70), new CountryLanguages("driving", 70), new CountryLanguages("journey", 58), new CountryLanguages("world", 50), new CountryLanguages("country", 44), new CountryLanguages("folk", 44), new CountryLanguages("oldies", 46), new CountryLanguages("classic hits", 48), new CountryLanguages("80s", 40), new CountryLanguages("90s", 40), new CountryLanguages("reggae", 44), new CountryLanguages("latin", 40), new CountryLanguages("beach", 52), new CountryLanguages("local", 30))));
    }

    /**
     * Keeps the argument order and sizes the list exactly; an empty call returns an empty list.
     * Each tag also stores MoodClassifier.slugify of its text. Pairs whose first element is not a
     * String or whose second is not a Number throw ClassCastException.
     */
    public static ArrayList createTags(CountryLanguages... countryLanguagesArr) {
        ArrayList arrayList = new ArrayList(countryLanguagesArr.length);
        for (CountryLanguages countryLanguages : countryLanguagesArr) {
            String str = (String) countryLanguages.first;
            int intValue = ((Number) countryLanguages.second).intValue();
            arrayList.add(new MoodTag(str, MoodClassifier.slugify(str), intValue));
        }
        return arrayList;
    }
}
