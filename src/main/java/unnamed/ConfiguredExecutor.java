/*
 * Runs a task by the mode fixed at construction. Mode 0 uses the architecture components' IO
 * thread pool, mode 2 runs it at once on the calling thread, and any mode other than 0, 1 or 2
 * goes through Media3LocalPlaybackControllerStore.post.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;

import java.util.concurrent.Executor;

public final class ConfiguredExecutor implements Executor {
	
	public final int mode;

    private void enqueue(Runnable r) {
        return;
    }
	
    public ConfiguredExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        switch (mode) {
            case 0:
                ArchTaskExecutor.getIOThreadExecutor().execute(r);
                break;
            case 1:
                break;
            case 2:
                r.run();
                break;
            default:
                Media3LocalPlaybackControllerStore.post(r);
                break;
        }
    }
}
