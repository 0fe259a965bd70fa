/*
 * Builds, once at class load, a fixed map from six DownloadSource moods (calm, focus, workout,
 * party, sleep, travel) to lists of MoodTag entries made by createTags. Each entry pairs a tag
 * text with an integer weight, from 30 to 90 across the whole table. The same text may appear
 * under several moods with different weights, e.g. "ambient" is 65 for CALM, 42 for FOCUS and 70
 * for SLEEP, so a text's weight depends on the mood whose list is read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public abstract class MoodTagCatalog {
    /**
     * Assigned only in the static block below; its keys are the six DownloadSource constants, each
     * bound to its own list.
     */
    public static final Map moodTags;

    static {
        // Each mood constant is read into a local first and paired with its list only in the final
        // mapOf call.
        DownloadSource downloadSource = DownloadSource.CALM;
        ArrayList createTags = createTags(new ObjectPair("calm", 42), new ObjectPair("chill", 55), new ObjectPair("chillout", 70), new ObjectPair("relax", 70), new ObjectPair("relaxing", 70), new ObjectPair("ambient", 65), new ObjectPair("lounge", 48), new ObjectPair("downtempo", 55), new ObjectPair("easy listening", 46), new ObjectPair("smooth", 42), new ObjectPair("soft", 38), new ObjectPair("acoustic", 36), new ObjectPair("bossa", 34), new ObjectPair("spa", 55), new ObjectPair("meditation", 62), new ObjectPair("nature", 42));
        DownloadSource downloadSource2 = DownloadSource.FOCUS;
        // Spelling variants such as "lofi" and "lo fi" are listed separately with the same weight
        // of 56, and each gets its own slug from createTags.
        ArrayList createTags2 = createTags(new ObjectPair("focus", 80), new ObjectPair("study", 70), new ObjectPair("concentration", 70), new ObjectPair("classical", 62), new ObjectPair("piano", 62), new ObjectPair("instrumental", 58), new ObjectPair("baroque", 48), new ObjectPair("jazz", 42), new ObjectPair("smooth jazz", 50), new ObjectPair("lofi", 56), new ObjectPair("lo fi", 56), new ObjectPair("minimal", 42), new ObjectPair("ambient", 42), new ObjectPair("soundtrack", 36), new ObjectPair("coding", 70));
        DownloadSource downloadSource3 = DownloadSource.WORKOUT;
        // WORKOUT and TRAVEL are the longest lists at 18 entries each; the top weight of 90
        // appears for workout, party, sleep and travel.
        ArrayList createTags3 = createTags(new ObjectPair("workout", 90), new ObjectPair("gym", 80), new ObjectPair("fitness", 78), new ObjectPair("running", 68), new ObjectPair("edm", 64), new ObjectPair("electronic", 46), new ObjectPair("dance", 58), new ObjectPair("techno", 62), new ObjectPair("trance", 58), new ObjectPair("house", 50), new ObjectPair("club", 50), new ObjectPair("rock", 44), new ObjectPair("hard rock", 66), new ObjectPair("metal", 56), new ObjectPair("hip hop", 46), new ObjectPair("rap", 42), new ObjectPair("hits", 36), new ObjectPair("top 40", 42));
        DownloadSource downloadSource4 = DownloadSource.PARTY;
        ArrayList createTags4 = createTags(new ObjectPair("party", 90), new ObjectPair("club", 74), new ObjectPair("dance", 68), new ObjectPair("edm", 64), new ObjectPair("house", 60), new ObjectPair("techno", 54), new ObjectPair("trance", 48), new ObjectPair("disco", 58), new ObjectPair("pop", 42), new ObjectPair("hits", 48), new ObjectPair("top 40", 46), new ObjectPair("latin", 44), new ObjectPair("hip hop", 42), new ObjectPair("funk", 48), new ObjectPair("soul", 34));
        DownloadSource downloadSource5 = DownloadSource.SLEEP;
        // Sleep reuses calm texts such as "meditation" and "relax" with different weights, e.g.
        // meditation is 78 here against 62 under CALM.
        ArrayList createTags5 = createTags(new ObjectPair("sleep", 90), new ObjectPair("night", 42), new ObjectPair("meditation", 78), new ObjectPair("ambient", 70), new ObjectPair("nature", 64), new ObjectPair("relax", 58), new ObjectPair("relaxing", 58), new ObjectPair("calm", 56), new ObjectPair("spa", 58), new ObjectPair("lullaby", 80), new ObjectPair("piano", 44), new ObjectPair("classical", 40), new ObjectPair("new age", 46), new ObjectPair("chillout", 46), new ObjectPair("lounge", 34));
        DownloadSource downloadSource6 = DownloadSource.TRAVEL;
        // TRAVEL's list is built inline as the last argument; the weight 30 for "local" is the
        // lowest in the table.
        moodTags = MapHelpers.mapOf(new ObjectPair(downloadSource, createTags), new ObjectPair(downloadSource2, createTags2), new ObjectPair(downloadSource3, createTags3), new ObjectPair(downloadSource4, createTags4), new ObjectPair(downloadSource5, createTags5), new ObjectPair(downloadSource6, createTags(new ObjectPair("travel", 90), new ObjectPair("road", 74), new ObjectPair("roadtrip", 84), new ObjectPair("road trip", 84), new ObjectPair("drive", 70), new ObjectPair("driving", 70), new ObjectPair("journey", 58), new ObjectPair("world", 50), new ObjectPair("country", 44), new ObjectPair("folk", 44), new ObjectPair("oldies", 46), new ObjectPair("classic hits", 48), new ObjectPair("80s", 40), new ObjectPair("90s", 40), new ObjectPair("reggae", 44), new ObjectPair("latin", 40), new ObjectPair("beach", 52), new ObjectPair("local", 30))));
    }

    /**
     * Keeps the argument order and sizes the list exactly; an empty call returns an empty list.
     * Each tag also stores MoodClassifier.slugify of its text. Pairs whose first element is not a
     * String or whose second is not a Number throw ClassCastException.
     */
    public static ArrayList createTags(ObjectPair... countryLanguagesArr) {
        ArrayList arrayList = new ArrayList(countryLanguagesArr.length);
        for (ObjectPair countryLanguages : countryLanguagesArr) {
            String str = (String) countryLanguages.first;
            int intValue = ((Number) countryLanguages.second).intValue();
            arrayList.add(new MoodTag(str, MoodClassifier.slugify(str), intValue));
        }
        return arrayList;
    }
}
