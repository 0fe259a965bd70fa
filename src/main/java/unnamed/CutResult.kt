package unnamed

import java.util.UUID

/**
 * The outcome of one cut of the audio cutter, published through TrackListeners so that the
 * resumed MainActivity can show it: whether the clip was saved, its title and length, and the
 * saved recording or file it can be opened from. id keys the pending results.
 */
class CutResult(
    @JvmField val success: Boolean,
    @JvmField val title: String,
    @JvmField val durationMs: Long,
    @JvmField val filePath: String? = null,
    @JvmField val recordingId: String? = null,
    @JvmField val id: String = UUID.randomUUID().toString(),
)
