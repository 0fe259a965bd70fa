package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The moods of a browse item, from the weighted tags of MoodTagCatalog. A mood scores the summed
 * weights of its tags found as whole words in the item's genres and title, capped at 100 (the range
 * the database keeps); the moods that score are the item's mood tags, and the best score over 100
 * is its confidence.
 */
public abstract class MoodClassifier {

    /** Lower case, with every run of other characters than letters and digits one space: "Lo-Fi" is "lo fi". */
    public static String slugify(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** The score of each mood the item matches, in DownloadSource order. */
    public static Map prepare(BrowseItem item) {
        StringBuilder words = new StringBuilder(" ");
        for (String field : new String[]{item.primaryGenre, item.secondaryGenres, item.title}) {
            if (field != null) {
                words.append(slugify(field)).append(' ');
            }
        }
        String text = words.toString();
        LinkedHashMap scores = new LinkedHashMap();
        for (DownloadSource mood : DownloadSource.ENTRIES) {
            List tags = (List) MoodTagCatalog.moodTags.get(mood);
            if (tags == null) {
                continue;
            }
            int score = 0;
            for (Object tag : tags) {
                MoodTag moodTag = (MoodTag) tag;
                if (text.contains(" " + moodTag.slug + " ")) {
                    score += moodTag.weight;
                }
            }
            if (score > 0) {
                scores.put(mood, Integer.valueOf(Math.min(score, 100)));
            }
        }
        return scores;
    }

    /** The item with these mood scores, their moods as its mood tags and the best score as its confidence. */
    public static BrowseItem finalizeWith(BrowseItem item, Map scores) {
        int best = 0;
        for (Object score : scores.values()) {
            best = Math.max(best, ((Integer) score).intValue());
        }
        // 198656 keeps the item's source type (2048), updatedAt (65536) and version (131072).
        return BrowseItem.copy(item, 0L, null, Collections.unmodifiableSet(new java.util.LinkedHashSet(scores.keySet())),
                Collections.unmodifiableMap(scores), best / 100.0f, 198656);
    }
}
