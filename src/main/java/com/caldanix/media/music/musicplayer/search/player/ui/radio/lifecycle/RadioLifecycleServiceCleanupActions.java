/*
 * Holds the service-side teardown callbacks: detaching the metadata listener, releasing the
 * playback binding, and unbinding the local service. It is the services part of
 * RadioLifecycleCleanupActions. The holder fixes no run order, so any order the teardown needs is
 * kept by whoever runs the callbacks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleServiceCleanupActions {
    /**
     * This is the detach pair of attachMetadataListener in
     * RadioLifecycleMiniPlayerPlaybackActions.
     */
    private final Runnable detachMetadataListener;
    private final Runnable releasePlaybackBinding;
    private final Runnable unbindLocalService;

    public RadioLifecycleServiceCleanupActions(
            Runnable detachMetadataListener,
            Runnable releasePlaybackBinding,
            Runnable unbindLocalService
    ) {
        if (detachMetadataListener == null) throw new NullPointerException("detachMetadataListener");
        if (releasePlaybackBinding == null) throw new NullPointerException("releasePlaybackBinding");
        if (unbindLocalService == null) throw new NullPointerException("unbindLocalService");
        this.detachMetadataListener = detachMetadataListener;
        this.releasePlaybackBinding = releasePlaybackBinding;
        this.unbindLocalService = unbindLocalService;
    }

    public Runnable getDetachMetadataListener() { return detachMetadataListener; }

    public Runnable getReleasePlaybackBinding() { return releasePlaybackBinding; }

    public Runnable getUnbindLocalService() { return unbindLocalService; }
}
