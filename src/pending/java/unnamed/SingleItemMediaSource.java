/*
 * Media source that exposes the single piece of content described by a SampleConfiguration. The
 * constructor builds everything in advance: a media item whose id is the config's URI string, a
 * format from its MIME type, language, flags, label and id, a data spec for the URI, and a
 * single-period timeline. prepareSourceInternal stores the transfer listener and publishes that
 * timeline. createMediaPeriod then builds a SingleItemMediaPeriod from the stored pieces, so
 * prepare must run first for the listener to reach the period. releasePeriod releases the loader
 * of the period it is given.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SingleItemMediaSource extends MediaSourceItem {
    /**
     * Null until prepareSourceInternal stores the listener.
     */
    public DefaultBandwidthMeter caller;
    public final boolean allowChunklessPreparation;
    public final HasRouteState dataSourceFactory;
    public final SourceSpec dataSpec;
    public final RetryPolicy drmSessionManager;
    public final ActionWrapper format;
    public final MediaItemInfo mediaItem;
    public final long startTimeUs;
    public final SinglePeriodTimeline timeline;

    public SingleItemMediaSource(SampleConfiguration createFrom, HasRouteState dataSourceFactory, RetryPolicy drMSessionManager) {
        this.dataSourceFactory = dataSourceFactory;
        // Long.MIN_VALUE + 1, the same sentinel the timeline receives for its four leading time
        // arguments.
        this.startTimeUs = -9223372036854775807L;
        this.drmSessionManager = drMSessionManager;
        // Always true for this source, and passed to every period it creates.
        this.allowChunklessPreparation = true;
        OptionsBuilder clipSettings = new OptionsBuilder();
        DrmSettingsBuilder drmSettings = new DrmSettingsBuilder();
        List emptyItems = Collections.emptyList();
        ListCursor emptyCursor = ImmutableList2.EMPTY_CURSOR;
        ArrayBackedList emptyList = ArrayBackedList.EMPTY;
        PlayerTimingConfigBuilder liveSettings = new PlayerTimingConfigBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        Uri uri = Uri.EMPTY;
        // The config's URI string becomes the media id; a null uri throws NullPointerException
        // here.
        String string = createFrom.uri.toString();
        string.getClass();
        // The media item's configuration list holds just this one config.
        BundleListFactory configurations = BundleListFactory.copyOf(BundleListFactory.of(createFrom));
        // drmSettings is freshly built, so the check runs on its defaults; it requires that a
        // license URI is set only together with a scheme id.
        CodeUtils.checkStateFlag(drmSettings.licenseUri == null || drmSettings.schemeId != null);
        // A DrmConfiguration is attached only when drmSettings has a scheme id.
        MediaItem item = uri != null ? new MediaItem(uri, null, drmSettings.schemeId != null ? new DrmConfiguration(drmSettings) : null, null, emptyItems, null, configurations, -9223372036854775807L) : null;
        this.mediaItem = new MediaItemInfo(string, new DefaultOptions(clipSettings), item, new PlayerTimingConfig(liveSettings), PlaybackParamsDefaults.EMPTY, requestMetadata);
        ActionHolder actionHolder = new ActionHolder();
        String str = createFrom.mimeType;
        // A config with no MIME type gets text/x-unknown before the value is normalized.
        str = str == null ? "text/x-unknown" : str;
        actionHolder.mimeType = MimeTypeUtils.normalize(str);
        actionHolder.language = createFrom.language;
        actionHolder.selectionFlags = createFrom.selectionFlags;
        actionHolder.roleFlags = createFrom.roleFlags;
        actionHolder.label = createFrom.label;
        String str2 = createFrom.id;
        if (str2 == null) {
            str2 = null;
        }
        actionHolder.id = str2;
        this.format = new ActionWrapper(actionHolder);
        Map map = Collections.EMPTY_MAP;
        Uri uri2 = createFrom.uri;
        CodeUtils.checkNotNullMessage(uri2, "The uri must be set.");
        // The data spec points at the config's URI with an empty header map.
        this.dataSpec = new SourceSpec(uri2, 0L, 1, null, map, 0L, -1L, null, 1);
        // Built once and reused: every prepare publishes this same timeline instance.
        this.timeline = new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0L, 0L, true, false, false, null, getMediaItem(), null);
    }

    @Override // unnamed.MediaSourceItem
    public final PlaybackPeriod createMediaPeriod(PlaybackQueue id, PlayerAllocator allocator, long startPosition) {
        // If prepare has not run yet, the null caller is passed on to the period.
        DefaultBandwidthMeter dataSource4 = this.caller;
        // The inherited dispatcher's listener list and the period id are wrapped in a
        // ColorResource with index 0, which serves as the period's event dispatcher.
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) eventDispatcher.listeners;
        return new SingleItemMediaPeriod(this.dataSpec, this.dataSourceFactory, dataSource4, this.format, this.startTimeUs, this.drmSessionManager, new ColorResource(copyOnWriteArrayList, 0, id), this.allowChunklessPreparation, null);
    }

    @Override // unnamed.MediaSourceItem
    public final MediaItemInfo getMediaItem() {
        return this.mediaItem;
    }

    /**
     * Empty: the timeline is built in the constructor, so there is no refresh step here that can
     * fail.
     */
    @Override // unnamed.MediaSourceItem
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override // unnamed.MediaSourceItem
    public final void prepareSourceInternal(DefaultBandwidthMeter mediaTransferListener) {
        // The listener is stored before refreshSourceInfo, so any period created after the
        // timeline is published receives it.
        this.caller = mediaTransferListener;
        refreshSourceInfo(this.timeline);
    }

    /**
     * The cast assumes the period came from createMediaPeriod; any other PlaybackPeriod type
     * throws ClassCastException. Its loader is released with a null argument.
     */
    @Override // unnamed.MediaSourceItem
    public final void releasePeriod(PlaybackPeriod mediaPeriod) {
        ((SingleItemMediaPeriod) mediaPeriod).loader.release(null);
    }

    @Override // unnamed.MediaSourceItem
    public final void releaseSourceInternal() {
    }
}
