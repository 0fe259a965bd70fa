package unnamed

import androidx.lifecycle.ViewModel
import com.privelor.jukebox.model.Station
import kotlin.coroutines.CoroutineContext

/**
 * A station's detail screen: its lookups run on [ioContext] and their results go to the screen
 * through [dispatchEvent].
 */
abstract class StationDetailsModel : ViewModel() {
    abstract val ioContext: CoroutineContext
    abstract val dispatchEvent: (Any) -> Unit

    abstract fun loadInfo(enabled: Boolean, station: Station, otherStation: Station): Any?

    abstract fun isFavorite(enabled: Boolean, station: Station, otherStation: Station): Boolean

    abstract fun lookupFavorite(request: StationRequest, source: StationSource, lookupKey: String, resultKey: String): Any?
}
