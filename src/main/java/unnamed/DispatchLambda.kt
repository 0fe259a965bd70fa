/*
 * Packs two captured values and an integer selector into one zero-argument action, so one class
 * can serve as many different callbacks. invoke() switches on kind, casts target and argument to
 * the types that branch expects, and then does one of several things: forwards the argument to a
 * function stored on the target, unregisters a listener or observer, computes a value, or updates
 * a screen. Most branches return Unit. Kinds 10, 11, 12, 18, 19, 22 and the fallback return a
 * computed result instead. If a kind is paired with the wrong target or argument types, the cast
 * fails with ClassCastException.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View

import com.caldanix.media.music.musicplayer.search.player.playback.LocalCastHttpServer
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootTabStore
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController
import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter
import com.privelor.jukebox.RadioPlaybackService
import com.privelor.jukebox.model.Station

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootTab
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Zero-argument callback whose body is chosen by [kind]; [target] and [argument]
 * are the two captured values.
 */
@OptIn(ExperimentalSerializationApi::class)
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : ZeroArgAction {

    /**
     * invoke() takes no parameters, and all input comes from the constructor fields, so the same
     * instance takes the same branch on every call. Any kind outside 0 to 23 reaches the else
     * branch, which treats target as a Regex.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // Kinds 0 to 4 share one target type. They differ only in which stored function
                // receives the argument and which type the argument is cast to first. Each
                // function's own return value is dropped and Unit is returned.
                val callbacks = target as ky
                callbacks.j.invoke(argument as ds3)
                return unit
            }

            1 -> {
                val callbacks = target as ky
                callbacks.l.invoke(argument as i25)
                return unit
            }

            2 -> {
                val callbacks = target as ky
                callbacks.h.invoke(argument as v75)
                return unit
            }

            3 -> {
                val callbacks = target as ky
                callbacks.a.invoke(argument as t54)
                return unit
            }

            4 -> {
                val callbacks = target as ky
                callbacks.d.invoke(argument as s26)
                return unit
            }

            5 -> {
                // The argument must be a BrowseItem. It is handed to the launcher's taskFactory
                // function, and that function's result is discarded.
                val callbacks = target as RecordingCutterLauncher
                callbacks.taskFactory.invoke(argument as BrowseItem)
                return unit
            }

            // Kinds 6 to 9 all detach a preference listener from the SharedPreferences held by four
            // different holder types.
            6 -> {
                // The holder's p field is cast to SharedPreferences where it is used. The listener
                // removed is the argument, so it must be the same instance that was registered for
                // the removal to take effect.
                val holder = target as qa3
                (holder.p as SharedPreferences).unregisterOnSharedPreferenceChangeListener(argument as SharedPreferences.OnSharedPreferenceChangeListener)
                return unit
            }

            7 -> {
                val holder = target as ot6
                (holder.p as SharedPreferences).unregisterOnSharedPreferenceChangeListener(argument as SharedPreferences.OnSharedPreferenceChangeListener)
                return unit
            }

            8 -> {
                val holder = target as vk1
                // Unlike kinds 6, 7 and 9, the holder's b field is used without a cast.
                holder.b.unregisterOnSharedPreferenceChangeListener(argument as SharedPreferences.OnSharedPreferenceChangeListener)
                return unit
            }

            9 -> {
                val holder = target as ga6
                (holder.q as SharedPreferences).unregisterOnSharedPreferenceChangeListener(argument as SharedPreferences.OnSharedPreferenceChangeListener)
                return unit
            }

            10 -> {
                // Maps every alternative JSON name of the descriptor's elements to the element index.
                val descriptor = target as SerialDescriptor
                val json = argument as Json
                val names: MutableMap<String, Int> = LinkedHashMap()
                // FontLoader.requireKeyMatch runs before the loop, so anything it throws surfaces
                // before any name is collected.
                FontLoader.requireKeyMatch(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    // Annotations are read per element index from 0 until elementsCount, so every
                    // value stored in the map is an element index valid for this descriptor.
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // Names are taken only when an element carries exactly one JsonNames annotation;
                    // with none, or with several, the element adds no names.
                    val jsonNames = (if (matching.size == 1) matching[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val suggested = jsonNames.names
                        if (suggested != null) {
                            for (name in suggested) {
                                // This label only feeds the error message: ENUM descriptors call
                                // their elements enum values, and all others call them properties.
                                val entity = if (descriptor.kind == SerialKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already mapped is rejected, whether it came from another
                                // element or is repeated in the same annotation. Example: if
                                // element 0 lists "id" and element 2 also lists "id", the second
                                // sighting throws and the message names both elements.
                                if (names.containsKey(name)) {
                                    throw SerializationException(
                                        "The suggested name '" + name + "' for " + entity + " " +
                                            descriptor.getElementName(index) + " is already one of the names for " + entity + " " +
                                            descriptor.getElementName(names.getValue(name)) + " in " + descriptor
                                    )
                                }
                                // LinkedHashMap keeps insertion order, so iteration follows
                                // element index and then the order the names appear in the
                                // annotation.
                                names[name] = index
                            }
                        }
                    }
                }
                // When no element supplies names, emptyMap<Any?, Any?>() is returned in place of the empty map.
                return if (names.isEmpty()) emptyMap<Any?, Any?>() else names
            }

            // Kind 11 passes the context and a callback that takes the loaded tab (or null), and
            // returns whatever loadLastTabRequest returns.
            11 -> return LibraryRootTabStore.loadLastTabRequest(target as Context, argument as (LibraryRootTab?) -> Unit)

            // Kind 12 returns the result of LocalCastHttpServer.openContentStream for the given
            // URI. Any failure comes from that call.
            12 -> return LocalCastHttpServer.openContentStream(target as ContentResolver, argument as Uri)

            13 -> {
                // The argument must be a MediaCategory. It goes to the controller's
                // onCategorySelected function, and that function's result is dropped.
                val callbacks = target as SectionsController
                callbacks.onCategorySelected.invoke(argument as MediaCategory)
                return unit
            }

            14 -> {
                // Kinds 14 and 15 remove a content observer, so the argument must be the dm3
                // instance registered earlier. Kind 14 calls unregisterContentObserver on field i
                // directly, while kind 15 first casts field p to ContentResolver.
                val holder = target as em3
                holder.i.unregisterContentObserver(argument as dm3)
                return unit
            }

            15 -> {
                val holder = target as mf2
                (holder.p as ContentResolver).unregisterContentObserver(argument as dm3)
                return unit
            }

            16 -> {
                // Kinds 16 and 17 forward the argument to the composer's controls. Kind 16 expects
                // a PodcastSource and kind 17 a PodcastPlaylist.
                val holder = target as PodcastScreenComposer
                holder.controls.selectPersonalSource.invoke(argument as PodcastSource)
                return unit
            }

            17 -> {
                val holder = target as PodcastScreenComposer
                holder.controls.selectPlaylist.invoke(argument as PodcastPlaylist)
                return unit
            }

            18 -> {
                // Kind 18 reports whether buffering feedback may be shown. It returns true only if
                // all of these hold: the fragment is added and has a context, its view is shown
                // and attached, a non-null service reports no stream error, and the presenter
                // allows it. When fragment.view is null, fragment.I is checked in its place.
                val fragment = target as yf4
                val service = argument as RadioPlaybackService?
                var view: View? = fragment.view
                if (view == null) {
                    view = fragment.I
                }
                return !(!fragment.isAdded || fragment.context == null || view == null || !view.isShown ||
                    !view.isAttachedToWindow || service != null && service.hasStreamError() ||
                    !RadioBufferingFeedbackPresenter.canShowBufferingFeedback())
            }

            19 -> {
                // Kind 19 applies the same checks to an mh4 fragment, with two differences. It
                // reads only fragment.view, with no fallback. It also requires a non-null service
                // once the view checks pass.
                val fragment = target as mh4
                val service = argument as RadioPlaybackService?
                val view: View? = fragment.view
                return !(!fragment.isAdded || fragment.context == null || view == null || !view.isShown ||
                    !view.isAttachedToWindow || service!!.hasStreamError() ||
                    !RadioBufferingFeedbackPresenter.canShowBufferingFeedback())
            }

            20 -> {
                // Switches the saved-podcast screen into the detail view of the chosen playlist,
                // recording the playlist's id and name.
                val screen = target as PodcastSavedFragment
                val selection = argument as PodcastPlaylist
                // Both selection fields and the mode are assigned before screen.refreshContent() is called.
                screen.selectedPlaylistId = selection.id
                screen.selectedPlaylistTitle = selection.name
                screen.viewMode = SavedViewMode.PLAYLIST_DETAIL
                screen.refreshContent()
                return unit
            }

            21 -> {
                // The fragment is used through its BaseController type, and the episodes
                // destination for the station is pushed onto its navigation stack.
                val controller: BaseController = target as PodcastSavedFragment
                val station = argument as Station
                controller.navigationController
                    .pushDestination(PodcastStackDestination.episodes(station))
                return unit
            }

            22 -> {
                // Kind 22 builds and returns a new z95 from two holder fields and five entry
                // fields, in the argument order shown. Nothing is mutated.
                val holder = target as ht4
                val entry = argument as et4
                return z95(holder.c, entry.a, entry.c, entry.b, entry.d, entry.e, holder.a)
            }

            23 -> {
                // Each call flips the order, so two calls in a row restore both the original order
                // and the stored sort_asc value.
                val fragment = target as SortableRecordingList
                val context = argument as Context
                // The sort direction is toggled first, and the new value is what gets stored.
                // apply() writes in the background, and showSorted() runs without waiting for the write.
                fragment.sortAscending = !fragment.sortAscending
                context.getSharedPreferences("recording_list_prefs", Context.MODE_PRIVATE).edit().putBoolean("sort_asc", fragment.sortAscending).apply()
                fragment.showSorted()
                return unit
            }

            else -> {
                // The fallback searches the string from index 0. It returns the first MatchResult,
                // or null when nothing matches.
                val regex = target as Regex
                val input = argument as String
                return regex.find(input, 0)
            }
        }
    }
}
