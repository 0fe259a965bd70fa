package unnamed;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

/**
 * Kinds 0 to 4 call initializeCoreServices, registerReceivers, startPlaybackServices,
 * scheduleBackgroundWork and loadPreferences, in that order. Any other value, including a negative
 * one, runs cleanUpResources.
 */
public final class MusicPlayerAppTask implements Runnable {
    public final int kind;
    public final MusicPlayerApplication application;

    public MusicPlayerAppTask(MusicPlayerApplication musicPlayerApplication, int i) {
        this.kind = i;
        this.application = musicPlayerApplication;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MusicPlayerApplication musicPlayerApplication = this.application;
        switch (i) {
            case 0:
                MusicPlayerApplication.initializeCoreServices(musicPlayerApplication);
                return;
            case 1:
                MusicPlayerApplication.registerReceivers(musicPlayerApplication);
                return;
            case 2:
                MusicPlayerApplication.startPlaybackServices(musicPlayerApplication);
                return;
            case 3:
                MusicPlayerApplication.scheduleBackgroundWork(musicPlayerApplication);
                return;
            case 4:
                MusicPlayerApplication.loadPreferences(musicPlayerApplication);
                return;
            default:
                MusicPlayerApplication.cleanUpResources(musicPlayerApplication);
                return;
        }
    }
}
