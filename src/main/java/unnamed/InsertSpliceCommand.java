package unnamed;

import java.util.List;

/**
 * The SCTE-35 splice_insert command: its components, the splice time in 90 kHz ticks and that
 * time as a playback position.
 */
public final class InsertSpliceCommand extends Scte35SpliceCommand {
    public final List components;
    public final long spliceTime;
    public final long playbackPositionUs;

    public InsertSpliceCommand(List components, long spliceTime, long playbackPositionUs) {
        this.components = components;
        this.spliceTime = spliceTime;
        this.playbackPositionUs = playbackPositionUs;
    }
}
