/*
 * One Function2 class serves as nine different two-argument callbacks of RadioGenreFragment, and
 * kind fixes which one when the object is built. The callbacks build a play request for a tapped
 * station, show three confirmation dialogs, remove a station from a playlist, open a library
 * section, toggle a favourite, tint a progress bar and open a genre list. Every branch works
 * through the shared fragment field. Only the play-request branch returns something other than
 * Unit, and it returns null when it cannot build a request. Arguments arrive as Object and are
 * cast per branch, so wrong types for a kind throw ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

public final class RadioActionHandler2 implements Function2 {
    public final int kind;
    public final RadioGenreFragment fragment;

    public RadioActionHandler2(RadioGenreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        String empty = "";
        // startIndex defaults to 0, so a station that cannot be located starts playback at the
        // first entry.
        int startIndex = 0;
        Integer fallbackIndex = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        RadioGenreFragment fragment = this.fragment;
        // Values 0 to 7 have their own cases; every other kind falls through to the genre-opening
        // default.
        switch (this.kind) {
            // Builds a play request for the tapped station from whichever child is in
            // genreContentContainer. Returns null when no leaf is open, the child is another
            // type, or no playable station is left.
            case 0: {
                String stationId = (String) obj;
                Integer requestedIndex = (Integer) obj2;
                // obj is the station id to look for, and obj2 is the caller's index, used only as
                // a fallback; unboxing here throws if obj2 is null.
                int intValue = requestedIndex;
                if (fragment.leafBinder.isLeafVisible()) {
                    androidx.fragment.app.Fragment content = fragment.getChildFragmentManager().findFragmentById(R.id.genreContentContainer);
                    if (content instanceof Browse3RadioFragment) {
                        Browse3RadioFragment browseFragment = (Browse3RadioFragment) content;
                        // The leaf's rows, queue source and navigation values are the ones its own
                        // play requests take (MoodPlayController.playStation).
                        MoodPlayController playController = browseFragment.getMoodPlayController();
                        // The provider must yield BrowseItem elements; each one is converted with
                        // StationLocaleUtils.toStation before filtering.
                        Iterable items = (Iterable) playController.playlistProvider.invoke();
                        ArrayList list = new ArrayList<>();
                        for (BrowseItem item : (Iterable<BrowseItem>) items) {
                            Station station = StationLocaleUtils.toStation(item);
                            String uriString = station.uriString;
                            // Stations with a null uriString, or one that StringsKt.isBlank accepts, are
                            // dropped. All indexes below refer to this filtered list, not to the
                            // original items.
                            if (uriString == null || StringsKt.isBlank(uriString)) {
                                station = null;
                            }
                            if (station != null) {
                                list.add(station);
                            }
                        }
                        if (!list.isEmpty()) {
                            int size = list.size();
                            // matchIndex counts the mismatches before the hit, and position only
                            // drives the loop. With stations [A, B, C] and B's id, the loop ends
                            // with matchIndex 1.
                            int matchIndex = 0;
                            int position = 0;
                            // find the station with the requested id, -1 if none matches
                            while (true) {
                                if (position >= size) {
                                    matchIndex = -1;
                                    break;
                                }
                                Object candidate = list.get(position);
                                position++;
                                if (Checks.areEqual(((Station) candidate).getStationIdProperty(), stationId)) {
                                    break;
                                }
                                matchIndex++;
                            }
                            Integer foundIndex = matchIndex;
                            if (matchIndex < 0) {
                                foundIndex = null;
                            }
                            // With no id match, the requested index is used only if it fits the
                            // filtered list: with 3 stations, 2 is kept, but 5 or -1 leave
                            // startIndex at 0.
                            if (foundIndex != null) {
                                startIndex = foundIndex;
                            } else {
                                if (intValue >= 0 && intValue < list.size()) {
                                    fallbackIndex = requestedIndex;
                                    result = fallbackIndex;
                                }
                                if (result != null) {
                                    startIndex = fallbackIndex;
                                }
                            }
                            // The filters and source values are read from the controller's
                            // providers at the moment of the tap.
                            BrowseEntry sourceKey = (BrowseEntry) playController.accountProvider.invoke();
                            MoodFilters source = BaseAdapterItem.buildFilters(playController.playbackState.invoke(),
                                    playController.queueState.invoke(), sourceKey,
                                    playController.recentState.invoke(), playController.repeatState.invoke(),
                                    playController.shuffleState.invoke(), playController.lastPlayedState.invoke(),
                                    playController.favoritesState.invoke(),
                                    playController.historyState.invoke());
                            String genreId;
                            String extra;
                            // The filtered stations are copied into a new list; null query and
                            // session-id values are sent as empty strings, while the source value
                            // goes in as it is.
                            return new RadioPlayContext(new ArrayList<>(list), startIndex, source.primaryFilter,
                                    source.secondaryFilter, source.tertiaryFilter, "source_list", sourceKey.sourceKey,
                                    (String) playController.sourceProvider.invoke(),
                                    (genreId = (String) playController.queryProvider.invoke()) == null ? "" : genreId,
                                    (extra = (String) playController.sessionIdProvider.invoke()) == null ? "" : extra);
                        }
                    } else if (content instanceof PlaylistDetailFragment) {
                        // Playlist detail screens supply their own station list, and no uri
                        // filtering is applied to it.
                        PlaylistDetailFragment playlistFragment = (PlaylistDetailFragment) content;
                        ArrayList list = playlistFragment.stations;
                        if (!list.isEmpty()) {
                            matched: {
                                // A non-blank id takes priority over the index. If it matches a
                                // station, the labelled break keeps that position in intValue. If
                                // it matches none, playback starts at 0 and the requested index is
                                // ignored. A null or blank id falls back to the requested index,
                                // reset to 0 when out of range.
                                if (stationId != null && !StringsKt.isBlank(stationId)) {
                                    int size = list.size();
                                    for (intValue = 0; intValue < size; intValue++) {
                                        if (stationId.equals(((Station) list.get(intValue)).getStationIdProperty())) {
                                            break matched;
                                        }
                                    }
                                    intValue = 0;
                                } else if (intValue < 0 || intValue >= list.size()) {
                                    intValue = 0;
                                }
                            }
                            // The range check repeats, so index always lies inside the list; with
                            // no matching id and index 4 of 3 stations, it becomes 0.
                            int index = intValue >= 0 && intValue < list.size() ? intValue : 0;
                            // One key fills both source identifiers: "recently" for the recent
                            // list, otherwise the numeric playlist id as text.
                            String playlistKey = playlistFragment.isRecent ? "recently"
                                    : String.valueOf(playlistFragment.playlistId);
                            result = new RadioPlayContext(new ArrayList<>(list), index, "playlist", playlistKey, "",
                                    "playlist", playlistKey, "", "", "");
                        }
                    }
                }
                // Null reaches this line when no leaf is visible, the child is neither type, or
                // its list is empty.
                return result;
            }
            // Cases 1 and 2 are identical: both pass the message and the Runnable to showDialog
            // under the same remove-favourite title and "Remove" label.
            case 1: {
                String message = (String) obj;
                Runnable runnable = (Runnable) obj2;
                // A null message or runnable fails fast here through getClass().
                message.getClass();
                runnable.getClass();
                MediaHelper mediaHelper = fragment.resumeBinder;
                mediaHelper.getClass();
                mediaHelper.showDialog("Remove favorite", message, "Remove", runnable);
                return unit;
            }
            case 2: {
                String message = (String) obj;
                Runnable runnable = (Runnable) obj2;
                message.getClass();
                runnable.getClass();
                MediaHelper mediaHelper = fragment.resumeBinder;
                mediaHelper.getClass();
                mediaHelper.showDialog("Remove favorite", message, "Remove", runnable);
                return unit;
            }
            case 3: {
                List list = (List) obj;
                ZeroArgAction zeroArgAction = (ZeroArgAction) obj2;
                list.getClass();
                zeroArgAction.getClass();
                MediaHelper mediaHelper = fragment.resumeBinder;
                // The title comes from resources, while the body gets a plural suffix inline: 1
                // item gives "Hide 1 selected station?" and 3 give "Hide 3 selected stations?".
                String string = fragment.getString(R.string.blacklist_title);
                string.getClass();
                mediaHelper.showDialog(string,
                        "Hide " + list.size() + " selected station" + (list.size() != 1 ? "s" : empty) + "?",
                        "Hide", new BackgroundTask5(fragment, list, zeroArgAction, 7));
                return unit;
            }
            case 4: {
                String str2 = (String) obj;
                Station station = (Station) obj2;
                str2.getClass();
                station.getClass();
                StationMenuController stationMenuController = fragment.stateBinder;
                stationMenuController.getClass();
                // The branch acts only when the controller reports active and the key starts with
                // "playlist_".
                if ((Boolean) stationMenuController.isActive.invoke()
                        && IntParser.startsWith(str2, "playlist_", false)) {
                    long playlistId;
                    try {
                        // substring(9) skips the nine characters of "playlist_", so "playlist_42"
                        // yields 42. A non-numeric rest such as "playlist_abc" throws, and the
                        // branch returns without acting.
                        playlistId = Long.parseLong(str2.substring(9));
                    } catch (Exception e) {
                        return unit;
                    }
                    // Ids of 0 or below, and stations with an empty id, are ignored. Otherwise
                    // confirm receives the prompt and a removal action bound to this playlist and
                    // station.
                    if (playlistId > 0L && !TextUtils.isEmpty(station.getStationId())) {
                        stationMenuController.confirm.invoke(
                                "Remove this station from this playlist?",
                                new PlaylistStationRemoval(stationMenuController, playlistId, station));
                    }
                }
                return unit;
            }
            case 5: {
                String str3 = (String) obj;
                RadioLibraryStationSection radioLibraryStationSection = (RadioLibraryStationSection) obj2;
                str3.getClass();
                LibrarySectionActions controllerBundle = fragment.refreshBinder;
                controllerBundle.getClass();
                // Nothing happens unless enabledCheck returns true.
                if ((Boolean) controllerBundle.enabledCheck.invoke()) {
                    // This is a string switch: the hash picks a candidate and equals confirms it.
                    // The three fixed keys open their sections directly. Any other key, including
                    // one whose hash collides, falls through to the section argument.
                    int hashCode = str3.hashCode();
                    if (hashCode != -1865828127) {
                        if (hashCode != -1785238953) {
                            if (hashCode == 511660490) {
                                if (str3.equals("recently_played")) {
                                    controllerBundle.recentAction.invoke();
                                    return unit;
                                }
                            }
                        } else if (str3.equals("favorites")) {
                            controllerBundle.favoritesAction.invoke();
                            return unit;
                        }
                    } else if (str3.equals("playlists")) {
                        controllerBundle.playlistsAction.invoke(-1L, null, Boolean.FALSE);
                        return unit;
                    }
                    // Only a section with a positive playlist id is opened, and the view-all event
                    // is logged with that id and the title first.
                    if (radioLibraryStationSection != null) {
                        String str4 = radioLibraryStationSection.title;
                        long j2 = radioLibraryStationSection.playlistId;
                        if (j2 > 0L) {
                            EventBuilder.logRadioAction("saved", "playlist_view_all", "playlist", String.valueOf(j2), str4);
                            controllerBundle.openPlaylist(j2, str4);
                        }
                    }
                }
                return unit;
            }
            case 6: {
                Station station2 = (Station) obj;
                // The position goes to ToastRunnable together with the fragment; unboxing throws
                // if obj2 is null.
                int intValue = (Integer) obj2;
                station2.getClass();
                fragment.stateBinder.toggleFavorite(station2, new ToastRunnable(intValue, 10, fragment));
                return unit;
            }
            case 7: {
                ProgressBar progressBar = (ProgressBar) obj;
                int intValue2 = (Integer) obj2;
                progressBar.getClass();
                fragment.headerBinder.getClass();
                // Any exception while tinting is swallowed, leaving the bar with whatever tint was
                // set before the failure.
                try {
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(intValue2));
                    Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                    if (indeterminateDrawable != null) {
                        // mutate() gives this bar its own drawable state, so the tint does not
                        // reach other views that share the drawable.
                        Drawable mutate = indeterminateDrawable.mutate();
                        mutate.getClass();
                        mutate.setTint(intValue2);
                        progressBar.setIndeterminateDrawable(mutate);
                    }
                } catch (Exception e) {
                }
                return unit;
            }
            default: {
                // obj is the selected genre id and obj2 its parent; both are unboxed, so a null
                // throws.
                int intValue3 = (Integer) obj;
                int intValue4 = (Integer) obj2;
                MessageFormatter.u("leaf_helper_open_genre selectedGenreId=", intValue3, " parentGenreId=", intValue4,
                        "RADIO_GENRE_TRACE");
                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = Logger2.beginTransaction(childFragmentManager, childFragmentManager);
                // Each opened genre gets its own back-stack entry, for example "genre_list_12" for
                // genre 12, so Back returns to the previous content.
                transaction.addToBackStack("genre_list_" + intValue3);
                Set openedGenres = RadioRepository.genreTags;
                // The list key is built from the parent and selected ids together, and both ids
                // are also passed as text.
                String listKey = FontLoader.genreKey(intValue4, intValue3);
                String valueOf = String.valueOf(intValue4);
                String valueOf2 = String.valueOf(intValue3);
                androidx.fragment.app.Fragment browseFragment = new Browse3RadioFragment();
                browseFragment.setArguments(PodcastDomainMapper.buildSourceBundle(listKey, "Stations", null, "genre", valueOf, valueOf2,
                        null, null, null, -1, 256));
                // replace swaps out whatever child sits in genreContentContainer, the same
                // container that case 0 reads from.
                transaction.replace(R.id.genreContentContainer, browseFragment, null);
                // commit schedules the transaction rather than running it, so the new fragment is
                // not yet in place when this returns.
                transaction.commit();
                return unit;
            }
        }
    }
}
