package unnamed

import com.privelor.jukebox.model.Station
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Saves a station list on [dispatcher] and reports the outcome through [onEvent] (StationRefreshCoroutine kind 1). */
class StationListManager(
    @JvmField val dispatcher: CoroutineContext,
    @JvmField val onEvent: Function2<Any?, Continuation<*>, Any?>,
    @JvmField val save: (Long, List<*>, Station) -> Boolean,
)
