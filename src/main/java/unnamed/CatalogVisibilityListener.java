package unnamed;

/** Told when the set of radio stations a screen may show has changed (blacklist or quarantine). */
public interface CatalogVisibilityListener {
    void onCatalogVisibilityChanged();
}
