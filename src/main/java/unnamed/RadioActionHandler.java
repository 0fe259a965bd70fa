/*
 * Bundles many one-argument callbacks for a radio browsing screen into one class. The constructor
 * fixes an opcode and a receiver, and invoke switches on the opcode to pick a handler. Each
 * handler casts both the argument and the receiver to the types that branch expects, does its
 * work, and returns either Unit.INSTANCE or a value such as a station key, language code, string,
 * chip label or Boolean. Opcode 24 hands off to recoverCurrentSource and opcode 26 to
 * updateLanguagePicker, while every other handler runs inline. Callers must pair each opcode with
 * a receiver of the matching type, or the cast inside invoke throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;


import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The opcode and the receiver set at construction fully decide what invoke does, because the class
 * keeps no other state.
 */
public final class RadioActionHandler extends FunctionReferenceBase implements OneArgFunction {
    /**
     * Cases 0 through 27 each handle one opcode, and every other value, negative ones included,
     * falls to the default branch.
     */
    public final int opcode;

    /**
     * The constructor takes arity, receiver, owner, name, signature and flags, and passes them to
     * the base constructor in the order that constructor expects. Only opcode is stored here.
     */
    public RadioActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, flags, owner, receiver, name, signature);
        this.opcode = opcode;
    }

    /**
     * Asks BrowseResultMapper.shouldRecover whether the current source needs to be rebuilt. If it
     * does, the method runs a fixed sequence of reset, reload and log steps. It returns
     * Unit.INSTANCE whether or not recovery happens.
     */
    private final Object recoverCurrentSource(Object obj) {
        RecoverRequest request = (RecoverRequest) obj;
        // Calling getClass on a null reference throws NullPointerException, so these calls fail
        // fast when an argument or receiver is null.
        request.getClass();
        RecoverTarget recoverTarget = (RecoverTarget) this.receiver;
        recoverTarget.getClass();
        BrowseEntry currentCategoryKey = request.key;
        String reason = request.reason;
        int rowsCount = request.cacheRows;
        BrowseViewModel viewModel = recoverTarget.viewModel;
        // The primary, secondary and tertiary holders each give a fragment. The primary one
        // supplies the recycler view, the secondary one the paging adapter, and the tertiary one
        // the empty-state holder.
        Browse3RadioFragment browse3RadioFrg = recoverTarget.primaryHolder.fragment;
        Browse3RadioFragment adapterSetup = recoverTarget.secondaryHolder.fragment;
        Browse3RadioFragment sleepTimerHander = recoverTarget.tertiaryHolder.fragment;
        Browse3Presenter interactor = recoverTarget.presenter;
        String key = currentCategoryKey.key;
        // Both suppliers must return true for canBind. Because && short-circuits, canRefresh is
        // never invoked when canLoad returns false.
        boolean canBind = ((Boolean) recoverTarget.canLoad.invoke()).booleanValue() &&
                ((Boolean) recoverTarget.canRefresh.invoke()).booleanValue();
        boolean shouldResetFragment = ((Boolean) recoverTarget.isBusy.invoke()).booleanValue();

        // The current key provider must return a non-null entry, or reading .key throws.
        // Intrinsics.areEqual then compares the two keys with null allowed on either side.
        BrowseEntry currentEntry = (BrowseEntry) recoverTarget.currentKeyProvider.invoke();
        boolean isCurrent = Intrinsics.areEqual(currentEntry.key, key);
        // The adapter row count and the visible child count are two of the six inputs to
        // shouldRecover.
        int rowCount = adapterSetup.pagingAdapterFactory().count();

        ViewGroup recyclerView = browse3RadioFrg.recyclerView;
        // When the recycler view does not exist yet, childCount is 0.
        int childCount = recyclerView != null ? recyclerView.getChildCount() : 0;
        interactor.getClass();
        key.getClass();
        BrowseResultMapper repository = interactor.resultMapper();
        repository.getClass();
        // The mapper gets the key, the bind and busy flags, whether the request matches the
        // current entry, and both counts. Its Boolean result alone decides whether anything below
        // runs.
        boolean shouldRecover = repository.shouldRecover(key, canBind, shouldResetFragment,
                isCurrent, rowCount, childCount);

        if (shouldRecover) {
            // The steps below run in this order. The empty state is marked not ready, RecoverEvent
            // is dispatched, the snapshot is cleared, the refresh controller is reset and any
            // message is dismissed. Only after that is the genre selected and the view model
            // refreshed.
            sleepTimerHander.getEmptyStateHolder().ready.invoke(Boolean.FALSE);
            interactor.dispatch(RecoverEvent.INSTANCE);
            recoverTarget.clearSnapshotAction.invoke();
            recoverTarget.resetFragments.fragment.refreshController().reset();
            recoverTarget.resetCache.fragment.messagePresenter().dismiss();
            viewModel.setSelectedGenre(currentCategoryKey);
            viewModel.refresh();
            // The requested entry becomes the current source of the empty-state holder before any
            // rows are loaded for it.
            sleepTimerHander.getEmptyStateHolder().setCurrentSource(currentCategoryKey);
            // The adapter and its pending job may each be null, and both are checked. The holder,
            // however, is cast to DataHolder without a check.
            RadioPagingAdapter radioPagingAdapter2 = adapterSetup.pagingAdapterFactory().pagingAdapter;
            if (radioPagingAdapter2 != null) {
                Cancellable pendingJob = ((DataHolder) radioPagingAdapter2.pagingCore.holder).cancellable;
                if (pendingJob != null) {
                    pendingJob.cancel();
                }
            }
            // The playback controller of the fragment taken from resetPlayback is updated after
            // the old paging job is cancelled.
            Browse3RadioFragment browse3RadioFragment = recoverTarget.resetPlayback.fragment;
            browse3RadioFragment.playbackController().update();
            View listView = browse3RadioFrg.recyclerView;
            if (listView != null) {
                // post queues SwitchRunnable with code 13 to run later on the view's thread. The
                // step is skipped when there is no view.
                listView.post(new SwitchRunnable(13, recoverTarget));
            }
            RadioStateController stateController = sleepTimerHander.getEmptyStateHolder();
            stateController.getClass();
            // loadRows is called with true here, while the sub-filter options handler calls it
            // with false.
            stateController.loadRows(currentCategoryKey, true);
            // The cache row count from the request is appended after the " cacheRows=" piece, and
            // the full string goes to logSink.
            StringBuilder rs = PlaybackUtils.reportString("recover current source render source=", key, " reason=",
                    reason, " cacheRows=");
            rs.append(rowsCount);
            recoverTarget.logSink.invoke(rs.toString());
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the language picker's list from a result, but only when the picker is enabled, its
     * dialog and adapter both exist, and the snapshot checks below pass. If any check fails, the
     * picker is left exactly as it was. The method always returns Unit.INSTANCE.
     */
    private final Object updateLanguagePicker(Object obj) {
        LanguagePickerResult languagePickerResult = (LanguagePickerResult) obj;
        languagePickerResult.getClass();
        BrowseActionSet languagePickerTarget = (BrowseActionSet) this.receiver;
        languagePickerTarget.getClass();
        boolean booleanValue = ((Boolean) languagePickerTarget.isEnabled.invoke()).booleanValue();
        if (booleanValue) {
            LanguagePickerHolder languagePickerHolder = languagePickerTarget.holder;
            // The context provider is invoked only after isEnabled returns true.
            Context context = (Context) languagePickerTarget.contextProvider.invoke();
            languagePickerHolder.getClass();
            context.getClass();
            AppAlertDialog appAlertDialog = languagePickerHolder.dialog;
            if (appAlertDialog != null) {
                ArrayAdapter arrayAdapter = languagePickerHolder.adapter;
                if (arrayAdapter != null) {
                    // The current render state holds the country and language snapshots that the
                    // result is checked against.
                    BrowseLanguagePickerRenderState current = (BrowseLanguagePickerRenderState) languagePickerHolder.stateProvider.invoke();
                    boolean countryReady = ((Boolean) languagePickerHolder.countryReady.invoke()).booleanValue();
                    boolean languageReady = ((Boolean) languagePickerHolder.languageReady.invoke()).booleanValue();
                    // The dialog must be showing, so a result that arrives after the dialog closes
                    // changes nothing.
                    boolean visible = appAlertDialog.isShowing();
                    // This string becomes the single list label when the result has no entries.
                    String emptyText = context.getString(R.string.radio_browse_root_empty);
                    emptyText.getClass();
                    current.getClass();

                    // renderState stays null unless every condition below holds, and a null state
                    // skips all adapter and list work.
                    BrowseLanguagePickerRenderState renderState = null;
                    String countrySnapshot = current.countrySnapshot;
                    String languageSnapshot;
                    // languageSnapshot is assigned inside the condition only after countrySnapshot
                    // is known to be non-null. The country in the result must match the snapshot
                    // ignoring case. For example, "gb" matches "GB", but "FR" does not.
                    if (countrySnapshot != null && (languageSnapshot = current.languageSnapshot) != null && countryReady && languageReady && visible && StringsKt.equals(languagePickerResult.countryCode, countrySnapshot, true)) {
                        List list = languagePickerResult.entries;
                        int checkedIndex;
                        // An empty entry list gives checkedIndex -1, which never leads to a
                        // scroll.
                        if (list.isEmpty()) {
                            checkedIndex = -1;
                        } else {
                            int foundIndex;
                            // This labelled block yields foundIndex. break search leaves it early
                            // with the English match, and otherwise control falls through to the
                            // general search.
                            search: {
                                // English prefers the entry matching the selected country
                                if (languageSnapshot.equalsIgnoreCase("en")) {
                                    Locale locale = Locale.US;
                                    // The country is trimmed, upper-cased with the US locale, and
                                    // stripped of anything outside A-Z, 0-9, underscore and
                                    // hyphen. For example, " u.s. " becomes "U.S." and then "US".
                                    String upperCaseLocale = AppUtils2.toUpperCaseLocale(locale, StringsKt.trim(countrySnapshot).toString(), locale);
                                    String replaced = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", upperCaseLocale, "");
                                    // If the stripped country is judged empty by StringsKt.isBlank, "US"
                                    // stands in so that the English search still has a country to
                                    // compare.
                                    if (StringsKt.isBlank(replaced)) {
                                        replaced = "US";
                                    }

                                    // The first entry whose language is "en" and whose country
                                    // equals the cleaned country, ignoring case, wins. If none
                                    // matches, index1 becomes -1.
                                    Iterator it1 = list.iterator();
                                    int index1 = 0;
                                    while (true) {
                                        if (it1.hasNext()) {
                                            LocaleRequest request = (LocaleRequest) it1.next();
                                            if (request.language.equalsIgnoreCase("en")) {
                                                String countryCode = request.country;
                                                // An entry with a null country never matches this
                                                // English country search.
                                                if (countryCode != null && countryCode.equalsIgnoreCase(replaced)) {
                                                    break;
                                                }
                                            }
                                            ++index1;
                                        } else {
                                            index1 = -1;
                                            break;
                                        }
                                    }

                                    // If no English entry matches, the code falls through to the
                                    // general search instead of defaulting.
                                    if (index1 >= 0) {
                                        foundIndex = index1;
                                        break search;
                                    }
                                }

                                // The general search takes the first entry that has no country and
                                // whose language equals the snapshot ignoring case. For example,
                                // with snapshot "en", country "GB" and entries [en-US, en], the
                                // English search gives -1 and this search gives 1.
                                Iterator it2 = list.iterator();
                                int index2 = 0;
                                while (true) {
                                    if (it2.hasNext()) {
                                        LocaleRequest request2 = (LocaleRequest) it2.next();
                                        if (request2.country == null && request2.language.equalsIgnoreCase(languageSnapshot)) {
                                            break;
                                        }
                                        ++index2;
                                    } else {
                                        index2 = -1;
                                        break;
                                    }
                                }
                                foundIndex = index2;
                            }
                            // When no entry matches, checkedIndex becomes 0, so the first entry is
                            // treated as checked.
                            checkedIndex = foundIndex >= 0 ? foundIndex : 0;
                        }

                        List playlistNumber;
                        if (list.isEmpty()) {
                            playlistNumber = CollectionsKt.listOf(emptyText);
                        } else {
                            Iterable data = list;
                            // The labels are copied in entry order, so an index into the labels
                            // also points at the same entry.
                            ArrayList dataStarts = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                            Iterator it = data.iterator();

                            while (it.hasNext()) {
                                dataStarts.add(((LocaleRequest) it.next()).label);
                            }

                            playlistNumber = dataStarts;
                        }

                        // The new state keeps the current snapshots rather than the result's
                        // country, and it stores the new labels, entries and checked index.
                        renderState = new BrowseLanguagePickerRenderState(playlistNumber, list, current.countrySnapshot, current.languageSnapshot, checkedIndex);
                    }
                    BrowseLanguagePickerRenderState statePicker = renderState;

                    if (statePicker != null) {
                        List playlist = statePicker.labels;
                        // The state is applied before the adapter is cleared and refilled with the
                        // new labels.
                        languagePickerHolder.applyState.invoke(statePicker);
                        // clear, addAll and notifyDataSetChanged run in that order, so the list
                        // shows only the new labels.
                        arrayAdapter.clear();
                        arrayAdapter.addAll((Collection) playlist);
                        arrayAdapter.notifyDataSetChanged();
                        ListView lvSong = appAlertDialog.dialogController.listView;
                        int index = statePicker.checkedIndex;
                        // getLastIndex is size minus one. For the empty-state list of one label it
                        // is 0.
                        int indexPlaylist = CollectionsKt.getLastIndex(playlist);
                        ThemeColors themePalette = PlaybackUiHelper.buildThemePalette(context);
                        // The surface color is passed through ensureOpaqueColor and used as the
                        // list background. Blending it with 0.18f and white gives the selector
                        // fill.
                        int backgroundColor = PlaybackUiHelper.ensureOpaqueColor(themePalette.surfaceColor, context);
                        int colorSelect = ColorMath.blend(backgroundColor, 0.18f, Color.WHITE);

                        if (lvSong != null) {
                            lvSong.setBackgroundColor(backgroundColor);
                            lvSong.setDivider(null);
                            // The list shows no checked state, so checkedIndex is used only to
                            // decide the scroll.
                            lvSong.setChoiceMode(ListView.CHOICE_MODE_NONE);
                            lvSong.setSelector(RadioStationUtils.createFilledCardBackground(colorSelect, context));

                            // The scroll is posted only for an index from 1 to the last index. For
                            // example, with three labels and checkedIndex 2,
                            // ScrollToPositionRunnable(lvSong, 2, 0) is posted, while 0 and -1
                            // post nothing.
                            if (index > 0 && index <= indexPlaylist) {
                                lvSong.post(new ScrollToPositionRunnable(lvSong, index, 0));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case expects its own argument type. A wrong type throws ClassCastException, and
        // null fails on the getClass check or on unboxing.
        switch (this.opcode) {
            case 0: {
                // The receiver is only cast and null-checked. The key comes from the static
                // StationSearchRepository.stationKey.
                Station station = (Station) obj;
                station.getClass();
                ((StationSearchRepository) this.receiver).getClass();
                return StationSearchRepository.stationKey(station);
            }
            case 1: {
                String languageName = (String) obj;
                languageName.getClass();
                ((LanguageCoverage) this.receiver).getClass();
                // Lower-casing with Locale.US keeps the result independent of the device locale.
                // For example, " PT_BR " becomes "pt_br" and then "pt-br".
                String lowerStr2 = StringsKt.trim(languageName).toString().toLowerCase(Locale.US);
                lowerStr2.getClass();
                String replaced = lowerStr2.replace('_', '-');
                replaced.getClass();
                // Input that StringsKt.isBlank judges empty returns "" without any lookup.
                if (!StringsKt.isBlank(replaced)) {
                    // The direct lookup result is discarded when it returns the input unchanged or
                    // names an unsupported language.
                    String languageCode = StationLocaleUtils.languageCodeFromName(replaced);
                    if (languageCode.equals(replaced) || !LanguageCoverage.isSupportedLanguage(languageCode)) {
                        languageCode = null;
                    }
                    // Known language names, misspellings and ISO 639-2 codes
                    String aliasCode;
                    // The alias table is keyed on simplifyLanguageName's output, so a new key only hits
                    // if it is spelled the way simplifyLanguageName returns it. A hit here overrides any
                    // code found by the direct lookup.
                    switch (LocaleUtils.simplifyLanguageName(replaced)) {
                        // Each alias case maps several spellings to one code. For example, if
                        // simplifyLanguageName returns "engilsh" or "eng", aliasCode becomes "en".
                        case "arabic":
                        case "ara":
                        case "standard moroccan arabic":
                        case "moroccan arabic":
                            aliasCode = "ar";
                            break;
                        case "french":
                        case "fra":
                        case "fre":
                            aliasCode = "fr";
                            break;
                        case "portuguese":
                        case "brazilian portuguese":
                        case "por":
                            aliasCode = "pt";
                            break;
                        case "spanish":
                        case "spa":
                            aliasCode = "es";
                            break;
                        case "german":
                        case "deu":
                        case "ger":
                        case "gernan":
                        case "deutsch frankisch":
                        case "low german":
                        case "swiss german":
                        case "nds":
                        case "gsw":
                            aliasCode = "de";
                            break;
                        case "english":
                        case "american english":
                        case "british english":
                        case "us english":
                        case "u s english":
                        case "engilsh":
                        case "englsih":
                        case "eng":
                        case "english uk":
                            aliasCode = "en";
                            break;
                        case "italian":
                        case "ita":
                            aliasCode = "it";
                            break;
                        case "turkish":
                        case "tur":
                            aliasCode = "tr";
                            break;
                        case "polish":
                        case "pol":
                            aliasCode = "pl";
                            break;
                        case "romanian":
                        case "romana":
                        case "moldovian":
                        case "ron":
                        case "rum":
                        case "romania":
                            aliasCode = "ro";
                            break;
                        case "russian":
                        case "rus":
                            aliasCode = "ru";
                            break;
                        case "dutch":
                        case "nld":
                        case "dut":
                        case "flammish":
                        case "flemish":
                            aliasCode = "nl";
                            break;
                        case "japanese":
                        case "jpn":
                            aliasCode = "ja";
                            break;
                        case "chinese":
                        case "mandarin":
                        case "mandarin chinese":
                        case "chi":
                        case "cantonese":
                        case "zh cn":
                        case "cmn":
                        case "zh hans":
                        case "zh hant":
                        case "yue":
                        case "zho":
                            aliasCode = "zh";
                            break;
                        case "korean":
                        case "kor":
                            aliasCode = "ko";
                            break;
                        case "farsi":
                        case "persian":
                        case "fas":
                        case "per":
                            aliasCode = "fa";
                            break;
                        case "urdu":
                        case "urd":
                            aliasCode = "ur";
                            break;
                        case "bengali":
                        case "bangla":
                        case "ben":
                            aliasCode = "bn";
                            break;
                        case "punjabi":
                            aliasCode = "pa";
                            break;
                        case "hindi":
                            aliasCode = "hi";
                            break;
                        case "tamil":
                            aliasCode = "ta";
                            break;
                        case "telugu":
                            aliasCode = "te";
                            break;
                        case "marathi":
                            aliasCode = "mr";
                            break;
                        case "gujarati":
                            aliasCode = "gu";
                            break;
                        case "kannada":
                            aliasCode = "kn";
                            break;
                        case "malayalam":
                            aliasCode = "ml";
                            break;
                        case "oriya":
                        case "odia":
                            aliasCode = "or";
                            break;
                        case "assamese":
                            aliasCode = "as";
                            break;
                        case "nepali":
                        case "nep":
                            aliasCode = "ne";
                            break;
                        case "sinhala":
                            aliasCode = "si";
                            break;
                        case "vietnamese":
                        case "vie":
                            aliasCode = "vi";
                            break;
                        case "indonesian":
                        case "ind":
                        case "bahasa indonesia":
                            aliasCode = "id";
                            break;
                        case "malay":
                        case "msa":
                        case "may":
                            aliasCode = "ms";
                            break;
                        case "filipino":
                        case "tagalog":
                        case "tgl":
                            aliasCode = "fil";
                            break;
                        case "swahili":
                            aliasCode = "sw";
                            break;
                        case "isizulu":
                            aliasCode = "zu";
                            break;
                        case "greek":
                        case "ell":
                        case "gre":
                            aliasCode = "el";
                            break;
                        case "czech":
                        case "ces":
                        case "cze":
                            aliasCode = "cs";
                            break;
                        case "slovak":
                        case "slk":
                        case "slo":
                            aliasCode = "sk";
                            break;
                        case "hungarian":
                        case "hun":
                            aliasCode = "hu";
                            break;
                        case "ukrainian":
                        case "ukranian":
                        case "ukr":
                            aliasCode = "uk";
                            break;
                        case "serbian":
                        case "srp":
                            aliasCode = "sr";
                            break;
                        default:
                            aliasCode = null;
                            break;
                    }
                    // Any alias hit replaces the code from the direct lookup. A code from the
                    // direct lookup stays only when no alias matches.
                    if (aliasCode != null) {
                        languageCode = aliasCode;
                    } else if (languageCode == null) {
                        // Match against the display names of all ISO languages
                        String canonicalName4 = LocaleUtils.simplifyLanguageName(replaced);
                        // If the simplified name is blank, the ISO search is skipped and only the
                        // raw input check below is left.
                        if (!StringsKt.isBlank(canonicalName4)) {
                            // Locale.getISOLanguages lists the known language codes. The loop
                            // stops at the first code whose display name matches the simplified
                            // name in US English, in its own language or in the default locale.
                            String[] stringArray = Locale.getISOLanguages();
                            stringArray.getClass();
                            String languageCodeFound = null;
                            for (String isoLanguageCode : stringArray) {
                                Locale locale2 = new Locale(isoLanguageCode);
                                if (canonicalName4.equals(LocaleUtils.simplifyLanguageName(locale2.getDisplayLanguage(Locale.US)))
                                        || canonicalName4.equals(LocaleUtils.simplifyLanguageName(locale2.getDisplayLanguage(locale2)))
                                        || canonicalName4.equals(LocaleUtils.simplifyLanguageName(locale2.getDisplayLanguage(Locale.getDefault())))) {
                                    languageCodeFound = isoLanguageCode;
                                    break;
                                }
                            }
                            if (languageCodeFound != null) {
                                // The matched ISO code is lower-cased with the US locale before
                                // the final lookup.
                                languageCode = AppUtils2.toLowerCaseLocale(Locale.US, languageCodeFound, Locale.US);
                            }
                        }
                        if (languageCode == null) {
                            // As a last resort, the normalized input itself is used as the code if
                            // it is supported. Otherwise the method returns "".
                            if (!LanguageCoverage.isSupportedLanguage(replaced)) {
                                return "";
                            }
                            languageCode = replaced;
                        }
                    }
                    // Every path passes its code through languageCodeFromName once more, and only
                    // a supported result is returned. Anything else ends in "" below.
                    String language = StationLocaleUtils.languageCodeFromName(languageCode);
                    if (LanguageCoverage.isSupportedLanguage(language)) {
                        return language;
                    }
                }
                return "";
            }
            case 2:
                // The argument is a Number holding a string resource id, resolved through the
                // Context receiver.
                return ((Context) this.receiver).getString(((Number) obj).intValue());
            case 3:
                return ((Context) this.receiver).getString(((Number) obj).intValue());
            case 4: {
                MusicCategory category = (MusicCategory) obj;
                category.getClass();
                SourceSelector sourceSelector = (SourceSelector) this.receiver;
                sourceSelector.getClass();
                // clearAction always runs first. Whether a source is then selected depends on the
                // Boolean that traceLogger returns for the category.
                sourceSelector.clearAction.invoke();
                if (((Boolean) sourceSelector.traceLogger.invoke(category)).booleanValue()) {
                    sourceSelector.selectSource(false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DownloadSource mood = (DownloadSource) obj;
                mood.getClass();
                ((MoodChipController) this.receiver).handleMoodChipSelection(mood);
                return Unit.INSTANCE;
            }
            case 6: {
                CategoryKind categoryKind = (CategoryKind) obj;
                categoryKind.getClass();
                SourceSelector sourceSelector2 = (SourceSelector) this.receiver;
                sourceSelector2.getClass();
                // Unlike opcode 4, this sequence always ends in selectSource(false). The cache
                // policy gets the category kind, the fallback supplier's value and every genre
                // from RadioGenres.
                sourceSelector2.clearAction.invoke();
                sourceSelector2.resetAction.invoke();
                sourceSelector2.prepareAction.invoke();
                sourceSelector2.cachePolicy.invoke(categoryKind, sourceSelector2.fallbackSupplier.invoke(), RadioGenres.getAllGenres());
                sourceSelector2.bootstrapAction.invoke(Boolean.FALSE);
                sourceSelector2.selectSource(false);
                return Unit.INSTANCE;
            }
            case 7: {
                String subfilter = (String) obj;
                subfilter.getClass();
                ((MoodChipController) this.receiver).handleSubfilterSelection(subfilter);
                return Unit.INSTANCE;
            }
            case 8:
                ((Browse3Presenter) this.receiver).stateHolder().setFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 9: {
                AnalyticsEvent event = (AnalyticsEvent) obj;
                event.getClass();
                ((Browse3RadioFragment) this.receiver).getClass();
                // The receiver fragment is only cast and null-checked. The event's params and name
                // go to Analytics.logEvent.
                Analytics.logEvent(event.params, event.name);
                return Unit.INSTANCE;
            }
            case 10: {
                MusicCategory category = (MusicCategory) obj;
                category.getClass();
                // The chip's source key is computed by the BrowseCategories receiver.
                return ((BrowseCategories) this.receiver).sourceKeyForCategoryChip(category);
            }
            case 11: {
                BrowseEntry entry = (BrowseEntry) obj;
                entry.getClass();
                BrowseCategories browseCategories = (BrowseCategories) this.receiver;
                browseCategories.getClass();
                List list2 = RadioGenreChips.bollywoodTerms;
                Consumer3 stringRes = browseCategories.resourceResolver;
                RadioFragmentBiAction formatAction = browseCategories.formatResolver;
                String label;
                // The checks run in order, so TOP is matched by equality before any instanceof
                // test. Entry types not listed here get the plain "all" label.
                if (entry.equals(TopRadioCachePolicy.TOP)) {
                    label = (String) stringRes.invoke(R.string.radio_chip_all_top);
                } else if (entry instanceof RadioGlobalCacheKey) {
                    String txt = ((RadioGlobalCacheKey) entry).category;
                    txt.getClass();
                    label = (String) formatAction.invoke(Integer.valueOf(R.string.radio_chip_all_category), browseCategories.formatCategoryName(RadioGenres.findGenre(txt)));
                } else if (entry instanceof ArtistBrowse) {
                    String txt = ((ArtistBrowse) entry).category;
                    txt.getClass();
                    label = (String) formatAction.invoke(R.string.radio_chip_all_category, browseCategories.formatCategoryName(RadioGenres.findGenre(txt)));
                } else if (entry instanceof RecommendedBrowse) {
                    String txt = ((RecommendedBrowse) entry).title;
                    // A recommended entry with no title looks up the "music" genre for its label.
                    if (txt == null) {
                        txt = "music";
                    }
                    label = (String) formatAction.invoke(R.string.radio_chip_all_category, browseCategories.formatCategoryName(RadioGenres.findGenre(txt)));
                } else if (entry instanceof AlbumBrowse) {
                    label = (String) stringRes.invoke(R.string.radio_chip_all);
                } else if (entry instanceof GenreBrowse) {
                    String genreName = ((GenreBrowse) entry).genre;
                    genreName.getClass();
                    label = (String) formatAction.invoke(R.string.radio_chip_all_genre, browseCategories.formatCategoryName(RadioGenres.findGenre(genreName)));
                } else {
                    label = (String) stringRes.invoke(R.string.radio_chip_all);
                }
                return label;
            }
            case 12: {
                BrowseEntry entry = (BrowseEntry) obj;
                entry.getClass();
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                browse3Presenter.getClass();
                CategoryBrowseHandler radioStateHolder = browse3Presenter.stateHolder();
                radioStateHolder.getClass();
                // The sub-filter state is read from the state source's current value, which is
                // read again further down.
                String sourceKey = entry.key;
                StateSource sourceCategory = radioStateHolder.source;
                Browse3RadioBrowseState browseState = (Browse3RadioBrowseState) sourceCategory.current();
                List list3 = RadioGenreChips.bollywoodTerms;
                PlaylistSource playlistSource = browseState.uiState.playlist;
                Browse3RadioTransientUiState uiState = browseState.transientUiState;
                String pendingSourceKey = uiState.subFilterPendingSourceKey;
                String subFilterSourceKey = uiState.subFilterSourceKey;
                sourceKey.getClass();
                Browse3RadioTransientUiState browse3RadioTransientUiState = ((Browse3RadioBrowseState) sourceCategory.current()).transientUiState;
                // For this to be true, the items must belong to this source key and the item list
                // must be empty.
                boolean itemsEmptyForSource = Intrinsics.areEqual(browse3RadioTransientUiState.subFilterItemsSourceKey, sourceKey) && browse3RadioTransientUiState.subFilterItems.isEmpty();
                // Reuse also needs no playlist, no pending sub-filter key, and a sub-filter key
                // equal to the entry's key. For example, key "rock" with items for "rock", no
                // items, no playlist and nothing pending gives true.
                boolean canReuse = playlistSource == null && pendingSourceKey == null && Intrinsics.areEqual(subFilterSourceKey, sourceKey) && itemsEmptyForSource;
                // The sub-filter key is read again from the current state before
                // BrowseQueryMapper(14) is dispatched.
                if (canReuse && Intrinsics.areEqual(((Browse3RadioBrowseState) sourceCategory.current()).transientUiState.subFilterSourceKey, sourceKey)) {
                    radioStateHolder.dispatchTransientResult.invoke(new BrowseQueryMapper(14));
                }
                // The Boolean is returned whether or not a dispatch happened.
                return Boolean.valueOf(canReuse);
            }
            case 13:
                // The list's scroll to the top (BrowsePanelSupplier 23: scrollListToTop), smoothly or not.
                ((ListGestureBinder) this.receiver).reset(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 14: {
                AnalyticsEvent event = (AnalyticsEvent) obj;
                event.getClass();
                ((Browse3RadioFragment) this.receiver).getClass();
                String eventName = event.name;
                Analytics.logEvent(event.params, eventName);
                return Unit.INSTANCE;
            }
            case 15: {
                RecommendedResult recommendedResult = (RecommendedResult) obj;
                recommendedResult.getClass();
                SourceSwitchBindings recommendedLoadController = (SourceSwitchBindings) this.receiver;
                kotlin.jvm.functions.Function1 consumerLoad = recommendedLoadController.setRefreshing;
                // The error is logged before the load result is applied, even when the decision
                // below ignores the result.
                String sourceKey2 = ((BrowseEntry) recommendedResult.cacheKey).key;
                Throwable error2 = recommendedResult.error;
                if (error2 != null) {
                    recommendedLoadController.logError.invoke(sourceKey2, error2);
                }
                // The decision uses the result, whether the fragment is added and the current
                // source key. The cases follow the declaration order of the RecommendedAction
                // constants, so reordering those constants changes which branch runs.
                switch (((RecommendedAction) recommendedLoadController.applyRecommendedNetworkLoadResult.invoke(recommendedResult, recommendedLoadController.isAdded.invoke(), ((BrowseEntry) recommendedLoadController.currentSourceKey.invoke()).key)).ordinal()) {
                    // Ordinal 0 leaves the UI untouched.
                    case 0:
                        return Unit.INSTANCE;
                    // A finished load stops refreshing, runs the loaded and clear-error actions,
                    // and logs the source key and the row count.
                    case 1:
                        consumerLoad.invoke(Boolean.FALSE);
                        recommendedLoadController.onLoaded.invoke();
                        recommendedLoadController.clearErrors.invoke();
                        recommendedLoadController.logDebug.invoke("recommended network load complete source=" + sourceKey2 + " rows=" + recommendedResult.count);
                        return Unit.INSTANCE;
                    // Otherwise the rows-aware empty message shows with its action.
                    case 2:
                        // Refreshing stops, and a reload is asked for with the pending source and
                        // the pending category.
                        consumerLoad.invoke(Boolean.FALSE);
                        recommendedLoadController.reloadAction.invoke(recommendedLoadController.pendingSourceProvider.invoke(), recommendedLoadController.pendingCategoryProvider.invoke());
                        return Unit.INSTANCE;
                    // Any ordinal past 2 reaches Assertions.throwNoWhenBranchMatched, so a new
                    // constant needs its own case here.
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
            }
            case 16: {
                RadioFixedDirectoryLoadResult fixedDirectoryResult = (RadioFixedDirectoryLoadResult) obj;
                fixedDirectoryResult.getClass();
                Browse3RadioFragment browse3RadioFragment = (Browse3RadioFragment) this.receiver;
                // Results are dropped when the fragment is detached, or when the result's source
                // key fails Intrinsics.areEqual against the current entry's key (no current entry passes null).
                // This keeps a late result for an old source from touching the UI.
                if (!browse3RadioFragment.isAdded()) {
                    return Unit.INSTANCE;
                }
                // The result carries its source key and label, together with an optional error.
                ArtistKey artistKey = fixedDirectoryResult.source;
                Throwable th = fixedDirectoryResult.error;
                String sourceKey = artistKey.key;
                String sourceLabel = artistKey.label;
                BrowseEntry browseCategoryCached = browse3RadioFragment.currentEntry();
                if (!Intrinsics.areEqual(sourceKey, browseCategoryCached != null ? browseCategoryCached.key : null)) {
                    return Unit.INSTANCE;
                }
                if (th != null) {
                    AppLog.w("Browse3RadioFragment", "fixed directory load failed source=" + sourceLabel, th);
                }
                // The recommended load's progress and the refresh indicator are the list's one
                // loading indicator (Consumer3 11/18/19/23/24).
                ProgressMessageView progress = browse3RadioFragment.adapterHolder;
                // The progress bar is hidden only when the fragment has an adapter holder.
                if (progress != null) {
                    progress.progressBar.setVisibility(android.view.View.GONE);
                }
                // The view model refreshes whether the load failed or not.
                browse3RadioFragment.viewModel().refresh();
                // The row count, the source label and whether an error was present are logged.
                Browse3RadioFragment.logRadioMessage(AppUtils2.newBuilderWithInt(fixedDirectoryResult.rows, "fixed directory loaded source=", sourceLabel, " rows=", " failed=").append(th != null).toString());
                return Unit.INSTANCE;
            }
            case 17: {
                RadioCategoryCountResult countResult = (RadioCategoryCountResult) obj;
                countResult.getClass();
                RadioStateController radioStateController = (RadioStateController) this.receiver;
                radioStateController.getClass();
                // The count result is judged together with five inputs: whether the fragment is
                // added, the chip count context key, the active categories and the visible
                // category chips. The cases follow the enum's declaration order.
                switch (((ControlActionResult) radioStateController.categoryCountResult.invoke(countResult, radioStateController.isAdded.invoke(), radioStateController.chipCountContextKey.invoke(), radioStateController.activeCategories.invoke(), radioStateController.visibleCategoryChips.invoke())).action.ordinal()) {
                    case 0:
                        return Unit.INSTANCE;
                    // Ordinal 1 only stops refreshing.
                    case 1:
                        radioStateController.setRefreshingAction.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    // Ordinal 2 only runs the refresh action.
                    case 2:
                        radioStateController.refreshAction.invoke();
                        return Unit.INSTANCE;
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
            }
            case 18: {
                RadioSubFilterSnapshotResult snapshotResult = (RadioSubFilterSnapshotResult) obj;
                snapshotResult.getClass();
                RadioStateController radioStateController2 = (RadioStateController) this.receiver;
                radioStateController2.getClass();
                // The snapshot is judged with whether the fragment is added and the current source
                // key.
                switch (((SubFilterUpdate) radioStateController2.subFilterSnapshotAction.invoke(snapshotResult, radioStateController2.isAdded.invoke(), radioStateController2.currentSourceKey.invoke())).ordinal()) {
                    // Ordinals 0 and 1 both leave the state as it is.
                    case 0:
                        return Unit.INSTANCE;
                    case 1:
                        return Unit.INSTANCE;
                    // Only ordinal 2 clears the loading flag.
                    case 2:
                        radioStateController2.setLoading.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
            }
            case 19: {
                // The sub-filter options result (RadioSubFilterOptionsResult: GenreSelectionInput) and its handling
                // (RadioSubFilterOptionsHandlingResult: the GenreSelectionPlan the presenter makes).
                GenreSelectionInput switchEvent = (GenreSelectionInput) obj;
                switchEvent.getClass();
                RadioStateController radioStateController3 = (RadioStateController) this.receiver;
                kotlin.jvm.functions.Function0 functionUnit = radioStateController3.refreshAction;
                // The current entry is read once and used both for the decision and for the row
                // loads below.
                BrowseEntry currentEntry = (BrowseEntry) radioStateController3.currentSourceKey.invoke();
                GenreSelectionPlan switchOutcome = (GenreSelectionPlan) radioStateController3.subFilterOptionsResult.invoke(switchEvent, radioStateController3.isAdded.invoke(), currentEntry);
                // Ordinal 0 does nothing. Ordinals 1 to 3 all run the same flag-driven steps.
                switch (switchOutcome.action.ordinal()) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // The flags are checked in this order: cached rows, chips, rows, header,
                        // reset. When updateChips and updateHeader are both set, refreshAction
                        // runs twice.
                        if (switchOutcome.loadSelected) {
                            radioStateController3.applyCachedRows(currentEntry, switchOutcome.currentQuery);
                        }
                        if (switchOutcome.updateChips) {
                            functionUnit.invoke();
                        }
                        if (switchOutcome.updateRows) {
                            // Rows are loaded with false, whereas recoverCurrentSource passes
                            // true.
                            radioStateController3.loadRows(currentEntry, false);
                        }
                        if (switchOutcome.updateHeader) {
                            functionUnit.invoke();
                        }
                        // onCategoryReset runs last, after every row and chip update.
                        if (switchOutcome.isDefaultKey) {
                            radioStateController3.onCategoryReset.invoke();
                        }
                        break;
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // The mood snapshot result (RadioMoodSnapshotResult: SnapshotResult) and its decision
                // (Browse3RadioMoodSnapshotResultDecision: the CategorySnapshotPlan the presenter makes).
                SnapshotResult noMatchEvent = (SnapshotResult) obj;
                noMatchEvent.getClass();
                RadioStateController radioStateController4 = (RadioStateController) this.receiver;
                radioStateController4.getClass();
                RadioSnapshot snapshot = noMatchEvent.snapshot;
                CategorySnapshotPlan decision = (CategorySnapshotPlan) radioStateController4.moodSnapshotDecision.invoke(noMatchEvent, radioStateController4.isAdded.invoke(), radioStateController4.currentSourceKey.invoke());
                // An Ignore decision skips both the analytics event and the check.
                if (decision.action == CategorySnapshotAction.Ignore) {
                    return Unit.INSTANCE;
                }
                // noneMatched and hasStations are checked separately, so one result can both log
                // the event and schedule a check.
                if (decision.noneMatched) {
                    kotlin.jvm.functions.Function1 analyticsLogger = radioStateController4.analyticsLogger;
                    DownloadSource mood = snapshot.mood;
                    String sourceKey = snapshot.sourceKey;
                    // The mode becomes "search" when isSearchActive returns true, and "browse"
                    // otherwise.
                    boolean searchMode = ((Boolean) radioStateController4.isSearchActive.invoke()).booleanValue();
                    int size = noMatchEvent.items.size();
                    mood.getClass();
                    sourceKey.getClass();
                    // The bundle holds the mood value, the source key, the mode and the number of
                    // candidate items in the result.
                    Bundle bundle = new Bundle();
                    bundle.putString("mood", mood.value);
                    bundle.putString("source_key", sourceKey);
                    bundle.putString("mode", searchMode ? "search" : "browse");
                    bundle.putInt("candidate_count", size);
                    analyticsLogger.invoke(new AnalyticsEvent("radio_mood_search_no_match", bundle));
                }
                if (decision.hasStations) {
                    radioStateController4.scheduleCheck.invoke();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RadioSourceSwitchProbeResult probeResult = (RadioSourceSwitchProbeResult) obj;
                probeResult.getClass();
                SourceSwitchBindings loadController = (SourceSwitchBindings) this.receiver;
                loadController.getClass();
                // applyProbeResult runs first, and its output goes to renderProbeResult together
                // with the probe.
                loadController.renderProbeResult.invoke(probeResult, loadController.applyProbeResult.invoke(probeResult));
                return Unit.INSTANCE;
            }
            case 22: {
                RadioSourceSwitchTimeoutResult timeoutResult = (RadioSourceSwitchTimeoutResult) obj;
                timeoutResult.getClass();
                SourceSwitchBindings loadController2 = (SourceSwitchBindings) this.receiver;
                loadController2.getClass();
                // The timeout result is applied with the current timeout attempt, and the
                // resulting decision is then rendered.
                loadController2.renderTimeoutDecision.invoke(loadController2.applyTimeoutResult.invoke(timeoutResult, loadController2.timeoutAttempt.invoke()));
                return Unit.INSTANCE;
            }
            case 23: {
                RadioRemoteSearchFeedbackEvent feedbackEvent = (RadioRemoteSearchFeedbackEvent) obj;
                feedbackEvent.getClass();
                Browse3RadioFragment browse3RadioFragment2 = (Browse3RadioFragment) this.receiver;
                browse3RadioFragment2.getClass();
                SearchOverlayState overlayState = feedbackEvent.action;
                String query = feedbackEvent.query;
                // Ordinal 0 shows or keeps the searching snackbar, 1 clears it, 2 handles a
                // cancel, and 3 handles a hard timeout.
                switch (overlayState.ordinal()) {
                    // If the fragment has no root view, no snackbar is made.
                    case 0:
                        View rootView = browse3RadioFragment2.getView();
                        if (rootView != null) {
                            com.google.android.material.snackbar.Snackbar session = browse3RadioFragment2.searchSession;
                            // A new snackbar is made only when there is no session, session.isShownOrQueued() is
                            // false, or the pending query has changed. Repeated "still searching"
                            // events for the same query keep the snackbar already shown.
                            if (session == null || !session.isShownOrQueued() || !Intrinsics.areEqual(browse3RadioFragment2.pendingQuery, query)) {
                                // The old session is cleared before pendingQuery changes, so at
                                // most one snackbar stays referenced.
                                browse3RadioFragment2.clearSearchSession();
                                browse3RadioFragment2.pendingQuery = query;
                                com.google.android.material.snackbar.Snackbar snackbar = RadioStationUtils.makeStyledSnackbarRes(
                                        rootView, R.string.radio_search_still_searching, -2);
                                // Cancel is wired with DispatchingClickListener for this query,
                                // and FragmentDismissListener is added as the dismiss callback.
                                snackbar.setAction(R.string.cancel, new DispatchingClickListener(browse3RadioFragment2, query, 0));
                                snackbar.addCallback(new FragmentDismissListener(browse3RadioFragment2, 0));
                                snackbar.show();
                                // Storing the snackbar lets the next event for the same query keep
                                // it instead of making a new one.
                                browse3RadioFragment2.searchSession = snackbar;
                            }
                        }
                        break;
                    // Ordinal 1 only clears the session and shows nothing.
                    case 1:
                        browse3RadioFragment2.clearSearchSession();
                        break;
                    // Cancel and hard timeout differ only in the log text, the message string and
                    // the listener code, which is 1 for cancel and 2 for timeout.
                    case 2:
                        Browse3RadioFragment.logRadioMessage("remote search cancelled query=" + query);
                        // The remote search session ends: the active query and overlay clear.
                        browse3RadioFragment2.endSearchSession();
                        MessagePresenter messagePresenter = browse3RadioFragment2.messagePresenter();
                        String strCancelledClear = browse3RadioFragment2.getString(R.string.radio_search_cancelled_clear);
                        strCancelledClear.getClass();
                        messagePresenter.showResolved(strCancelledClear, new TimeoutClearListener(browse3RadioFragment2, 1));
                        break;
                    case 3:
                        Browse3RadioFragment.logRadioMessage("remote search hard timeout query=" + query);
                        // The remote search session ends: the active query and overlay clear.
                        browse3RadioFragment2.endSearchSession();
                        MessagePresenter messagePresenter2 = browse3RadioFragment2.messagePresenter();
                        String strTimeoutClear = browse3RadioFragment2.getString(R.string.radio_search_timeout_clear);
                        strTimeoutClear.getClass();
                        messagePresenter2.showResolved(strTimeoutClear, new TimeoutClearListener(browse3RadioFragment2, 2));
                        break;
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 24:
                // The argument must be a RecoverRequest and the receiver a RecoverTarget.
                return recoverCurrentSource(obj);
            case 25: {
                RadioEmptyStateRevealResult radioEmptyStateRevealResult = (RadioEmptyStateRevealResult) obj;
                radioEmptyStateRevealResult.getClass();
                MessagePresenter messagePresenter3 = (MessagePresenter) this.receiver;
                messagePresenter3.getClass();
                // The pending panel is used only if its stateKey equals this result's source key.
                // Otherwise it is treated as absent.
                String sourceKey3 = radioEmptyStateRevealResult.sourceKey;
                EmptyStateController pendingPanelState = messagePresenter3.stateHolder;
                pendingPanelState.getClass();
                RadioPendingEmptyPanelRender radioPendingEmptyPanelRender = pendingPanelState.pending;
                RadioPendingEmptyPanelRender radioPendingEmptyPanelRender2 = (radioPendingEmptyPanelRender == null || !Intrinsics.areEqual(radioPendingEmptyPanelRender.stateKey, sourceKey3)) ? null : radioPendingEmptyPanelRender;
                // alternateResolver must also return true before the pending message and its click
                // handler are shown. The pending panel itself is not cleared here.
                if (radioPendingEmptyPanelRender2 != null && ((Boolean) messagePresenter3.alternateResolver.invoke(radioEmptyStateRevealResult)).booleanValue()) {
                    messagePresenter3.showWithKey(sourceKey3, radioPendingEmptyPanelRender2.message, radioPendingEmptyPanelRender2.onClick);
                }
                return Unit.INSTANCE;
            }
            case 26:
                // The argument must be a LanguagePickerResult and the receiver a BrowseActionSet.
                return updateLanguagePicker(obj);
            case 27: {
                RadioPlaybackStartRequest startRequest = (RadioPlaybackStartRequest) obj;
                startRequest.getClass();
                MoodPlayController moodPlayController = (MoodPlayController) this.receiver;
                moodPlayController.getClass();
                Station station4 = startRequest.station;
                // Nothing happens unless onReset returns true.
                if (((Boolean) moodPlayController.onReset.invoke()).booleanValue()) {
                    moodPlayController.onChipSelected.invoke(startRequest);
                    // After the chip is selected, the mini player is asked to refresh its preview
                    // with the station's id, name, query string and logo.
                    MiniPlayerFragment.Companion.requestExternalRadioPreviewRefresh(station4.getStationIdProperty(),
                            station4.name, station4.ctqueryString, station4.logo);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch handles every opcode not listed above (28, the presenter's
                // consumeAsyncResult). It expects a Number, the sequence of a handled async result.
                long positionMs = ((Number) obj).longValue();
                Browse3Presenter browse3Presenter2 = (Browse3Presenter) this.receiver;
                browse3Presenter2.getClass();
                // The SeekEvent is dispatched through the Browse3Presenter receiver.
                browse3Presenter2.dispatch(new SeekEvent(positionMs));
                return Unit.INSTANCE;
            }
        }
    }
}
