package unnamed;

/** A row of radio_category_cache: a category list as JSON and when it was stored. */
public final class RadioCategoryCacheEntity {
    public String categoryKey;
    public long lastUpdatedAt;
    public String jsonData;
}
