/*
 * Deferred loader for one bundled podcast catalog, chosen by an index fixed at construction.
 * Indexes 0 to 4 load a regional catalog resource through getCatalogIndex, passing its region
 * code, language code, display name and bundle id; any other index loads the localized term packs
 * through loadRawCatalog instead.
 */
package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class PodcastCatalogSupplier implements ZeroArgAction {
    public final int index;
    public final PodcastCatalog catalogLoader;

    public PodcastCatalogSupplier(PodcastCatalog podcastCatalog, int i) {
        this.index = i;
        this.catalogLoader = podcastCatalog;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each regional case pairs a raw resource with its region and language codes; the
                // last argument is a distinct id for each bundle.
                return this.catalogLoader.getCatalogIndex(R.raw.podcast_global_english_catalog, "GLOBAL", "en", "Global English", "en-GLOBAL-bundled");
            case 1:
                return this.catalogLoader.getCatalogIndex(R.raw.podcast_hindi_india_catalog, "IN", "hi", "Hindi", "hi-IN-bundled");
            case 2:
                return this.catalogLoader.getCatalogIndex(R.raw.podcast_pt_br_catalog, "BR", "pt", "Portuguese", "pt-BR-bundled");
            case 3:
                return this.catalogLoader.getCatalogIndex(R.raw.podcast_ru_ru_catalog, "RU", "ru", "Russian", "ru-RU-bundled");
            case 4:
                return this.catalogLoader.getCatalogIndex(R.raw.podcast_es_latam_catalog, "MX", "es", "Spanish", "es-LATAM-bundled");
            // Index 5 and any other value, negatives included, end up here.
            default:
                return this.catalogLoader.loadRawCatalog(R.raw.podcast_localized_term_packs, "Localized podcast term packs");
        }
    }
}
