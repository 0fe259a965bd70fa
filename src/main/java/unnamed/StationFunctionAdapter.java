/*
 * Adapts a one-argument function call to a set of fixed targets. Each instance holds a receiver
 * and a caseIndex, and invoke casts both the argument and the receiver to the types that index
 * expects before forwarding to one method. Most branches reject a null argument first and return
 * the target's result, while the branches that call dispatch or seekTo return Unit.INSTANCE. Cases
 * 16 and 28 compute a boolean inline: one matches a station's text fields against marker words,
 * and the other matches a radio station's genre against ADULT_TAGS. Any index not listed falls to
 * the seek branch, so an unknown index paired with a non-Number argument fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import com.privelor.jukebox.cutter.RecordingCutterActivity;
import com.privelor.jukebox.model.Station;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class StationFunctionAdapter extends FunctionReferenceImpl implements OneArgFunction {
    /**
     * Fixed at construction. invoke switches on it, and any value outside 0 to 28 reaches the seek
     * branch.
     */
    public final int caseIndex;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * every branch casts. Only caseIndex is used by this class.
     */
    public StationFunctionAdapter(int i, Object receiver, Class owner, String name, String f, int k, int caseIndex) {
        super(i, receiver, owner, name, f, k);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object param) {
        switch (caseIndex) {
            case 0: {
                // Calling getClass on the argument throws NullPointerException for null, so a
                // missing value fails here before dispatch runs. The same idiom guards most
                // branches below. Cases 0 to 2 all forward the source to dispatch and return
                // Unit.INSTANCE.
                RemoteSearchResultSource p0 = (RemoteSearchResultSource) param;
                p0.getClass();
                ((BrowseViewModel2) receiver).dispatch(p0);
                return Unit.INSTANCE;
            }
            case 1: {
                RemoteSearchResultSource p0 = (RemoteSearchResultSource) param;
                p0.getClass();
                ((BrowseViewModel2) receiver).dispatch(p0);
                return Unit.INSTANCE;
            }
            case 2: {
                RemoteSearchResultSource p0 = (RemoteSearchResultSource) param;
                p0.getClass();
                ((BrowseViewModel2) receiver).dispatch(p0);
                return Unit.INSTANCE;
            }
            case 3: {
                // The receiver is cast and null-checked even though normalizeIdentityPart is
                // called statically, so a receiver of the wrong type still fails with
                // ClassCastException. Cases 3 to 5 behave alike.
                String p0 = (String) param;
                p0.getClass();
                ((ShowIdentityResolver) receiver).getClass();
                return ShowIdentityResolver.normalizeIdentityPart(p0);
            }
            case 4: {
                String p0 = (String) param;
                p0.getClass();
                ((ShowIdentityResolver) receiver).getClass();
                return ShowIdentityResolver.normalizeIdentityPart(p0);
            }
            case 5: {
                String p0 = (String) param;
                p0.getClass();
                ((ShowIdentityResolver) receiver).getClass();
                return ShowIdentityResolver.normalizeIdentityPart(p0);
            }
            case 6: {
                // Returns all identity aliases of the station; case 19 keeps only the first of
                // them.
                Station p0 = (Station) param;
                p0.getClass();
                ((PodcastStationResolver) receiver).getClass();
                return PodcastStationResolver.stationIdentityAliases(p0);
            }
            case 7: {
                List p0 = (List) param;
                p0.getClass();
                ((PodcastResolverCompanion) receiver).getClass();
                return PodcastResolverCompanion.mapList(p0);
            }
            case 8: {
                String p0 = (String)param;
                p0.getClass();
                ((PodcastStationResolver) receiver).getClass();
                return PodcastStationResolver.parsePubDateMs(p0);
            }
            case 9: {
                // The receiver's catalog must be non-null here, or getClass throws, before the
                // static episodeCountOf reads the JSON object.
                JSONObject p0 = (JSONObject) param;
                p0.getClass();
                ((PodcastStationResolver) receiver).getCatalog().getClass();
                return PodcastCatalog.episodeCountOf(p0);
            }
            case 10: {
                // The argument is passed uncast and without a null check, so
                // parseFlexibleStringList receives any object as it is. Case 21 does the same.
                Object p0 = param;
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.parseFlexibleStringList(p0);

            }
            case 11: {
                String p0 = (String)param;
                p0.getClass();
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.normalizeStationUrl(p0);
            }
            case 12: {
                String p0 = (String)param;
                p0.getClass();
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.parsePubDateMs(p0);
            }
            case 13: {
                Station p0 = (Station)param;
                p0.getClass();
                ((PodcastResolverCompanion)receiver).getClass();
                return PodcastResolverCompanion.describeStation(p0);
            }
            case 14: {
                Station p0 = (Station)param;
                p0.getClass();
                ((PodcastResolverCompanion)receiver).getClass();
                return PodcastResolverCompanion.stationKey(p0);
            }
            case 15: {
                String p0 = (String)param;
                p0.getClass();
                ((PodcastResolverCompanion)receiver).getClass();
                return PodcastResolverCompanion.normalizeKey(p0);
            }
            case 16: {
                Station s = (Station)param;
                s.getClass();
                ((PodcastStationResolver)receiver).getClass();
                PodcastResolverCompanion p = PodcastStationResolver.companion;
                // The station key g is matched separately against each marker after normalizeKey,
                // so a marker can match the key even when it is absent from the joined text.
                String g = PodcastResolverCompanion.stationKey(s);
                // Each null text field becomes "", so the joined text never contains the word
                // null.
                String n = s.name;
                if (n == null) {
                    n = "";
                }
                String f = s.ctqueryString;
                if (f == null) {
                    f = "";
                }
                String e = s.genre;
                if (e == null) {
                    e = "";
                }
                String d = s.genre2;
                if (d == null) {
                    d = "";
                }
                String c = s.genre3;
                if (c == null) {
                    c = "";
                }
                String x = s.cst;
                if (x == null) {
                    x = "";
                }
                String h = s.languageHint;
                if (h == null) {
                    h = "";
                }
                // The seven fields are joined with single spaces. For example, name "Bollywood
                // Gold" with the other six fields null gives "Bollywood Gold" followed by six
                // spaces.
                List mList = RadioUtils.asListOrEmpty(new String[]{n, f, e, d, c, x, h});
                String j02 = CollectionUtils.joinToString(mList, " ", null, null, null, 62);
                // Locale.US is handed to the lowercasing helper in both positions, in place of the
                // device's default locale.
                Locale locale = Locale.US;
                String lwr = AppUtils2.toLowerCaseLocale(locale, j02, locale);
                // The marker list mixes Latin-letter words with Unicode-escaped ones, and each is
                // tried in this order.
                List<String> mMarkers = (List<String>) RadioUtils.asListOrEmpty(new String[]{"hindi", "hindustani", "\u0939\u093f\u0902\u0926\u0940", "\u0939\u093f\u0928\u094d\u0926\u0940", "bollywood", "kahani", "katha", "bharat", "bhakti"});
                boolean hasAnyMarker = false;
                if (!mMarkers.isEmpty() && !mMarkers.iterator().hasNext()) {
                    hasAnyMarker = false;
                }else {
                     boolean hasAnyMarkerX = false;
                    // The loop stops at the first marker found in either the lowered text or the
                    // key. In the example above, once lowered to "bollywood gold", the fifth
                    // marker matches and true is returned.
                    for (String marker : mMarkers) {
                        boolean containsFult = StringUtils.contains(lwr, marker, false) || StringUtils.contains(g, PodcastResolverCompanion.normalizeKey(marker), false);
                        if (containsFult) {
                            hasAnyMarkerX = true;
                            break;
                        }
                    }
                    hasAnyMarker = hasAnyMarkerX;
                }
                return hasAnyMarker;
            }
            case 17: {
                // Unlike the other branches, this one calls an instance method on the receiver and
                // passes the argument on with no null check.
                String p0 = (String)param;
                return ((PodcastStationResolver)receiver).resolveString(p0);
            }
            case 18: {
                List p0 = (List)param;
                p0.getClass();
                ((PodcastResolverCompanion)receiver).getClass();
                return PodcastResolverCompanion.mapList(p0);
            }
            case 19: {
                Station p0 = (Station)param;
                p0.getClass();
                ((PodcastStationResolver)receiver).getClass();
                // An empty alias list makes firstOrNull yield null, which is replaced by "" so the
                // branch never returns null.
                String v = (String) CollectionUtils.firstOrNull(PodcastStationResolver.stationIdentityAliases(p0));
                if(v == null) {
                    v = "";
                }
                return v;
            }
            case 20: {
                String p0 = (String)param;
                p0.getClass();
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.parsePubDateMs(p0);
            }
            case 21: {
                Object p0 = param;
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.parseFlexibleStringList(p0);
            }
            case 22: {

                String p = (String)param;
                ((PodcastStationResolver)receiver).getClass();
                return PodcastStationResolver.normalizeStationUrl(p);
            }

            case 23: {
                String p0 = (String) param;
                p0.getClass();
                ((PodcastStationResolver) receiver).getClass();
                return PodcastStationResolver.normalizeStationUrl(p0);
            }
            case 24: {
                String p0 = (String) param;
                p0.getClass();
                ((PodcastResolverCompanion) receiver).getClass();
                return PodcastResolverCompanion.normalizeKey(p0);
            }
            case 25: {
                Station p0 = (Station) param;
                p0.getClass();
                ((PodcastResolverCompanion) receiver).getClass();
                return PodcastResolverCompanion.stationKey(p0);
            }
            case 26: {
                Station p0 = (Station)param;
                p0.getClass();
                ((RecentStations)receiver).getClass();
                return RecentStations.stationEntry(p0);
            }
            case 27: {
                Station p0 = (Station)param;
                p0.getClass();
                ((RecentStations) receiver).getClass();
                return RecentStations.stationSummary(p0);
            }
            case 28: {
                RadioStation p0 = (RadioStation) param;
                p0.getClass();
                ((RadioMusicRanker) receiver).getClass();
                // The genre is compared with each entry of ADULT_TAGS through matchesTag.
                String G = RadioMusicRanker.genre(p0);
                Iterable<String> ADULT_TAGS = (Iterable<String>) RadioMusicRanker.ADULT_TAGS;
                boolean anyAdultTags = false;
                // An empty Collection skips the loop and the result stays false. An Iterable that
                // is not a Collection is always iterated.
                if (!(ADULT_TAGS instanceof Collection) || !((Collection<?>) ADULT_TAGS).isEmpty()) {
                    for (String str : ADULT_TAGS) {
                        if (RadioMusicRanker.matchesTag(G, str)) {
                            anyAdultTags = true;
                            break;
                        }
                    }
                }
                return anyAdultTags;
            }
            default: {
                // Any caseIndex above 28 lands here. longValue truncates, so 1500.9 seeks to 1500,
                // and a non-Number argument throws ClassCastException.
                Number p0 = (Number) param;
                long longValue = p0.longValue();
                ((RecordingCutterActivity) receiver).seekTo(longValue);
                return Unit.INSTANCE;
            }
        }
    }
}
