/*
 * Wraps one repository or controller operation as a suspend () -> Unit that can be passed around
 * and invoked later. invoke dispatches on variant, and each handler casts target and argument to
 * the types its variant expects. Tag writes and deletes run on the owner's ioContext. On success
 * they bump library.generation, clear cached and then emit a success event. CancellationException
 * is always rethrown, so a cancelled coroutine still cancels instead of being reported as a
 * failure.
 */
package unnamed

import com.music.browse3.LocalMusicDeleteConsentException
import com.music.browse3.LocalMusicTagWriteConsentException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import unnamed.LocalMusicRepository.Companion.toFailure

/**
 * Merged suspend block. Variants: 0=loadPage(repo,action), 1=evictPage(repo,op),
 * 2=runSuspendedFn(repo,fn), 3=writeTag(repo,action), 4=deleteConsent(controller,key).
 * Each variant holds one lock of its owner while it runs; variants 2 to 4 report
 * failures through the owner's event callback.
 */
class SuspendWrapper2 private constructor(
    private val variant: Int,
    private val target: Any,   // owner repository / controller
    private val argument: Any, // action / function / key
) : suspend () -> Unit {

    /**
     * Always builds variant 4, so target is a LocalMusicActionController and argument a PendingDeleteRequest.
     */
    constructor(controller: LocalMusicActionController, key: PendingDeleteRequest) : this(4, controller, key)

    /**
     * Callers choose the variant themselves. If the variant and the argument type don't match, the
     * casts in the handler throw ClassCastException when invoke runs, not here.
     */
    internal constructor(repo: LocalMusicRepository, argument: Any, variant: Int) : this(variant, repo, argument)

    override suspend fun invoke() {
        // Any variant outside 0 to 3, for example 4 or 9, falls through to deleteConsent, which
        // expects the controller and key pair.
        when (variant) {
            0 -> loadPage()
            1 -> evictPage()
            2 -> runSuspendedFn()
            3 -> writeTag()
            else -> deleteConsent()
        }
    }

    private suspend fun loadPage() {
        val repo = target as LocalMusicRepository
        val action = argument as LoadPageAction
        val mu = repo.loadLock
        mu.lock()
        try {
            // Because loadLock is held around runAction, a second load of this repository waits at
            // mu.lock() until this one finishes.
            repo.runAction(
                LibraryActionCoroutine(repo, action, null, 6) as suspend () -> Any?,
                PlaylistMutationMessageReference.INSTANCE as (Any?) -> SongAction?,
                LocalMusicFailureFactory.INSTANCE as (Failure) -> SongAction,
            )
        } finally {
            mu.unlock(null)
        }
    }

    private suspend fun evictPage() {
        val repo = target as LocalMusicRepository
        val op = argument as PersistPresentation
        val mu = repo.evictLock
        mu.lock()
        try {
            // Unlike loadPage, this passes null for the second mapper and uses EvictPageFn to map
            // failures.
            repo.runAction(LibraryActionCoroutine(repo, op, null, 7) as suspend () -> Any?, null, EvictPageFn)
        } finally {
            mu.unlock(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runSuspendedFn() {
        val repo = target as LocalMusicRepository
        val fn = argument as suspend () -> Unit
        val mu = repo.runLock
        mu.lock()
        try {
            fn()
        } catch (e: CancellationException) {
            // cancellation is not reported as a failure
            throw e
        } catch (e: Throwable) {
            // Any other throwable is reported as PlaybackActionFailed and swallowed, so invoke
            // returns normally.
            repo.onEvent.invoke(PlaybackActionFailed(with(LocalMusicRepository) { e.toFailure() }))
        } finally {
            mu.unlock(null)
        }
    }

    private suspend fun writeTag() {
        val repo = target as LocalMusicRepository
        val action = argument as WriteTagAction
        val mu = repo.tagWriteLock
        mu.lock()
        try {
            // If this block throws, the generation bump and the success event are skipped. A
            // tag-write consent exception becomes ConsentFailureResult carrying its intentSender,
            // and any other error becomes MutationFailed.
            withContext(repo.ioContext, WriteTagBlock(action, repo, null) as suspend CoroutineScope.() -> Any?)
            val lib = repo.library
            // The generation is incremented and cached is cleared only after a write that did not
            // throw, so that later readers see the library as changed.
            lib.generation.incrementAndGet()
            lib.cached = null
            repo.onEvent.invoke(DeleteSuccessResult(action.id))
        } catch (consent: LocalMusicTagWriteConsentException) {
            repo.onEvent.invoke(ConsentFailureResult(action.id, consent.intentSender))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            repo.onEvent.invoke(MutationFailed(action.id, with(LocalMusicRepository) { t.toFailure() }))
        } finally {
            mu.unlock(null)
        }
    }

    private suspend fun deleteConsent() {
        val controller = target as LocalMusicActionController
        val key = argument as PendingDeleteRequest
        val mu = controller.deleteLock
        mu.lock()
        try {
            // Follows the same sequence as writeTag, but the work block is FlowOperator2, and a
            // delete consent exception maps to DeleteConsentRequired.
            withContext(controller.ioContext, FlowOperator2(controller, key, null, 6) as suspend CoroutineScope.() -> Any?)
            val lib = controller.library
            lib.generation.incrementAndGet()
            lib.cached = null
            controller.onEvent(DeleteSuccessResult(key.id))
        } catch (consent: LocalMusicDeleteConsentException) {
            controller.onEvent(DeleteConsentRequired(key.id, consent.intentSender))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // toFailure resolves here through the companion import, which is the same conversion
            // that writeTag reaches via with(LocalMusicRepository).
            controller.onEvent(MutationFailed(key.id, t.toFailure()))
        } finally {
            mu.unlock(null)
        }
    }
}
