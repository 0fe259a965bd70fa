package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspRenderersFactory;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Returns the existing player or builds one with the DSP processor, the shared media source
 * factory and the audio settings.
 */
public final class PlayerFactory {
    public final com.privelor.jukebox.RadioPlaybackService2 playbackService;
    public final PlayerCommand playerHolder;
    public final JukeboxCommandDispatcher playerConfigurer;
    public final StreamRequestFactory cacheHolder;
    public final ActionCallback2 dispatcher;

    public PlayerFactory(
            com.privelor.jukebox.RadioPlaybackService2 playbackService,
            PlayerCommand playerHolder,
            JukeboxCommandDispatcher playerConfigurer,
            StreamRequestFactory cacheHolder,
            ActionCallback2 dispatcher) {
        this.playbackService = playbackService;
        this.playerHolder = playerHolder;
        this.playerConfigurer = playerConfigurer;
        this.cacheHolder = cacheHolder;
        this.dispatcher = dispatcher;
    }

    public final void initCache() {
        StreamRequestFactory cache = this.cacheHolder;
        Context applicationContext = this.playbackService.getApplicationContext();
        // Schedules the cache setup only once and only while no cache exists.
        if (cache.responseCache == null && cache.initialized.compareAndSet(false, true)) {
            DispatchRunnable8 task = new DispatchRunnable8(cache, applicationContext);
            // The setup runs on the dispatcher's executor, not on the calling thread.
            this.dispatcher.executor.submit(task);
        }
    }

    public final ExoPlayer createPlayer() {
        // An existing player returns early, so the processor registration and build below happen
        // only on creation.
        ExoPlayer player = com.privelor.jukebox.RadioPlaybackService2.getPlayer(this.playerHolder.player);
        if (player != null) {
            return player;
        }

        AppLog.d("RADIO_CONTEXT", "SERVICE_PLAYER_CREATE");
        Context applicationContext = this.playbackService.getApplicationContext();
        StreamRequestFactory dataSourceManager = this.cacheHolder;
        PlaybackDspAudioProcessor audioProcessor1 = new PlaybackDspAudioProcessor();
        // The processor is registered under the RADIO owner before the player that uses it is
        // built.
        AppAudioEffectsCoordinator.INSTANCE.registerProcessor(AppAudioEffectsCoordinator.Owner.RADIO, audioProcessor1);
        Context context = applicationContext.getApplicationContext();
        ItemSource defaultMediaSourceFactory = dataSourceManager.itemSource;
        // The shared media source factory is created once under the factory's lock.
        if (defaultMediaSourceFactory == null) {
            synchronized (dataSourceManager) {
                // Reads again under the lock so that two threads passing the first null check
                // build only one factory.
                defaultMediaSourceFactory = dataSourceManager.itemSource;
                if (defaultMediaSourceFactory == null) {
                    DataSourceProvider dataSourceProvider = dataSourceManager.createDataSourceProvider();
                    ContextDataSourceProvider contextProvider =
                            new ContextDataSourceProvider(context.getApplicationContext(), dataSourceProvider);
                    ExtractorOptions extractorOptions = new ExtractorOptions();
                    extractorOptions.enableDefaults();
                    defaultMediaSourceFactory = new ItemSource(contextProvider, extractorOptions);
                    defaultMediaSourceFactory.setLoadPolicy(new LoadPolicy(2));
                    // Published only after the factory is fully configured, so later readers see
                    // the load policy already set.
                    dataSourceManager.itemSource = defaultMediaSourceFactory;
                }
            }
        }
        // Runs on every creation, but initCache schedules the setup at most once.
        initCache();
        // The instance registered with the coordinator is the same one handed to the renderers.
        PcmProcessor[] audioProcessorArr = { audioProcessor1 };
        PlaybackDspRenderersFactory renderersFactory = new PlaybackDspRenderersFactory(context, audioProcessorArr);
        PlayerBuilder builder = new PlayerBuilder(context);
        CodeUtils.checkStateFlag(!builder.built);
        builder.renderersFactorySupplier = new LazyInstanceSupplier(2, renderersFactory);
        builder.setMediaSourceFactory(defaultMediaSourceFactory);
        ExoPlayer exoPlayer = builder.build();
        AudioSettings settings = new AudioSettings(2, 0, 1, 1, 0, false, true);
        exoPlayer.setAudioSettings(settings, false);
        // The configurer and the shared pool receive the player only after its audio settings are
        // applied.
        this.playerConfigurer.invoke(exoPlayer);
        MusicUtils.sharedPool.attach(exoPlayer);

        return exoPlayer;
    }

    /** Releases the player and forgets it; the next createPlayer builds a new one. */
    public final void releasePlayer() {
        ExoPlayer player = com.privelor.jukebox.RadioPlaybackService2.getPlayer(this.playerHolder.player);
        if (player == null) {
            return;
        }
        synchronized (ActivePlayerRegistry.lock) {
            if (ActivePlayerRegistry.activePlayer == player) {
                ActivePlayerRegistry.activePlayer = null;
            }
        }
        player.release();
        com.privelor.jukebox.RadioPlaybackService2.setPlayer2(this.playbackService, null);
    }
}
