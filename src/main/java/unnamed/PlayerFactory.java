/*
 * Builds, configures and releases the ExoPlayer used by the radio playback service. createPlayer
 * reuses a player already held by the PlayerCommand. Otherwise it wires a DSP audio processor into
 * a renderers factory, takes a media source factory shared through the StreamRequestFactory and
 * starts cache setup through initCache. It then hands the new player to the configurer and to
 * MusicUtils.sharedPool. releasePlayer undoes this by detaching the player from
 * ActivePlayerRegistry, releasing it and clearing the service's reference.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspRenderersFactory;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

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
            this.dispatcher.executor.execute(task);
        }
    }

    public final ExoPlayer createPlayer() {
        // An existing player is returned as is, so the build steps below run only when none is
        // held.
        ExoPlayer player = com.privelor.jukebox.RadioPlaybackService2.getPlayer(this.playerHolder.player);
        if (player != null) {
            return player;
        }

        AppLog.d("RADIO_CONTEXT", "SERVICE_PLAYER_CREATE");
        Context applicationContext = this.playbackService.getApplicationContext();
        StreamRequestFactory dataSourceManager = this.cacheHolder;
        PlaybackDspAudioProcessor audioProcessor1 = new PlaybackDspAudioProcessor();
        // The same processor instance is registered with AppAudioEffectsCoordinator under the
        // RADIO owner and installed in the renderers factory below.
        AppAudioEffectsCoordinator.INSTANCE.registerProcessor(AppAudioEffectsCoordinator.Owner.RADIO, audioProcessor1);
        Context context = applicationContext.getApplicationContext();
        MediaSource.Factory defaultMediaSourceFactory = dataSourceManager.sessionCache;
        // The shared media source factory is created once under the factory's lock.
        if (defaultMediaSourceFactory == null) {
            synchronized (dataSourceManager) {
                // The field is read again under the lock, so a thread that waited here reuses the
                // factory another thread just built instead of building a second one.
                defaultMediaSourceFactory = dataSourceManager.sessionCache;
                if (defaultMediaSourceFactory == null) {
                    DataSource.Factory dataSourceProvider = dataSourceManager.createDataSourceProvider();
                    DefaultDataSource.Factory contextProvider =
                            new DefaultDataSource.Factory(context.getApplicationContext(), dataSourceProvider);
                    DefaultExtractorsFactory extractorOptions = new DefaultExtractorsFactory();
                    // Constant-bitrate seeking lets streams without a seek index still be seeked
                    // by estimating byte offsets.
                    extractorOptions.setConstantBitrateSeekingEnabled(true);
                    defaultMediaSourceFactory = new DefaultMediaSourceFactory(contextProvider, extractorOptions);
                    // The argument 2 is the minimum retry count for loadable errors in
                    // DefaultLoadErrorHandlingPolicy.
                    defaultMediaSourceFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(2));
                    dataSourceManager.sessionCache = defaultMediaSourceFactory;
                }
            }
        }
        // Cache setup is requested on every fresh build, and initCache itself ignores repeat
        // calls.
        initCache();
        AudioProcessor[] audioProcessorArr = { audioProcessor1 };
        PlaybackDspRenderersFactory renderersFactory = new PlaybackDspRenderersFactory(context, audioProcessorArr);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        builder.setRenderersFactory(renderersFactory);
        builder.setMediaSourceFactory(defaultMediaSourceFactory);
        ExoPlayer exoPlayer = builder.build();
        AudioAttributes settings = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setFlags(0).setUsage(C.USAGE_MEDIA).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
                .setSpatializationBehavior(C.SPATIALIZATION_BEHAVIOR_AUTO).setIsContentSpatialized(false).setHapticChannelsMuted(true).build();
        // false tells ExoPlayer not to manage audio focus itself for these attributes.
        exoPlayer.setAudioAttributes(settings, false);
        // The configurer and the shared pool see the player only after its audio attributes are
        // set.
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
        // The registry entry is cleared only if it still points at this player, and only under the
        // registry lock, so a newer active player is left alone.
        synchronized (ActivePlayerRegistry.lock) {
            if (ActivePlayerRegistry.activePlayer == player) {
                ActivePlayerRegistry.activePlayer = null;
            }
        }
        player.release();
        com.privelor.jukebox.RadioPlaybackService2.setPlayer2(this.playbackService, null);
    }
}
