/*
 * Coroutine body with two modes, both working on the private "browse3_music_more_choices"
 * preferences reached through the presenter's initializer. Mode 0 saves: it builds a
 * MultiActionFunction for the given SourceSelection, applies it to a preferences editor and
 * returns Unit. Any other mode loads: it rebuilds a SourceSelection from stored keys, using the
 * passed selection as the defaults for every missing or blank value, and returns it. create and
 * invoke copy the presenter, selection and mode into a fresh instance bound to the new
 * continuation before invokeSuspend runs.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SourceChoiceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the save branch; any other value selects the load branch.
     */
    public final int mode;
    public final Browse3Presenter source;
    public final SourceSelection request;

    public SourceChoiceLoader(Browse3Presenter source, SourceSelection request, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SourceChoiceLoader(this.source, this.request, continuation, 0);
            default:
                return new SourceChoiceLoader(this.source, this.request, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                // The save path ignores the result of invokeSuspend and returns Unit.
                Unit unit = Unit.INSTANCE;
                ((SourceChoiceLoader) create(coroutineScope3, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                // The load path returns whatever invokeSuspend produced, the rebuilt
                // SourceSelection.
                return ((SourceChoiceLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SourceSelection sourceSelection = this.request;
        Browse3Presenter browse3Presenter = this.source;
        switch (this.mode) {
            case 0:
                MediaUtils3.rethrowFailure(obj);
                EmojiAndNetworkInitializer initializer = browse3Presenter.initializer;
                initializer.getClass();
                MultiActionFunction multiActionFunction = new MultiActionFunction(sourceSelection, initializer, 1);
                Context context = initializer.appContext;
                SharedPreferences sharedPreferences = context.getSharedPreferences("browse3_music_more_choices", Context.MODE_PRIVATE);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                multiActionFunction.invoke(edit);
                // apply commits the edits to memory at once and writes to disk in the background,
                // so nothing here waits for the write.
                edit.apply();
                return Unit.INSTANCE;
            default:
                MediaUtils3.rethrowFailure(obj);
                EmojiAndNetworkInitializer emojiAndNetworkInitializer = browse3Presenter.initializer;
                emojiAndNetworkInitializer.getClass();
                sourceSelection.getClass();
                CategoryKind categoryKind = sourceSelection.sourceType;
                String str = sourceSelection.categoryId;
                Context context2 = emojiAndNetworkInitializer.appContext;
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("browse3_music_more_choices", Context.MODE_PRIVATE);
                sharedPreferences2.getClass();
                Object obj2 = categoryKind;
                try {
                    // The stored type name defaults to the selection's own type; an empty or
                    // unknown name makes valueOf throw, which is caught as a Result.Failure and
                    // replaced by that default.
                    String string = sharedPreferences2.getString("source_type", categoryKind.name());
                    if (string == null) {
                        string = "";
                    }
                    obj2 = CategoryKind.valueOf(string);
                } catch (Throwable th) {
                    obj2 = new Result.Failure(th);
                }
                if (obj2 instanceof Result.Failure) {
                    obj2 = categoryKind;
                }
                CategoryKind sourceType = (CategoryKind) obj2;
                // Only enabled radio category names that exactly match a CategoryKind constant are
                // kept, in the order returned; unknown names are dropped.
                ArrayList sourceNames = CategoryPreferences.enabledCategories(context2, BrowseSection.RADIO);
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : sourceNames) {
                    String str2 = (String) obj3;
                    Object obj4 = null;
                    Iterator it = CategoryKind.ENTRIES.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (PlaybackUtils.objectsEqual(((CategoryKind) next).name(), str2)) {
                            obj4 = next;
                            break;
                        }
                    }
                    CategoryKind categoryKind2 = (CategoryKind) obj4;
                    if (categoryKind2 != null) {
                        arrayList.add(categoryKind2);
                    }
                }
                // The stored type is kept only if it is still enabled; otherwise the first enabled
                // kind is used, and with none enabled the selection's own type. For a stored type
                // A with enabled kinds [B, C], the result is B.
                CategoryKind sourceType2 = arrayList.contains(sourceType) ? sourceType : null;
                if (sourceType2 == null && (sourceType2 = (CategoryKind) CollectionUtils.firstOrNull(arrayList)) == null) {
                    sourceType2 = categoryKind;
                }
                String str3 = "__all__";
                // A missing or blank stored category id falls back to the selection's categoryId.
                String string2 = sharedPreferences2.getString("category_id", str);
                String str4 = "";
                if (string2 == null) {
                    string2 = str4;
                }
                if (StringUtils.isBlank(string2)) {
                    string2 = str;
                }
                // The stored sub-filter defaults to the selection's subFilterId, and if the result
                // is blank it becomes "__all__".
                String string3 = sharedPreferences2.getString("sub_filter_id", sourceSelection.subFilterId);
                if (string3 != null) {
                    str4 = string3;
                }
                if (!StringUtils.isBlank(str4)) {
                    str3 = str4;
                }
                RadioStations radioStations = DownloadSource.Companion;
                DownloadSource downloadSource = sourceSelection.mood;
                radioStations.getClass();
                // Global chip built from the unprefixed keys; the mood key defaults to the
                // selection's mood value, or null when there is none, and RadioStations.findByKey
                // resolves it.
                Browse3RadioSourceChipSelection browse3RadioSourceChipSelection = new Browse3RadioSourceChipSelection(string2, str3, RadioStations.findByKey(sharedPreferences2.getString("mood_id", downloadSource != null ? downloadSource.value : null)));
                CategoryKind[] values = CategoryKind.values();
                // Sized for every CategoryKind with a floor of 16; entries are inserted in enum
                // order.
                int capacity = MapsKt.mapCapacity(values.length);
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (CategoryKind categoryKind3 : values) {
                    // Per-kind defaults come from the selection's own entry, else the global chip
                    // for the chosen type, else a "music" chip with "__all__" and no mood.
                    Browse3RadioSourceChipSelection browse3RadioSourceChipSelection2 = (Browse3RadioSourceChipSelection) sourceSelection.selections.get(categoryKind3);
                    if (browse3RadioSourceChipSelection2 == null) {
                        browse3RadioSourceChipSelection2 = categoryKind3 == sourceType2 ? browse3RadioSourceChipSelection : new Browse3RadioSourceChipSelection("music", "__all__", null);
                    }
                    String str5 = browse3RadioSourceChipSelection2.categoryId;
                    // Per-kind keys come from buildSourceKey; a blank category id falls back to
                    // the default chip's id.
                    String string4 = sharedPreferences2.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind3, "category_id"), str5);
                    if (string4 == null) {
                        string4 = "";
                    }
                    if (StringUtils.isBlank(string4)) {
                        string4 = str5;
                    }
                    String str6 = browse3RadioSourceChipSelection2.selectedSubFilterId;
                    String string5 = sharedPreferences2.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind3, "sub_filter_id"), str6);
                    if (string5 == null) {
                        string5 = "";
                    }
                    if (StringUtils.isBlank(string5)) {
                        // Unlike the category id, a blank stored sub-filter becomes "__all__", not
                        // the default chip's sub-filter.
                        string5 = "__all__";
                    }
                    RadioStations radioStations2 = DownloadSource.Companion;
                    DownloadSource downloadSource2 = browse3RadioSourceChipSelection2.selectedMood;
                    radioStations2.getClass();
                    linkedHashMap.put(categoryKind3, new Browse3RadioSourceChipSelection(string4, string5, RadioStations.findByKey(sharedPreferences2.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind3, "mood_id"), downloadSource2 != null ? downloadSource2.value : null))));
                }
                // The result takes its category, sub-filter and mood from the chosen type's
                // per-kind entry; the global chip is used only if that lookup gives null.
                Browse3RadioSourceChipSelection browse3RadioSourceChipSelection3 = (Browse3RadioSourceChipSelection) linkedHashMap.get(sourceType2);
                if (browse3RadioSourceChipSelection3 != null) {
                    browse3RadioSourceChipSelection = browse3RadioSourceChipSelection3;
                }
                String str7 = browse3RadioSourceChipSelection.categoryId;
                String str8 = browse3RadioSourceChipSelection.selectedSubFilterId;
                DownloadSource downloadSource3 = browse3RadioSourceChipSelection.selectedMood;
                // personal_source is matched by exact constant name, and a missing key or an
                // unmatched name leaves it null.
                String string6 = sharedPreferences2.getString("personal_source", null);
                PlaylistSource playlistSource = null;
                if (string6 != null) {
                    PlaylistSource[] values2 = PlaylistSource.values();
                    int length = values2.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        PlaylistSource playlistSource2 = values2[i];
                        if (PlaybackUtils.objectsEqual(playlistSource2.name(), string6)) {
                            playlistSource = playlistSource2;
                            break;
                        }
                        i++;
                    }
                }
                // -1 marks an unset playlist id and is turned into null.
                long j = sharedPreferences2.getLong("playlist_id", -1L);
                Long l = j;
                if (j == -1) {
                    l = null;
                }
                return new SourceSelection(sourceType2, str7, str8, downloadSource3, playlistSource, l, linkedHashMap);
        }
    }
}
