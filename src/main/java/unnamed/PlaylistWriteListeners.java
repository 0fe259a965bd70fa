/*
 * Keeps a static set of registered fragments and, when notifyContextReady runs, asks each one to
 * reload: genre fragments start a coroutine on their view lifecycle, other fragments reload
 * through their view model if still attached.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class PlaylistWriteListeners {
    /**
     * Holds PositionedItem entries; the copy-on-write set lets iteration proceed while fragments
     * register or unregister.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public static final void notifyContextReady(Context context) {
        // The context is only null-checked here; it is not passed on.
        context.getClass();
        for (PositionedItem item : (CopyOnWriteArraySet<PositionedItem>) PlaylistWriteListeners.listeners) {
            int position = item.position;
            Fragment fragment = item.item;
            // Position 0 marks a RadioGenreFragment; any other value is cast to
            // RadioPlaylistFragment.
            switch (position) {
                case 0:
                    RadioGenreFragment fragment2 = (RadioGenreFragment) fragment;
                    // An unset value counts as no view. Without a view lifecycle owner, no
                    // coroutine is launched.
                    Object obj = fragment2.getViewLifecycleOwnerLiveData().getValue();
                    LifecycleOwner viewLifecycleOwner = (LifecycleOwner) obj;
                    if (viewLifecycleOwner == null) break;
                    CoroutineLauncher.launch(StationUtils.getOrCreateScope(viewLifecycleOwner.getLifecycle()), null, null, new RadioGenreViewCoroutine(fragment2, null, 1), 3);
                    break;
                default:
                    RadioPlaylistFragment fragment3 = (RadioPlaylistFragment) fragment;
                    // Detached playlist fragments are skipped.
                    if (!fragment3.isAdded()) break;
                    fragment3.getViewModel().startLoading();
                    break;
            }
        }
    }
}
