package unnamed;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

/**
 * Kinds 0 to 4 run the application's preference warmup, default seeding, podcast legacy migration,
 * analytics environment record and artwork map start, in that order. Any other value, including a
 * negative one, cleans the most played playlist.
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
                MusicPlayerApplication.runWarmPreferences(musicPlayerApplication);
                return;
            case 1:
                MusicPlayerApplication.runSeedDefaults(musicPlayerApplication);
                return;
            case 2:
                MusicPlayerApplication.runPodcastLegacyMigration(musicPlayerApplication);
                return;
            case 3:
                MusicPlayerApplication.runRecordAnalyticsEnvironment(musicPlayerApplication);
                return;
            case 4:
                MusicPlayerApplication.runInitializeArtworkMap(musicPlayerApplication);
                return;
            default:
                MusicPlayerApplication.runCleanMostPlayedPlaylist(musicPlayerApplication);
                return;
        }
    }
}
