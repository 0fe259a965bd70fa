package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import unnamed.BaseFragment2;
import unnamed.RadioMetadataTraceLogger;

/**
 * Holds the host fragment, log tag and trace logger. All three are fixed at construction.
 */
public final class RadioMetadataHostContext {
    private final BaseFragment2 host;
    private final String tag;
    private final RadioMetadataTraceLogger traceLogger;

    public RadioMetadataHostContext(BaseFragment2 host, String tag, RadioMetadataTraceLogger traceLogger) {
        this.host = host;
        this.tag = tag;
        this.traceLogger = traceLogger;
    }

    public final BaseFragment2 getHost() {
        return this.host;
    }

    public final String getTag() {
        return this.tag;
    }

    public final RadioMetadataTraceLogger getTraceLogger() {
        return this.traceLogger;
    }
}
