package unnamed;

/** One tag of a mood in MoodTagCatalog: its text, its slug (MoodClassifier.slugify) and its weight. */
public final class MoodTag {
    public final String text;
    public final String slug;
    public final int weight;

    public MoodTag(String text, String slug, int weight) {
        this.text = text;
        this.slug = slug;
        this.weight = weight;
    }
}
