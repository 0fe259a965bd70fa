/*
 * Builds one of five podcast or station helper objects on demand, choosing by the case index fixed
 * at construction. Each invoke call creates a fresh instance and nothing is cached here. The
 * helpers get their behaviour from the owning PodcastStationResolver and its static companion.
 * These are passed in as function-reference objects that carry an arity, a receiver, the declaring
 * class, the method name and its JVM signature. Cases 0 and 3 read the resolver's context, case 1
 * reads its settings, and cases 2 and 3 read its station source, so these must be ready before
 * invoke runs.
 */
package unnamed;

import kotlin.Lazy;
import java.util.Objects;

import org.json.JSONObject;

public final class DeferredFactory implements ZeroArgAction {
    public final PodcastStationResolver owner;

    /**
     * Selects the helper that invoke builds. Values 0 to 3 pick their own case, and any other
     * value, negative ones included, falls to the PodcastSearchApi branch.
     */
    public final int caseIndex;

    public DeferredFactory(PodcastStationResolver owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (caseIndex) {
            case 0: {
                PodcastStationResolver resolver = this.owner;
                // requireNonNull makes a missing context fail here with NullPointerException
                // instead of later inside PodcastCatalog. The resolver is passed both as the
                // receiver of several references and as a direct argument.
                return new PodcastCatalog(
                        Objects.requireNonNull(resolver.context),
                        new TripleArgFunction(2, resolver),
                        new StationFunctionAdapter(1, PodcastStationResolver.companion, PodcastResolverCompanion.class, "rankPodcastsForDisplay", "rankPodcastsForDisplay(Ljava/util/List;)Ljava/util/List;", 0, 18),
                        new BinaryFunctionReference(2, resolver, PodcastStationResolver.class, "mergeUnique", "mergeUnique(Ljava/util/List;Ljava/util/List;)Ljava/util/List;", 0, 20),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "stationIdentityKey", "stationIdentityKey(Lcom/privelor/jukebox/model/Station;)Ljava/lang/String;", 0, 19),
                        resolver,
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "parsePubDateMs", "parsePubDateMs(Ljava/lang/String;)J", 0, 20),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "parseFlexibleStringList", "parseFlexibleStringList(Ljava/lang/Object;)Ljava/lang/String;", 0, 21),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "normalizeStationUrl", "normalizeStationUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 22),
                        new CatalogSource(0, resolver, PodcastStationResolver.class, "preferredBrowseCountryCode", "preferredBrowseCountryCode()Ljava/lang/String;", 0, 5),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "preferredBrowseLanguageCode", "preferredBrowseLanguageCode(Ljava/lang/String;)Ljava/lang/String;", 0, 17));
            }

            case 1: {
                // Takes the current value of the settings' catalogFlow and casts it to JSONObject;
                // a non-null value of any other type throws ClassCastException at this cast.
                return new LocalizedCategories((JSONObject) this.owner.getSettings().catalogFlow.getValue());
            }

            case 2: {
                PodcastResolverCompanion companion = PodcastStationResolver.companion;
                // The text-normalizing and searchable-text functions are bound to the static
                // companion, not the resolver instance, and are passed together with the shared
                // indexFilter.
                return new PodcastIndexer(
                        this.owner.getStationSource(),
                        new StationFunctionAdapter(1, companion, PodcastResolverCompanion.class, "normalizePodcastText", "normalizePodcastText(Ljava/lang/String;)Ljava/lang/String;", 0, 24),
                        new StationFunctionAdapter(1, companion, PodcastResolverCompanion.class, "searchablePodcastText", "searchablePodcastText(Lcom/privelor/jukebox/model/Station;)Ljava/lang/String;", 0, 25),
                        PodcastStationResolver.indexFilter);
            }

            case 3: {
                PodcastStationResolver resolver = this.owner;
                PodcastResolverCompanion companion = PodcastStationResolver.companion;
                // The ranking and text helpers are bound to the companion, while the Hindi podcast
                // check and mergeUnique are bound to this resolver instance; the context is
                // null-checked as in case 0.
                return new StationMerger(
                        Objects.requireNonNull(resolver.context),
                        resolver.getStationSource(),
                        new StationFunctionAdapter(1, companion, PodcastResolverCompanion.class, "trustedRank", "trustedRank(Lcom/privelor/jukebox/model/Station;)I", 0, 13),
                        new StationFunctionAdapter(1, companion, PodcastResolverCompanion.class, "searchablePodcastText", "searchablePodcastText(Lcom/privelor/jukebox/model/Station;)Ljava/lang/String;", 0, 14),
                        new StationFunctionAdapter(1, companion, PodcastResolverCompanion.class, "normalizePodcastText", "normalizePodcastText(Ljava/lang/String;)Ljava/lang/String;", 0, 15),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "isLikelyHindiIndianPodcast", "isLikelyHindiIndianPodcast(Lcom/privelor/jukebox/model/Station;)Z", 0, 16),
                        new BinaryFunctionReference(2, resolver, PodcastStationResolver.class, "mergeUnique", "mergeUnique(Ljava/util/List;Ljava/util/List;)Ljava/util/List;", 0, 19));
            }

            default: {
                PodcastStationResolver resolver = this.owner;
                // Reached for every index other than 0 to 3. RadioSearchDispatch receives the
                // resolver directly rather than a named method reference.
                return new PodcastSearchApi(
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "stationIdentityAliases", "stationIdentityAliases(Lcom/privelor/jukebox/model/Station;)Ljava/util/LinkedHashSet;", 0, 6),
                        new StationFunctionAdapter(1, PodcastStationResolver.companion, PodcastResolverCompanion.class, "rankPodcastsForDisplay", "rankPodcastsForDisplay(Ljava/util/List;)Ljava/util/List;", 0, 7),
                        new RadioSearchDispatch(1, resolver),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "parsePubDateMs", "parsePubDateMs(Ljava/lang/String;)J", 0, 8),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "parsePodcastEpisodeCount", "parsePodcastEpisodeCount(Lorg/json/JSONObject;)I", 0, 9),
                        new StationFunctionAdapter(1, resolver, PodcastStationResolver.class, "parseFlexibleStringList", "parseFlexibleStringList(Ljava/lang/Object;)Ljava/lang/String;", 0, 10));
            }
        }
    }
}
