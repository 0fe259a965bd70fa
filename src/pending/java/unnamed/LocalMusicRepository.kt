package unnamed

import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job

internal class LocalMusicRepository(
    private val scope: ApplicationScope,
    private val index: LocalFileIndexDataSource,
    private val permissions: LocalAudioPermissionGate,
    private val metadata: LocalMetadataReader,
    private val artwork: LocalArtworkDataSource,
    config: LocalMusicConfig,
    private val artworkDispatcher: ov0,
    private val onArtworkResult: SongActionSink,
    private val clock: AppClock,
) {
    private val fileCache = LocalFileIndexDataSource(
        scope,
        config,
        artworkDispatcher,
        onArtworkResult,
        clock,
    )
    private var refreshJob: Job? = null
    private var browseJob: Job? = null
    private var searchJob: Job? = null
    private val refreshMutex: Mutex = Mutex()
    private val browseMutex: Mutex = Mutex()
    private val searchMutex: Mutex = Mutex()
    private val scanRequestMutex: Mutex = Mutex()

    /**
     * Runs [load] on [artworkDispatcher] and reports the action mapped by [onLoaded],
     * or the action built by [failure] when loading or mapping throws.
     */
    suspend fun <T> runSuspended(
        load: suspend () -> T,
        onLoaded: ((T) -> SongAction?)?,
        failure: (Failure) -> SongAction,
    ) {
        val loaded = try {
            withContext(artworkDispatcher) { load() }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (throwable: Throwable) {
            onArtworkResult.invoke(failure(throwable.toFailure()))
            // Returning here means onLoaded never runs after a failed load, so each call reports
            // at most one failure.
            return
        }

        // With no onLoaded, a successful load reports nothing; only failures reach
        // onArtworkResult.
        if (onLoaded != null) {
            try {
                // A null action from onLoaded is skipped, so a successful mapping can choose to
                // report nothing.
                onLoaded(loaded)?.let { onArtworkResult.invoke(it) }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (throwable: Throwable) {
                onArtworkResult.invoke(failure(throwable.toFailure()))
            }
        }
    }

    companion object {
        /**
         * A null or blank message is replaced by the fixed text, so a Failure always carries
         * readable text.
         */
        fun Throwable.toFailure(): Failure {
            val kind = when (this) {
                is SecurityException -> ErrorKind.PERMISSION_REQUIRED
                is NoSuchElementException -> ErrorKind.NOT_FOUND
                is IOException -> ErrorKind.IO
                else -> ErrorKind.UNKNOWN
            }
            return Failure(
                kind = kind,
                message = message?.takeUnless(String::isBlank) ?: "Local music operation failed.",
            )
        }
    }
}
