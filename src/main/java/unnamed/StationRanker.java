/*
 * Deduplicates and ranks radio stations, and also serves as one implementation of several
 * unrelated callback interfaces. mergeDuplicates builds a key per station from its normalized
 * name, homepage host or stream part, and country, and folds later duplicates into the first one
 * field by field. It then sorts the merged stations with a KeyComparator over a MergeContext that
 * carries this ranker, the query, the country code and the language terms. scoreStation adds up
 * text-match, country, language, liveness, artwork, popularity and source points for one station.
 * The rest covers tab-indicator geometry, parsing a settings JSON object, pointing media readers
 * at an asset slice, and fixed-value callbacks whose results depend only on the `kind` given at
 * construction.
 */
package unnamed;

import java.util.Collections;

import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzadi;
import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpx;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements many interfaces at once. Only toString and zza_3 read `kind`; every other
 * method behaves the same for every instance.
 */
public class StationRanker implements
        SettingsParser, StationValueSource, SuccessContinuation, RewardItem, ValueProvider4,
        zzd, ValueSink, zzbd,
        zzgcf {
    /**
     * Each shared instance is fixed to one kind. Kinds 12 (CONFIG_TYPE_A) and 29 (CONFIG_TYPE_M)
     * have no case of their own in zza_3, so both fall into its default branch.
     */
    public static final StationRanker CONFIG_TYPE_A = new StationRanker(12);
    public static final StationRanker CONFIG_TYPE_B = new StationRanker(16);
    public static final StationRanker CONFIG_TYPE_C = new StationRanker(18);
    public static final StationRanker CONFIG_TYPE_D = new StationRanker(19);
    public static final StationRanker CONFIG_TYPE_E = new StationRanker(20);
    public static final StationRanker CONFIG_TYPE_F = new StationRanker(21);
    public static final StationRanker CONFIG_TYPE_G = new StationRanker(22);
    public static final StationRanker CONFIG_TYPE_H = new StationRanker(23);
    public static final StationRanker CONFIG_TYPE_I = new StationRanker(25);
    public static final StationRanker CONFIG_TYPE_J = new StationRanker(26);
    public static final StationRanker CONFIG_TYPE_K = new StationRanker(27);
    public static final StationRanker CONFIG_TYPE_L = new StationRanker(28);
    public static final StationRanker CONFIG_TYPE_M = new StationRanker(29);
    /**
     * Set once in the constructor. Only toString and zza_3 read it.
     */
    public final int kind;

    public StationRanker(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must be a zzcru; any other type throws ClassCastException before zzr is
     * reached.
     */
    @Override
    public void zzb(Object obj) {
        ((zzcru) obj).zzr();
    }

    /**
     * Convenience entry that merges and sorts with no country code and an empty term set, so
     * scoreStation skips its whole language block for these calls.
     */
    public static List sortAndFilter(StationRanker self, List arrayList, String query) {
        return self.mergeDuplicates(arrayList, query, null, Collections.emptySet());
    }

    /**
     * Returns the trimmed, lowercased term. For 2- or 3-letter terms it also returns the
     * US-English language display name, for example "de" gives {"de", "german"}. An unknown code
     * yields itself as its display name and so adds nothing new. A blank term returns
     * Collections.emptySet().
     */
    public static Set tokenizeTerms(String term) {
        // Trimming happens before lowercasing and the length check, so an input of only spaces
        // returns the empty set. For example " DE " becomes "de".
        String desc = StringUtils.trim(term).toString();
        Locale locale = Locale.US;
        String desc1 = AppUtils2.toLowerCaseLocale(locale, desc, locale);
        if (desc1.length() == 0) {
            return Collections.emptySet();
        }
        String[] strings = {desc1};
        // Insertion order keeps the raw term ahead of its display name. Because the collection is
        // a set, an unknown code that maps back to itself is stored only once.
        LinkedHashSet linkedHashSet = new LinkedHashSet(Maps.mapCapacity(1));
        ListFactory.addAll(strings, linkedHashSet);
        // Two- and three-letter terms are treated as language codes and also matched by their display name
        String desc2 = desc1;
        int length = desc1.length();
        // Only lengths 2 and 3 are treated as codes: "eng" can expand to "english", while "jazz"
        // is left alone and adding it again is a no-op.
        if (2 <= length && length < 4) {
            desc2 = new Locale(desc1).getDisplayLanguage(locale);
        }
        // The display name is lowercased with the US locale so it can be compared directly with
        // lowercased station language terms.
        String processed = StringUtils.trim(desc2).toString().toLowerCase(locale);
        if (processed.length() > 0) {
            linkedHashSet.add(processed);
        }
        return linkedHashSet;
    }

    /**
     * A null view gives an empty RectF at the origin. When the indicator is not full width and the
     * view is a ContentTabView, the rect is centered on the tab, uses the content height and is at
     * least 24dp wide. Otherwise the rect covers the whole view bounds.
     */
    public static RectF tabIndicatorRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && view instanceof ContentTabView) {
            ContentTabView tabView = (ContentTabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // 24dp is converted with the view's display metrics and truncated to int. At density 3
            // this gives 72 px, so content 30 px wide is widened to 72.
            int minWidth = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24, view.getContext().getResources().getDisplayMetrics());
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            // Integer division floors the center. For a tab from left 100 to right 300, centerX is
            // 200, and a 72 px width gives the rect 164..236.
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = width / 2;
            // Top and bottom are split around centerY by halving contentHeight, so an odd height
            // loses a pixel on each side to integer division.
            int rectTop = centerY - contentHeight / 2;
            int rectBottom = contentHeight / 2 + centerY;
            return new RectF(centerX - halfWidth, rectTop, halfWidth + centerX, rectBottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * A null input yields "". Otherwise the text is trimmed and lowercased in the US locale, and
     * every run of characters outside a-z and 0-9 becomes one space. "Rock & Roll" becomes "rock
     * roll", and accented letters act as separators, so "Café" loses its "é".
     */
    public static String normalizeSpaces(String s) {
        String desc;
        String normalized;
        if (s != null && (desc = StringUtils.trim(s).toString()) != null) {
            Locale locale = Locale.US;
            normalized = CommonUtils2.replaceRegexTrimmed("\\s+",
                    CommonUtils2.replaceRegex("[^a-z0-9]+", AppUtils2.toLowerCaseLocale(locale, desc, locale), " "), " ");
        } else {
            normalized = null;
        }
        return normalized == null ? "" : normalized;
    }

    /**
     * `terms` must not be null. The first station seen for a key keeps its place in the map; each
     * later station with the same key is merged into the stored one, and that stored record is
     * replaced by the merged copy. Only after every station is folded are the survivors sorted.
     */
    public List mergeDuplicates(List originalList, String query, String countryCode, Set terms) {
        // Dereferencing `terms` here throws NullPointerException for a null set even when the list
        // is empty, because this check runs before the empty check.
        terms.getClass();
        // An empty input returns the shared immutable empty list, not a new mutable one.
        if (originalList.isEmpty()) {
            return Collections.emptyList();
        }
        // Stations sharing a key (name plus homepage host or stream host, else source id) are merged into one
        LinkedHashMap stationsByKey = new LinkedHashMap();
        int size = originalList.size();
        int index = 0;
        while (index < size) {
            Object next = originalList.get(index);
            index++;
            RadioStation radioStation = (RadioStation) next;
            String name = radioStation.name;
            String country = radioStation.countryCode;
            String url = radioStation.streamUrl;
            String homepage = radioStation.homepageUrl;
            String nameCountryKey = radioStation.sourceStationId;
            String nolSpaces = normalizeSpaces(name);
            String fixRedirectLink = null;
            if (homepage != null) {
                String trim = StringUtils.trim(homepage).toString();
                fixRedirectLink = trim.isEmpty() ? null : trim;
                if (fixRedirectLink != null && IntParser.startsWith(fixRedirectLink, "http://", true)) {
                    fixRedirectLink = "https://".concat(fixRedirectLink.substring(7));
                }
            }
            if (fixRedirectLink == null) {
                fixRedirectLink = "";
            }
            String normalizedDomain;
            if (fixRedirectLink.isEmpty()) {
                normalizedDomain = "";
            } else {
                Pattern compile = Pattern.compile("^https?://");
                String withoutScheme = compile.matcher(fixRedirectLink).replaceFirst("");
                String host = StringUtils.substringBefore(StringUtils.substringBefore(withoutScheme, '/'), '?');
                normalizedDomain = StringUtils.removePrefix(host.toLowerCase(Locale.US), "www.");
            }
            // The stream part is whatever RadioUtils.normalizeUrl returns, cut at its first '/'
            // and then at '?'. It is used only when the homepage gives no host.
            String normalizedUrl = StringUtils.substringBefore(StringUtils.substringBefore(RadioUtils.normalizeUrl(url), '/'), '?');
            // The country is trimmed and uppercased in the US locale, and null becomes "". It is
            // part of the key, so one station listed under two countries stays as two entries.
            String trimmedCountry = country == null ? null : StringUtils.trim(country).toString();
            String upperCountry = null;
            if (trimmedCountry != null) {
                Locale locale = Locale.US;
                upperCountry = AppUtils2.toUpperCaseLocale(locale, trimmedCountry, locale);
            }
            if (upperCountry == null) {
                upperCountry = "";
            }
            String computed;
            // Key choice in order: name plus homepage host plus country; else name plus stream
            // part plus country; else the source type name and sourceStationId; else appStationId.
            // A station with a blank normalized name always falls through to the source-based
            // keys.
            if (nolSpaces.length() > 0 && normalizedDomain.length() > 0) {
                computed = MessageFormatter.formatFive(nolSpaces, "|", normalizedDomain, "|", upperCountry);
            } else if (nolSpaces.length() > 0 && normalizedUrl.length() > 0) {
                computed = MessageFormatter.formatFive(nolSpaces, "|", normalizedUrl, "|", upperCountry);
            } else if (nameCountryKey != null) {
                computed = AppUtils2.concatThree(radioStation.sourceType.name(), "|", nameCountryKey);
            } else {
                computed = radioStation.appStationId;
            }
            // LinkedHashMap keeps first-seen order, so before sorting the output follows the first
            // occurrence of each key.
            RadioStation radioStation2 = (RadioStation) stationsByKey.get(computed);
            if (radioStation2 == null) {
                stationsByKey.put(computed, radioStation);
                continue;
            }
            // Source refs are deduplicated by "TYPE:id:stream", with a null id or stream counting
            // as "". Existing refs go in first. A new ref with the same key replaces the stored
            // value but keeps the original position.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            List existingRefs = radioStation2.sourceRefs;
            List localeObj = radioStation2.languageCodes;
            for (RadioSourceRef radioSourceRef : (List<RadioSourceRef>) existingRefs) {
                String name2 = radioSourceRef.sourceType.name();
                String sourceId = radioSourceRef.sourceStationId;
                String str2 = sourceId == null ? "" : sourceId;
                String refStream = radioSourceRef.streamUrl;
                String format = MessageFormatter.formatFive(name2, ":", str2, ":", refStream == null ? "" : refStream);
                linkedHashMap.put(format, radioSourceRef);
            }
            for (RadioSourceRef radioSourceRef2 : (List<RadioSourceRef>) radioStation.sourceRefs) {
                String name3 = radioSourceRef2.sourceType.name();
                String sourceId = radioSourceRef2.sourceStationId;
                String str4 = sourceId == null ? "" : sourceId;
                String refStream = radioSourceRef2.streamUrl;
                String format2 = MessageFormatter.formatFive(name3, ":", str4, ":", refStream == null ? "" : refStream);
                linkedHashMap.put(format2, radioSourceRef2);
            }
            // Stream URL: the existing trimmed, non-blank URL wins; otherwise the new one,
            // trimmed; null if both are blank or missing.
            String existingStream = radioStation2.streamUrl;
            String str2 = existingStream == null ? null : StringUtils.trim(existingStream).toString();
            String str = (str2 == null || str2.isEmpty()) ? null : str2;
            String streamUrl_c = url == null ? null : StringUtils.trim(url).toString();
            String str2_c = (streamUrl_c == null || streamUrl_c.isEmpty()) ? null : streamUrl_c;
            String streamUrl_2 = str != null && !StringUtils.isBlank(str) ? str : str2_c;
            // Prefer an https homepage, then the existing non-blank one
            String homepageUrl = RadioUtils.trimToNull(radioStation2.homepageUrl);
            String u2 = RadioUtils.trimToNull(homepage);
            boolean existingHttps = homepageUrl != null && IntParser.startsWith(homepageUrl, "https://", true);
            boolean newHttps = u2 != null && IntParser.startsWith(u2, "https://", true);
            String homepageUrl2 = existingHttps || !newHttps && homepageUrl != null && !StringUtils.isBlank(homepageUrl)
                    ? homepageUrl : u2;
            // For this and the following scalar fields the stored station's value wins, and the
            // newcomer fills in only where it is null.
            String imageUrl = radioStation2.imageUrl;
            if (imageUrl == null) {
                imageUrl = radioStation.imageUrl;
            }
            String country2 = radioStation2.country;
            if (country2 == null) {
                country2 = radioStation.country;
            }
            String existingCountryCode = radioStation2.countryCode;
            // The fallback is the newcomer's countryCode exactly as read, untrimmed and not
            // uppercased.
            String countryCode2 = existingCountryCode == null ? country : existingCountryCode;
            String state = radioStation2.state;
            if (state == null) {
                state = radioStation.state;
            }
            List languageCodes = localeObj;
            // Language lists are not combined: the existing list is kept whole unless it is empty.
            if (((Collection) languageCodes).isEmpty()) {
                languageCodes = radioStation.languageCodes;
            }
            String primaryGenre = radioStation2.primaryGenre;
            if (primaryGenre == null) {
                primaryGenre = radioStation.primaryGenre;
            }
            Collection existingGenres = (Collection) radioStation2.secondaryGenres;
            // Secondary genres, and tags below, are the union of both stations, with duplicates
            // removed through a set.
            List distinct = CollectionUtils.toList(CollectionUtils.toMutableSet(
                    CollectionUtils.plus((Iterable) radioStation.secondaryGenres, existingGenres)));
            Collection existingTags = (Collection) radioStation2.tags;
            List tags = CollectionUtils.toList(CollectionUtils.toMutableSet(
                    CollectionUtils.plus((Iterable) radioStation.tags, existingTags)));
            Integer bitrate = radioStation2.bitrateKbps;
            if (bitrate == null) {
                bitrate = radioStation.bitrateKbps;
            }
            String mediaType = radioStation2.mediaType;
            if (mediaType == null) {
                mediaType = radioStation.mediaType;
            }
            String currentTrack = radioStation2.currentTrack;
            if (currentTrack == null) {
                currentTrack = radioStation.currentTrack;
            }
            Integer listenerCount = radioStation2.listenerCount;
            if (listenerCount == null) {
                listenerCount = radioStation.listenerCount;
            }
            Integer maxListeners = radioStation2.maxListeners;
            if (maxListeners == null) {
                maxListeners = radioStation.maxListeners;
            }
            Boolean isAlive = radioStation2.isAlive;
            if (isAlive == null) {
                isAlive = radioStation.isAlive;
            }
            // Refs are taken from the map values in insertion order, so existing refs stay ahead
            // of newly added ones.
            Collection refValues = linkedHashMap.values();
            List refs = CollectionUtils.toList((Iterable) refValues);
            Map existingExtra = radioStation2.extra;
            Map newExtra = radioStation.extra;
            // Both extra maps must be non-null. The copy starts from the existing entries, and the
            // newcomer's entries overwrite any same-named keys.
            existingExtra.getClass();
            newExtra.getClass();
            AbstractMap linkedhashmap = new LinkedHashMap(existingExtra);
            linkedhashmap.putAll(newExtra);
            // The merged copy replaces the stored record under the same key, so a third duplicate
            // later merges into the already-merged station.
            stationsByKey.put(computed, RadioStation.copy(
                    radioStation2,
                    streamUrl_2,
                    homepageUrl2,
                    imageUrl,
                    country2,
                    countryCode2,
                    state,
                    languageCodes,
                    primaryGenre,
                    distinct,
                    tags,
                    bitrate,
                    mediaType,
                    currentTrack,
                    listenerCount,
                    maxListeners,
                    isAlive,
                    refs,
                    linkedhashmap,
                    2097167
            ));
        }
        Collection merged = stationsByKey.values();
        Iterable sorted = (Iterable) merged;
        // The context carries this ranker together with query, country code and terms, so the
        // comparator sees the same inputs that were passed in.
        MergeContext mergeContext = new MergeContext(this, query, countryCode, terms);
        return CollectionUtils.sortedWith(sorted, new KeyComparator(2, mergeContext));
    }

    /**
     * Always reports -1 whatever argument it is given.
     */
    public long getLength(zzacl zzacl) {
        return -1L;
    }

    /**
     * `context` must be an AssetFileDescriptor, or a ClassCastException is thrown. Passing its
     * start offset and length makes the extractor read only that slice of the underlying file, not
     * the whole file.
     */
    public void setDataSource(MediaExtractor mediaExtractor, Object context) throws IOException {
        AssetFileDescriptor afd = (AssetFileDescriptor) context;
        mediaExtractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    /**
     * Same slicing as the MediaExtractor overload, applied to a metadata retriever.
     */
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object context) {
        AssetFileDescriptor afd = (AssetFileDescriptor) context;
        mediaMetadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    /**
     * The score is the sum of: a text-match tier (120/90/70/45/0), +40 for a country match, a
     * language adjustment, +20 when alive, +8 for an image, +6 for a homepage, a popularity boost
     * and a source bonus. For example an exact name match that is also in the requested country,
     * alive and with an image scores at least 120+40+20+8 = 188.
     */
    public int scoreStation(RadioStation radioStation, String query, String countryCode, Set terms) {
        String upperCountryCode = null;
        String normalized;
        // A null query normalizes to "", and the text-match tier then scores 0.
        if (query != null) {
            normalized = normalizeSpaces(query);
        } else {
            normalized = null;
        }
        String emptyGenre = "";
        if (normalized == null) {
            normalized = "";
        }

        String stationName = radioStation.name;
        SourceType sourceType = radioStation.sourceType;
        List languageCodesList = radioStation.languageCodes;
        List tagsList = radioStation.tags;
        String primaryGenreOriginal = radioStation.primaryGenre;
        String normalizedName = normalizeSpaces(stationName);
        // The search text is the normalized name, the normalized primary genre (or "") and the
        // tags joined by spaces. It is used only for the weakest text tier.
        StringBuilder searchTextBuilder = new StringBuilder().append(normalizedName).append(' ');
        String normalizedGenre;
        if (primaryGenreOriginal != null) {
            normalizedGenre = normalizeSpaces(primaryGenreOriginal);
        } else {
            normalizedGenre = null;
        }
        searchTextBuilder.append(normalizedGenre == null ? "" : normalizedGenre).append(' ');
        Iterable tags = (Iterable) tagsList;
        searchTextBuilder.append(CollectionUtils.joinToString(tags, " ", null, null, new TaskDispatcher3(7, this), 30));
        String searchText = searchTextBuilder.toString();

        int totalScore;
        // Tiers from strongest to weakest. With query "jazz": name "jazz" scores 120, "jazz fm"
        // 90, "smooth jazz" 70, and name "kcrw" with genre "jazz" 45.
        if (normalized.length() > 0) {
            if (normalizedName.equals(normalized)) {
                totalScore = 120;
            } else if (IntParser.startsWith(normalizedName, normalized, false)) {
                totalScore = 90;
            } else if (StringUtils.contains(normalizedName, normalized, false)) {
                totalScore = 70;
            } else if (StringUtils.contains(searchText, normalized, false)) {
                totalScore = 45;
            } else {
                totalScore = 0;
            }
        } else {
            totalScore = 0;
        }

        // The station's code is trimmed and uppercased, and the requested code is uppercased, so
        // "de" matches a station stored as " de ".
        String stationCountryCode = radioStation.countryCode;
        if (stationCountryCode != null) {
            String trimmedCountry = StringUtils.trim(stationCountryCode).toString();
            if (trimmedCountry != null) {
                Locale locale = Locale.US;
                upperCountryCode = AppUtils2.toUpperCaseLocale(locale, trimmedCountry, locale);
            }
        }
        if (countryCode != null && !StringUtils.isBlank(countryCode)) {
            String requestedCountry = countryCode.toUpperCase(Locale.US);
            if (PlaybackUtils.objectsEqual(upperCountryCode, requestedCountry)) {
                totalScore += 40;
            }
        }

        // The labeled block lets the match search below jump straight to the liveness bonus,
        // skipping both the language bonus and the penalty.
        languageMatch:
        {
            // An empty term set skips all language scoring.
            if (!((Collection) terms).isEmpty()) {
                // The requested terms are expanded, so "de" contributes both "de" and its display
                // name.
                LinkedHashSet set = new LinkedHashSet();
                for (String term : (Iterable<String>) terms) {
                    CollectionHelpers.addAll((Iterable) tokenizeTerms(term), set);
                }
                Iterable languageCodes = (Iterable) languageCodesList;
                // Station languages are trimmed and lowercased, blanks are dropped and duplicates
                // removed. The count of what remains drives the bonus below.
                ArrayList languageCodesList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(languageCodes, 10));
                for (String languageCode : (Iterable<String>) languageCodes) {
                    String normalizedLanguage = StringUtils.trim(languageCode).toString().toLowerCase(Locale.US);
                    languageCodesList2.add(normalizedLanguage);
                }
                ArrayList normalizedNames1 = new ArrayList();
                for (Object normalizedLanguage : languageCodesList2) {
                    if (((String) normalizedLanguage).length() > 0) {
                        normalizedNames1.add(normalizedLanguage);
                    }
                }
                List distinctLanguages = CollectionUtils.toList(CollectionUtils.toMutableSet(normalizedNames1));
                LinkedHashSet set1 = new LinkedHashSet();
                for (String normalizedLanguage : (Iterable<String>) distinctLanguages) {
                    CollectionHelpers.addAll((Iterable) tokenizeTerms(normalizedLanguage), set1);
                }

                if (!set1.isEmpty()) {
                    // Only score languages when at least one station language matches a requested term
                    Iterator iterator = set1.iterator();
                    // The loop stops at the first station term found in the requested set. If none
                    // is found, the labeled block is left with no bonus and no penalty.
                    do {
                        if (!iterator.hasNext()) {
                            break languageMatch;
                        }
                    } while (!set.contains((String) iterator.next()));

                    // One language earns 46, two earn 12, three or more earn 4. The zero branch
                    // cannot be reached here, because a non-empty set1 needs at least one distinct
                    // language.
                    int languageCount = distinctLanguages.size();
                    int i;
                    if (languageCount == 0) {
                        i = 0;
                    } else if (languageCount == 1) {
                        i = 46;
                    } else if (languageCount == 2) {
                        i = 12;
                    } else {
                        i = 4;
                    }
                    totalScore += i;

                    // A station with several languages pays 14 plus 5 for each language beyond
                    // two. With two languages the net is 12-14 = -2; with three it is 4-19 = -15.
                    if (distinctLanguages.size() > 1) {
                        int extraLanguages = distinctLanguages.size() - 2;
                        int penalized = totalScore - ((extraLanguages < 0 ? 0 : extraLanguages) * 5 + 14);

                        // Unlike searchText, this text uses the raw name and genre and is
                        // normalized once as a whole, then split into a set of non-empty word
                        // tokens.
                        StringBuilder searchTextBuilder2 = new StringBuilder().append(radioStation.name).append(' ');
                        searchTextBuilder2.append(primaryGenreOriginal != null ? primaryGenreOriginal : emptyGenre);
                        searchTextBuilder2.append(' ');
                        searchTextBuilder2.append(CollectionUtils.joinToString(tags, " ", null, null, null, 62));
                        String formatted = normalizeSpaces(searchTextBuilder2.toString());
                        Iterable words = (Iterable) StringUtils.split(formatted, new char[]{' '}, 6);
                        ArrayList nameTokens = new ArrayList();
                        for (Object token : words) {
                            if (((String) token).length() > 0) {
                                nameTokens.add(token);
                            }
                        }
                        Set nameTokenSet = CollectionUtils.toSet(nameTokens);

                        // The station's languages are recomputed and expanded without
                        // deduplication. stationTermMatches ends up holding the station terms that
                        // were not requested.
                        ArrayList languageCodesList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(languageCodes, 10));
                        for (String languageCode : (Iterable<String>) languageCodes) {
                            String normalizedLanguage = StringUtils.trim(languageCode).toString().toLowerCase(Locale.US);
                            languageCodesList3.add(normalizedLanguage);
                        }
                        ArrayList normalizedNames2 = new ArrayList();
                        for (Object normalizedLanguage : languageCodesList3) {
                            if (((String) normalizedLanguage).length() > 0) {
                                normalizedNames2.add(normalizedLanguage);
                            }
                        }
                        ArrayList languageTerms = new ArrayList();
                        for (Object normalizedLanguage : normalizedNames2) {
                            CollectionHelpers.addAll((Iterable) tokenizeTerms((String) normalizedLanguage), languageTerms);
                        }
                        ArrayList stationTermMatches = new ArrayList();
                        for (Object term : languageTerms) {
                            if (!set.contains((String) term)) {
                                stationTermMatches.add(term);
                            }
                        }

                        // Unrequested languages that also appear in the station's name, genre or tags cost extra
                        int bonusMatchesScore = 0;
                        for (String match : (List<String>) CollectionUtils.toList(CollectionUtils.toMutableSet(stationTermMatches))) {
                            // Only unrequested terms longer than two characters that occur as a
                            // whole token count. Station languages "en" and "es" with request "en"
                            // leave "es" (too short) and its display name; a name such as "Radio
                            // Spanish Hits" can then match the latter for 9.
                            if (match.length() <= 2 || !nameTokenSet.contains(match)) {
                                continue;
                            }
                            bonusMatchesScore += 9;
                        }

                        // The penalty for unrequested languages found in the text is capped at 18,
                        // which is two matches.
                        totalScore = penalized - Math.min(bonusMatchesScore, 18);
                    }
                }
            }
        }

        // Only an explicit TRUE earns the bonus; null and false earn nothing.
        if (PlaybackUtils.objectsEqual(radioStation.isAlive, Boolean.TRUE)) {
            totalScore += 20;
        }

        String imageUrl = radioStation.imageUrl;
        if (imageUrl != null && !StringUtils.isBlank(imageUrl)) {
            totalScore += 8;
        }

        String homepageUrl = radioStation.homepageUrl;
        if (homepageUrl != null && !StringUtils.isBlank(homepageUrl)) {
            totalScore += 6;
        }

        Integer maxListeners = radioStation.maxListeners;
        Map extra = radioStation.extra;
        Integer listenerCount = radioStation.listenerCount;
        String primaryGenreType = sourceType.name();
        int boostDelta;

        // RADIO_BROWSER: votes capped at 1000 and divided by 10, listeners capped at 5000 and
        // divided by 500, max listeners capped at 2000 and divided by 250, giving at most
        // 100+10+8. For example votes 350 and listeners 1200 give 35+2 = 37.
        if (PlaybackUtils.objectsEqual(primaryGenreType, "RADIO_BROWSER")) {
            int votes = 0;
            // "votes" comes from extra as a string. A value that does not parse or is negative
            // counts as 0.
            String votesString = (String) extra.get("votes");
            if (votesString != null) {
                Integer parsedVotes = IntParser.toIntOrNull(votesString);
                if (parsedVotes != null && parsedVotes >= 0) {
                    votes = parsedVotes;
                }
            }
            int listeners = listenerCount != null ? listenerCount : 0;
            if (listeners < 0) {
                listeners = 0;
            }
            int maxListenersValue = maxListeners != null ? maxListeners : 0;
            if (maxListenersValue < 0) {
                maxListenersValue = 0;
            }
            int override = Math.min(votes, 1000) / 10;
            int votesOverride = Math.min(listeners, 5000) / 500;
            int minOverride = Math.min(maxListenersValue, 2000) / 250;
            boostDelta = override + votesOverride + minOverride;
        } else if (PlaybackUtils.objectsEqual(primaryGenreType, "SHOUTCAST")) {
            int listeners = listenerCount != null ? listenerCount : 0;
            int maxListenersValue = maxListeners != null ? maxListeners : 0;
            int minOverride = Math.min(listeners, 5000) / 250;
            int maxOverride = Math.min(maxListenersValue, 5000) / 500;
            boostDelta = minOverride + maxOverride;
        } else {
            int votes = 0;
            String votesString = (String) extra.get("votes");
            if (votesString != null) {
                Integer parsedVotes = IntParser.toIntOrNull(votesString);
                if (parsedVotes != null && parsedVotes >= 0) {
                    votes = parsedVotes;
                }
            }
            int listeners = listenerCount != null ? listenerCount : 0;
            int override = Math.min(votes, 500) / 20;
            int minOverride = Math.min(listeners, 5000) / 500;
            boostDelta = override + minOverride;
        }
        totalScore += boostDelta;

        // Fixed per-source bonus; a source type without a case adds nothing.
        String sourceTypeName = sourceType.name();
        // Sources are matched by enum constant name. Renaming a SourceType constant silently
        // drops its bonus here and its branch above.
        switch (sourceTypeName) {
            case "RADIO_BROWSER":
                totalScore += 6;
                break;
            case "SHOUTCAST":
                totalScore += 8;
                break;
            case "CURATED":
                totalScore += 5;
                break;
        }

        return totalScore;
    }

    /**
     * Missing keys fall back to the defaults shown, except "features", which must be present or
     * getJSONObject throws JSONException. Expiry is the explicit "expires_at" if present,
     * otherwise now plus cache_duration seconds; the default 3600 gives one hour.
     */
    public SettingsSnapshot parseSettings(RadioStations radioStations, JSONObject jsonObject) throws JSONException {
        jsonObject.optInt("settings_version", 0);
        int cacheDurationSeconds = jsonObject.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double onDemandBackoffBase = jsonObject.optDouble("on_demand_backoff_base", 1.2d);
        int onDemandBackoffStepDurationSeconds = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionLimits retryPolicy;
        // Without a "session" object the limit comes from an empty JSONObject, which yields the
        // same default of 8.
        if (jsonObject.has("session")) {
            retryPolicy = new SessionLimits(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            retryPolicy = new SessionLimits(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        JSONObject features = jsonObject.getJSONObject("features");
        ReportSettings reportSettings = new ReportSettings(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false)
        );
        return new SettingsSnapshot(
                jsonObject.has("expires_at") ? jsonObject.optLong("expires_at") : System.currentTimeMillis() + (((long) cacheDurationSeconds) * 1000),
                retryPolicy,
                reportSettings,
                onDemandUploadRatePerMinute,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }

    /**
     * Both tab rects are computed the same way as tabIndicatorRect. Only the left and right edges
     * are blended by `fraction` through InterpolationUtils.lerpInt; top and bottom are kept from
     * the indicator's current bounds, so only the horizontal extent moves.
     */
    public void updateIndicator(TabLayout tabLayout, View fromView, View toView, float fraction, Drawable indicator) {
        RectF fromRect = tabIndicatorRect(tabLayout, fromView);
        RectF toRect = tabIndicatorRect(tabLayout, toView);
        int left = InterpolationUtils.lerpInt((int) fromRect.left, fraction, (int) toRect.left);
        int top = indicator.getBounds().top;
        int right = InterpolationUtils.lerpInt((int) fromRect.right, fraction, (int) toRect.right);
        int bottom = indicator.getBounds().bottom;
        indicator.setBounds(left, top, right, bottom);
    }

    @Override
    public Task then(Object obj) {
        Map map = (Map) obj;
        int version = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "SharingStarted.Eagerly";
        }
        return super.toString();
    }

    @Override
    public zzadi zze() {
        return new zzadh(-9223372036854775807L, 0L);
    }

    /**
     * Intentionally empty; the value passed in is ignored.
     */
    @Override
    public void zzg(long j) {
    }

    /**
     * Intentionally empty, so any Throwable passed here is dropped without being logged or
     * rethrown.
     */
    @Override
    public void zza(Throwable th) {
    }

    /**
     * Dispatches on `kind`. Kind 16 boxes a boolean, while each other case first reads zzfy.a into
     * an unused local and then returns the chosen value, with kinds 19, 22 and 27 cast to int.
     * Kinds 12, 29 and any unlisted kind take the default branch.
     */
    public Object zza_3() {
        switch (kind) {
            case 16: {
                boolean enabled = zzpx.zza();
                return new Boolean(enabled);
            }
            case 18: {
                List flags = zzfy.a;
                return zzpc.zze();
            }
            case 19: {
                List flags = zzfy.a;
                return (int) zzpc.zzak();
            }
            case 20: {
                List flags = zzfy.a;
                return zzpc.zzau();
            }
            case 21: {
                List flags = zzfy.a;
                return zzpc.zzA();
            }
            case 22: {
                List flags = zzfy.a;
                return (int) zzpc.zzP();
            }
            case 23: {
                List flags = zzfy.a;
                return zzpc.zzQ();
            }
            case 25: {
                List flags = zzfy.a;
                return zzpc.zzy();
            }
            case 26: {
                List flags = zzfy.a;
                return zzpc.zzh();
            }
            case 27: {
                List flags = zzfy.a;
                return (int) zzpc.zzo();
            }
            case 28: {
                List flags = zzfy.a;
                return zzqm.zzf();
            }
            default: {
                List flags = zzfy.a;
                return zzqm.zzb();
            }
        }
    }

}
