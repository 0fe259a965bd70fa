/*
 * Immutable holder that bundles a host fragment, its log tag and a trace logger into one object
 * that can be passed around. All three values are set once in the constructor and only read back
 * through getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import androidx.fragment.app.Fragment;
import unnamed.RadioMetadataTraceLogger;

public final class RadioMetadataHostContext {
    private final Fragment host;
    private final String tag;
    private final RadioMetadataTraceLogger traceLogger;

    public RadioMetadataHostContext(Fragment host, String tag, RadioMetadataTraceLogger traceLogger) {
        this.host = host;
        this.tag = tag;
        this.traceLogger = traceLogger;
    }

    public final Fragment getHost() {
        return this.host;
    }

    public final String getTag() {
        return this.tag;
    }

    public final RadioMetadataTraceLogger getTraceLogger() {
        return this.traceLogger;
    }
}
