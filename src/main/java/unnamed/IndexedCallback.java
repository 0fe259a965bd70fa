package unnamed;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingStartCoordinator;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * One callback class for several call sites; kind picks the behaviour and target is what it acts
 * on. As a back handler (kind 2) it lets the home shell consume the press; as a host check (kind
 * 27) it tells whether the fragment is added; as a task continuation (kind 5) it completes with
 * the written document; as an executor it runs each listener at once on the calling thread.
 */
public final class IndexedCallback implements BooleanSupplier, RadioRecordingStartCoordinator.HostAddedProvider,
        Continuation, Executor {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: whether the home shell consumed the back press. */
    @Override
    public boolean getAsBoolean() {
        return ((LibraryController) target).consumeBackPress();
    }

    /** Kind 27: whether the fragment is still added to its activity. */
    @Override
    public boolean isAdded() {
        return ((Fragment) target).isAdded();
    }

    /** Kind 5: the document that the finished write was made for. */
    @Override
    public Object then(Task task) {
        return target;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
