/*
 * A Function5 that serves two callers, chosen by kind. Kind 0 trims a fragment's search text, logs
 * the query and publishes a RadioSearchRequest to the fragment's search view model, or null when
 * the trimmed text is shorter than two characters. Any other kind resolves a station id for a
 * podcast show. It derives an id from the show id or from the show's text fields, then looks up a
 * binding keyed by the show's full identity in SharedPreferences. It returns a stored id if one
 * exists and stores the new id otherwise.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;

public final class RadioSearchDispatch implements Function5 {

    public final int kind;

    public final Object payload;

    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (kind) {
            case 0: {
                Browse3RadioFragment fragment =
                        (Browse3RadioFragment) payload;
                String inputText = (String) arg0;
                Set excludedItemIds = (Set) arg1;
                String scopedSourceKey = (String) arg2;
                DownloadSource selectedMood = (DownloadSource) arg3;
                SortMode sortMode = (SortMode) arg4;
                // A null text, exclusion set or sort mode throws here; scopedSourceKey and
                // selectedMood may be null.
                inputText.getClass();
                excludedItemIds.getClass();
                sortMode.getClass();
                RadioBrowseSearchViewModel searchViewModel =
                        fragment.getRadioSearchViewModel();
                String trimmedInput = StringsKt.trim(inputText).toString();
                // A null scope or mood is logged as empty text, but the request still receives the
                // original nullable values.
                String safeScopedSource = scopedSourceKey == null ? "" : scopedSourceKey;
                String safeMoodTitle = selectedMood != null ? selectedMood.value : null;
                String moodTitle = safeMoodTitle != null ? safeMoodTitle : "";
                AppUtils2.appendAndLogDebug(LogMessageBuilder.buildFiveStrings(
                        "radio search remote query=", trimmedInput, " scope=", safeScopedSource,
                        " mood="), moodTitle, "RadioBrowseSearchViewModel");
                // lastUpdate is incremented only when a request is built, so each accepted query
                // gets a new number and two identical queries still differ. For example, "  a "
                // trims to "a" and clears the request, while "ab" sends one.
                searchViewModel.queryState.setValue(trimmedInput.length() >= 2
                        ? new RadioSearchRequest(trimmedInput, excludedItemIds,
                        scopedSourceKey, selectedMood, sortMode, ++searchViewModel.lastUpdate)
                        : null);
                return Unit.INSTANCE;
            }
            default: {
                PodcastStationResolver stationResolver =
                        (PodcastStationResolver) payload;
                long showId = (Long) arg0;
                String showBrand = (String) arg1;
                String showTitle = (String) arg2;
                String showLink = (String) arg3;
                String mediaKey = (String) arg4;
                showBrand.getClass();
                showTitle.getClass();
                showLink.getClass();
                mediaKey.getClass();
                ShowIdentityResolver identityResolver = stationResolver.identityResolver;
                StationFunctionAdapter normalizeAdapter = identityResolver.keyFunction;
                String stationId;
                // A positive show id gives an id built by LogMessageBuilder.concatLong from the id
                // and "podcast_". A zero or negative id falls back to a key built from the show's
                // text fields.
                if (showId > 0L) {
                    stationId = LogMessageBuilder.concatLong(showId, "podcast_");
                } else {
                    Iterable idParts =
                            (Iterable) CollectionsKt.listOf(new String [] {
                                    "show",
                                    showBrand,
                                    showTitle,
                                    showLink,
                                    mediaKey });
                    // Each part goes through identityResolver.normalizeIdentityPart before the
                    // parts are joined with "|".
                    StationFunctionAdapter normalizeAdapter2 =
                            new StationFunctionAdapter(1, identityResolver,
                                    ShowIdentityResolver.class, "normalizeIdentityPart",
                                    "normalizeIdentityPart" +
                                            "(Ljava/lang/String;)Ljava/lang/String;", 0, 4);
                    StationFunctionAdapter functionInstance = normalizeAdapter2;
                    String stationIdIdentity = CollectionUtils.joinToString(idParts, "|",
                            null, null, functionInstance, 30);
                    // The joined key goes through keyFunction and is prefixed with "pod_" to form
                    // the id.
                    Object hashedIdentity = normalizeAdapter.invoke(stationIdIdentity);
                    stationId = MessageFormatter.withPrefix(hashedIdentity, "pod_");
                }
                // Unlike the id key above, this identity always includes the show id, even when it
                // is 0 or negative; it keys the stored binding.
                Iterable identityParts =
                        (Iterable) CollectionsKt.listOf(new String[] {
                                "show",
                                String.valueOf(showId),
                                showBrand,
                                showTitle,
                                showLink,
                                mediaKey});
                String showIdentity = CollectionUtils.joinToString(identityParts, "|", null, null, new StationFunctionAdapter(1,
                        identityResolver, ShowIdentityResolver.class,
                        "normalizeIdentityPart", "normalizeIdentityPart" +
                                "(Ljava/lang/String;)Ljava/lang/String;", 0, 5), 30);
                SharedPreferences sharedPrefs = identityResolver.prefs;
                // A blank identity skips both lookup and store, and the derived id is returned
                // without being saved.
                if (!StringsKt.isBlank(showIdentity)) {
                    String prefKey = MessageFormatter.withPrefix(normalizeAdapter.invoke(showIdentity),
                            "show:");
                    String storedId = sharedPrefs.getString(prefKey, null);
                    if (storedId != null) {
                        // A stored blank value counts as no binding and is overwritten with the
                        // new id below.
                        String boundId = StringsKt.isBlank(storedId) ? null : storedId;
                        if (boundId != null) {
                            return (Object) boundId;
                        }
                    }
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    // apply() commits to memory at once and writes to disk in the background, so
                    // the id is returned without waiting for the write.
                    editor.putString(prefKey, stationId).apply();
                }
                // Reached for a blank identity or right after a new binding is stored, so the
                // first resolution returns the same id later lookups read back.
                return (Object) stationId;
            }
        }
    }

    public RadioSearchDispatch(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
